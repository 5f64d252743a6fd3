/*
 * Implements JsonPersistence with one Gson instance. It converts beans, lists and maps to and from
 * JSON strings; the map readers always give String values.
 */
package com.fenronia.sjt.utils.JsonUtil;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JsonPersistence 的 Gson 实现
 */
public class JsonImp<T> implements JsonPersistence<T> {
    /**
     * One Gson instance is shared by all calls on this object.
     */
    private Gson gson = new Gson();

    @Override
    public <T> T getBean(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    @Override
    public List<T> getBeans(String json, Class type) {
        List<T> list = new ArrayList<>();
        // The whole input must be a JSON array; each element is converted with the given class and
        // then cast to T without a check.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add((T) gson.fromJson(element, type));
        }
        return list;
    }

    @Override
    public String getJson(T object) {
        return gson.toJson(object);
    }

    @Override
    public String getJsonArray(List<T> argList) {
        return gson.toJson(argList);
    }

    @Override
    public String getJson(Map<String, Object> map) {
        return gson.toJson(map);
    }

    @Override
    public Map<String, String> getMap(String json) {
        // The TypeToken keeps the generic type at runtime, so Gson builds a Map of String to
        // String.
        return gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    @Override
    public List<Map<String, String>> getMaps(String json) {
        return gson.fromJson(json, new TypeToken<List<Map<String, String>>>() {
        }.getType());
    }
}
