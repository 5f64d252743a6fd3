/*
 * Static helpers for blank and null checks, regex number checks, and conversion between delimited
 * strings and lists. The comparison helpers treat null as blank, and the split helpers return an
 * empty list for blank input.
 */
package com.fenronia.sjt.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * 是否为null或空字符串
     */
    public static boolean isNullOrBlank(String strText) {
        // Whitespace-only text such as "  " also counts as blank, because of the trim.
        if (strText == null || "".equals(strText)
                || strText.trim().length() == 0)
            return true;
        return false;
    }

    /**
     * 忽略空的简单相等判断
     *
     * @param one String
     * @param two String
     * @return boolean
     */
    public static boolean equals(String one, String two) {
        // Null and "" compare as equal; otherwise this is a plain case-sensitive comparison.
        return nullToBlank(one).equals(nullToBlank(two));
    }

    /**
     * 匹配数字,可带小数点
     */
    public static boolean isNumberPointOrNot(String str) {
        // The first alternative needs a leading 1-9 and the second a leading "0." ending in a
        // nonzero digit, so "0", "0.0" and "0.10" are rejected while "12." is accepted.
        String regex = "([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])";  //0.12、12、11.11、22.00
        if (!Pattern.compile(regex).matcher(str).matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 匹配是否非法的数字(前面有零的数字)
     */
    public static boolean isIllegalNumber(String str) {
        // Matches one or more leading zeros followed by a nonzero digit: "012" and "01.9" match,
        // "0.5" and "12" do not.
        String regex = "(0+[1-9]\\d*\\.?\\d*)";  //012、01.9
        if (!Pattern.compile(regex).matcher(str).matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 匹配数字
     */
    public static boolean isNumeric(String str) {
        // The * quantifier lets the empty string match as well.
        String regex = "[0-9]*";
        if (!Pattern.compile(regex).matcher(str).matches()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 将集合转换成字符串,并用分隔符隔开
     *
     * @param list
     * @param sign 分隔符:逗号，分号
     */
    public static <T> String listToString(ArrayList<T> list, String sign) {
        if (sign == null) {
            sign = "";
        }
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (T record : list) {
            sb.append(record);
            sb.append(sign);
        }
        // Each element is followed by sign, so the final one is cut off: [1, 2, 3] with "," gives
        // "1,2,3".
        return sb.substring(0, sb.length() - sign.length());
    }

    /**
     * 将字符串根据分隔符,转换成集合
     *
     * @param str  "102,101,315"
     * @param sign 分隔符:逗号，分号
     */
    public static ArrayList<String> StringToStrList(String str, String sign) {
        ArrayList<String> list = new ArrayList<>();
        if (sign == null) {
            sign = "";
        }
        if (str == null || str.trim().length() == 0) {
            return list;
        }
        if (str.contains(sign)) {
            // split reads sign as a regular expression, so characters such as "|" or "." act as
            // regex syntax; a null sign becomes "", which contains always finds, so the text
            // splits into single characters.
            String[] names = str.trim().split(sign);
            Collections.addAll(list, names);
        } else {
            // This branch keeps the original text, leading and trailing spaces included.
            list.add(str);
        }
        return list;
    }

    public static ArrayList<Integer> StringToIntList(String str, String sign) {
        ArrayList<Integer> list = new ArrayList<>();
        if (sign == null) {
            sign = "";
        }
        if (str == null || str.trim().length() == 0) {
            return list;
        }
        if (str.contains(sign)) {
            String[] names = str.trim().split(sign);
            for (String name : names) {
                // Empty and non-digit pieces are dropped; digit strings beyond int range make
                // Integer.valueOf throw NumberFormatException.
                if (name.length() > 0 && StringUtils.isNumeric(name)) {
                    list.add(Integer.valueOf(name));
                }
            }
        } else {
            if (StringUtils.isNumeric(str)) {
                list.add(Integer.valueOf(str));
            }
        }
        return list;
    }

    /**
     * Null and empty lists count as equal. For lists of the same size, each element of list1 only
     * needs some match in list2 by toString, and matches are not counted, so [a, a, b] equals [a,
     * b, b].
     */
    public static <T> boolean equalsList(ArrayList<T> list1, ArrayList<T> list2) {
        if (list1 == null || list1.size() == 0) {
            if (list2 == null || list2.size() == 0) {
                return true;
            } else {
                return false;
            }
        }
        if (list2 == null || list2.size() == 0) {
            return false;
        }
        if (list1.size() != list2.size()) {
            return false;
        }
        for (T t : list1) {
            int index = 0;
            for (T otherT : list2) {
                if (TextUtils.equals(t.toString(), otherT.toString())) {
                    break;
                }
                index++;
            }
            if (index == list2.size()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 将null转换为空字符串
     *
     * @param source String
     * @return String
     */
    public static String nullToBlank(String source) {
        return source == null ? "" : source;
    }
}
