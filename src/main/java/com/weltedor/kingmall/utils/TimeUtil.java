/*
 * Formats durations in seconds as clock strings, and epoch milliseconds as dates through a
 * supplied SimpleDateFormat.
 */
package com.weltedor.kingmall.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * 返回数字样式时间的formatter
     */
    public static final SimpleDateFormat DATE_FORMAT_NUMBER = new SimpleDateFormat(
            "yyyyMMddHHmmss");

    // 把时间秒 > 时间 00:01:59
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            // Under an hour the result is mm:ss, e.g. 119 gives minute 1, second 59, "01:59"; from
            // 3600 on it is hh:mm:ss.
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // From 360000 seconds (100 hours) up the result is capped.
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                // Seconds are what remains after whole hours and minutes: 3725 gives hour 1,
                // minute 2, second 3725 - 3600 - 120 = 5, so "01:02:05".
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Pads 0 to 9 with a leading zero; negatives and values from 10 up are returned as they
        // are.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }


    /**
     * 返回当前毫秒
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * 按给定格式格式化毫秒时间
     */
    public static String getTime(long time, SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(time));
    }
}
