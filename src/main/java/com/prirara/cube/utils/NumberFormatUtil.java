/*
 * Spells an int in Chinese numerals. formatInteger splits the number into the part below 10000 and
 * the part above it, joined by 万. formatSection spells each 0–9999 group digit by digit with
 * 十/百/千, and puts one 零 in place of any run of zeros between non-zero digits.
 */
package com.prirara.cube.utils;

/**
 * 数字转中文数字，如 1 -> 一，12 -> 十二，105 -> 一百零五
 */
public class NumberFormatUtil {
    private static final String[] NUMS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String formatInteger(int num) {
        String result;
        if (num < 10000) {
            result = formatSection(num);
        } else {
            int low = num % 10000;
            result = formatSection(num / 10000) + "万";
            if (low > 0) {
                // A low group under 1000 starts with a zero digit, which formatSection drops, so 零
                // is added here: 10500 gives 一万零五百.
                result += (low < 1000 ? "零" : "") + formatSection(low);
            }
        }
        // 10~19 读作 十、十一 … 不读 一十
        if (result.startsWith("一十")) {
            // This also applies to the 万 group: 100000 first gives 一十万 and then 十万.
            result = result.substring(1);
        }
        return result;
    }

    /**
     * 0~9999 的一节
     */
    private static String formatSection(int section) {
        if (section == 0) {
            return NUMS[0];
        }
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        int unit = 1000;
        for (int i = 3; i >= 0; i--, unit /= 10) {
            int digit = section / unit % 10;
            // A zero only marks a gap once a digit has been written, and 零 is emitted only before
            // the next non-zero digit. So 105 gives 一百零五 while 100 gives 一百.
            if (digit == 0) {
                if (sb.length() > 0) {
                    zero = true;
                }
                continue;
            }
            if (zero) {
                sb.append(NUMS[0]);
                zero = false;
            }
            sb.append(NUMS[digit]).append(UNITS[i]);
        }
        return sb.toString();
    }
}
