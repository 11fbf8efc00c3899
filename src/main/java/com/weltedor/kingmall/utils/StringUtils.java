/*
 * Checks that a string mixes letters and digits and contains nothing else.
 */
package com.weltedor.kingmall.utils;

/**
 * 名称:判断密码是否为字母+数字的工具类
 */
public class StringUtils {
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            }
            if (Character.isLetter(str.charAt(i))) {   //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        String regex = "^[a-zA-Z0-9]+$";
        // The regex rejects what the loop's checks would accept, such as accented letters: "ab12"
        // passes, while "abcd", "é12" and "" fail; a null string throws.
        return isDigit && isLetter && str.matches(regex);
    }
}
