/*
 * Formats and compares times where server timestamps are seconds held as strings and app times use
 * the TIME_FORMAT pattern. Unparseable input is returned unchanged by the formatters and gives
 * false in the checks.
 */
package com.zenvania.xingshanle.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具，服务器时间戳为秒；不是数字的时间（已格式化的）原样返回
 */
public class DateUtil {

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    //apptoken有效时长（毫秒）
    private static final long TOKEN_VALID_MILLIS = 2 * 60 * 60 * 1000L;

    public static String timeStamp2Date(String ts) {
        return timeStamp2Date(ts, "");
    }

    /**
     * format为空时用"yyyy-MM-dd HH:mm"
     */
    public static String timeStamp2Date(String ts, String format) {
        if (StringUtil.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm";
        }
        try {
            // Seconds become milliseconds, so "90" formats as 90,000 ms after the epoch in local
            // time; a non-numeric or null ts throws and is returned as is.
            return new SimpleDateFormat(format).format(new Date(Long.parseLong(ts.trim()) * 1000));
        } catch (RuntimeException e) {
            return ts;
        }
    }

    public static String timeStamp2DateWithSeconds(String ts) {
        return timeStamp2Date(ts, TIME_FORMAT);
    }

    /**
     * 当前时间
     */
    public static String getTime() {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date());
    }

    /**
     * apptoken是否仍有效：保存时间距现在不到两小时为true
     */
    public static boolean isTokenValid(String now, String saved) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);
            long diff = sdf.parse(now).getTime() - sdf.parse(saved).getTime();
            // The limit is 2 × 60 × 60 × 1000 = 7,200,000 ms: a save one hour before now gives
            // 3,600,000 and true, exactly two hours gives 7,200,000 and false, and a save after
            // now gives a negative diff and false.
            return diff >= 0 && diff < TOKEN_VALID_MILLIS;
        } catch (ParseException | RuntimeException e) {
            return false;
        }
    }

    /**
     * 开始时间是否还没到
     */
    public static boolean isNotStarted(String startTime) {
        try {
            return Long.parseLong(startTime.trim()) * 1000 > System.currentTimeMillis();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * 距现在多久："刚刚"、"n分钟前"、"n小时前"、"n天前"，超过30天显示日期
     */
    public static String twoDateDistance(String time) {
        long ms;
        try {
            ms = Long.parseLong(time.trim()) * 1000;
        } catch (RuntimeException e) {
            return time;
        }
        // Integer division truncates: 90 minutes reads "1小时前", 3,000 minutes is 3000 / 1440 =
        // "2天前", and a future time gives a negative count and "刚刚".
        long minutes = (System.currentTimeMillis() - ms) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }
}
