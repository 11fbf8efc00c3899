package com.weltedor.kingmall.utils;

import java.util.regex.Pattern;

/**
 * Checks mainland mobile numbers: 11 digits starting with 13 to 19.
 */
public class PhoneFormatCheckUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhoneLegal(String phone) {
        // Null fails, and the whole string must match, so spaces or prefixes fail.
        return phone != null && PHONE.matcher(phone).matches();
    }
}
