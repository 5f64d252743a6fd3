/*
 * Checks a string against the mainland mobile number format; null gives false, and a number with
 * spaces or a +86 prefix fails.
 */
package com.prirara.cube.utils;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class RegexUtil {

    /**
     * 大陆手机号：1 开头，第二位 3~9，共 11 位数字
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }
}
