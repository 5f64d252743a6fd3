package com.fenronia.sjt.utils.JsonUtil;

import java.util.List;
import java.util.Map;

/**
 * json解析类
 */
public interface JsonPersistence<T>{


	/**
	 * json解析装换成对象
	 * 
	 * @param json
	 * @param classOfT
	 * @return
	 */
	 <T>T getBean(String json, Class<T> classOfT);
	/**
	 * Json 转对象 泛型
	 * @param json
	 * @param type
	 * @return 实例
	 */
	public List<T> getBeans(final String json, Class type);


	/**
	 * 对象转Json
	 * @param object
	 * @return
	 */
	public String getJson(final T object);
	/**
	 * 对象列表转Json
	 * @param argList
	 * @return
	 */
	public String getJsonArray(List<T> argList);
	/**
	 * map转Json
	 * @param map
	 * @return
	 */
	public String getJson(Map<String, Object> map);
	/**
	 * Json转Map
	 * @param json
	 * @return
	 */
	public Map<String,String> getMap(String json);
	/**
	 * Json转Map列表
	 * @param json
	 * @return
	 */
	public List<Map<String,String>> getMaps(String json);

}
