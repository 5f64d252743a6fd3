/*
 * Joins lists into strings and splits strings back into lists using a literal separator, and
 * checks email syntax with a regular expression.
 */
package com.prirara.cube.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 列表用分隔符连成一个字符串
     */
    public static String converListToString(List<String> list, String separator) {
        return TextUtils.join(separator, list);
    }

    /**
     * 字符串按分隔符拆成列表（可修改的列表）
     */
    public static List<String> converStringToList(String str, String separator) {
        // The separator is quoted, so "." or "|" split literally. Trailing empty pieces are
        // dropped, so "a,b,," gives [a, b] and "" gives [""]; a null string throws.
        return new ArrayList<>(Arrays.asList(str.split(Pattern.quote(separator))));
    }

    /**
     * 邮箱格式：名字@域名.后缀
     */
    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$", email);
    }
}
