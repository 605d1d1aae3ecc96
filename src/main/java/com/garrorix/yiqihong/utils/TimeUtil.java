/*
 * Turns timestamps into relative Chinese labels such as minutes, hours, days or years ago, and
 * turns durations into zero-padded clock strings. The relative methods subtract the input from the
 * device clock and test the gap against the constants below from largest to smallest, so the first
 * unit the gap strictly exceeds wins. Some of them switch to a date pattern rendered by
 * MousekeTools once the gap passes a day. The duration methods share no state and only divide and
 * pad their argument.
 */
package com.garrorix.yiqihong.utils;

import android.text.TextUtils;

import java.util.Date;

/**
 * 时间相关的辅助类
 */
public class TimeUtil {
    /**
     * Base unit in milliseconds; every threshold below is built from it, so all comparisons are
     * made against millisecond gaps.
     */
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * A month is fixed at 31 days and a year at 12 such months (372 days), so a gap of 365 days
     * still falls in the month branch.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * 返回文字描述的日期
     */
    public static String getNewsTimeText(String inputTime) {
        // 输入的time为10位或者13位的数据
        if (TextUtils.isEmpty(inputTime)) {
            return "";
        }
        long time = 0;
        try {
            time = Long.parseLong(inputTime);
            // Ten digits are taken as seconds and scaled up; any other length is used as
            // milliseconds unchanged.
            if (inputTime.length() == 10) {
                time = time * 1000;
            }
        } catch (Exception e) {

            // If parsing fails, time stays 0, so the gap equals the whole current epoch time and
            // the year branch is taken.
            e.printStackTrace();
        }
        long currentTime = new Date().getTime();
        // A future timestamp gives a negative gap, which fails every check and ends at "刚刚".
        long diff = currentTime - time;
        long r = 0;
        if (diff > year) {
            r = (diff / year);
            return  (diff / year)+"年前";
        }
        if (diff > month) {
            r = (diff / month);
            // Gaps over a day and up to the year threshold show only month and day, with no year.
            return MousekeTools.getDateFromTime(time, "MM-dd");
        }
        if (diff > day) {
            r = (diff / day);
            return MousekeTools.getDateFromTime(time, "MM-dd");
        }
        if (diff > hour) {
            r = (diff / hour);
            return  (diff / hour)+"小时前";
        }
        // Checks are strict, so a gap of exactly 60000 ms gives "刚刚" rather than one minute.
        if (diff > minute) {
            r = (diff / minute);
            return (diff / minute)+"分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 返回文字描述的日期
     * 输入的time为秒，10位
     */
    public static String getTimeFormatText(String inputTime) {
        if (TextUtils.isEmpty(inputTime)) {
            return "";
        }
        long time = 0;
        try {
            time = Long.parseLong(inputTime);
        } catch (Exception e) {

            e.printStackTrace();
        }
        long currentTime = new Date().getTime();
        // Input here is always treated as seconds whatever its length; for example 3600 seconds
        // ago gives a gap of 3600000 ms, which equals hour rather than exceeding it, so the result
        // is "60分钟前".
        long diff = currentTime - time*1000;
        long r = 0;
        if (diff > year) {
            r = (diff / year);
            return  (diff / year)+"年前";
        }
        if (diff > month) {
            r = (diff / month);
            return  (diff / month)+"个月前";
        }
        if (diff > day) {
            r = (diff / day);
            return  (diff / day)+"天前";
        }
        if (diff > hour) {
            r = (diff / hour);
            // Integer division truncates, so a gap of 90 minutes yields "1个小时前".
            return  (diff / hour)+"个小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return (diff / minute)+"分钟前";
        } else {
            return "刚刚";
        }
    }


    /**
     * 返回文字描述的日期
     * 输入的time为毫秒，13位
     */
    public static String getTimeFormatLong(long time) {
        // Input is milliseconds, unlike the String overloads above.
        long currentTime = new Date().getTime();
        long diff = currentTime - time;
        long r = 0;
        if (diff > year) {
            r = (diff / year);
            return  (diff / year)+"年前";
        }
        if (diff > month) {
            r = (diff / month);
            return  (diff / month)+"个月前";
        }
        if (diff > day) {
            r = (diff / day);
            return  (diff / day)+"天前";
        }
        if (diff > hour) {
            r = (diff / hour);
            return  (diff / hour)+"小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return (diff / minute)+"分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * Uses the caller's date pattern for any gap over a day and keeps relative text only for gaps
     * up to a day.
     */
    public static String getTimeFormatLong(long time, String format) {
        long currentTime = new Date().getTime();
        long diff = currentTime - time;
        long r = 0;
        if (diff > year) {
            return MousekeTools.getDateFromTime(time, format);
        }
        if (diff > month) {
            return MousekeTools.getDateFromTime(time, format);
        }
        if (diff > day) {
            return MousekeTools.getDateFromTime(time, format);
        }
        if (diff > hour) {
            r = (diff / hour);
            return  (diff / hour)+"小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return (diff / minute)+"分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * Same as the pattern overload but with a fixed pattern that includes year, hour and minute.
     */
    public static String getPgChildMsgTimeFormatLong(long time) {
        long currentTime = new Date().getTime();
        long diff = currentTime - time;
        long r = 0;
        if (diff > year) {
            return MousekeTools.getDateFromTime(time, "yyyy-MM-dd HH:mm");
        }
        if (diff > month) {
            return MousekeTools.getDateFromTime(time, "yyyy-MM-dd HH:mm");
        }
        if (diff > day) {
            return MousekeTools.getDateFromTime(time, "yyyy-MM-dd HH:mm");
        }
        if (diff > hour) {
            r = (diff / hour);
            return  (diff / hour)+"小时前";
        }
        if (diff > minute) {
            r = (diff / minute);
            return (diff / minute)+"分钟前";
        } else {
            return "刚刚";
        }
    }

    public static String secondsToTime(int  second,boolean isMillisecond) {
        StringBuilder stringBuilder = new StringBuilder();
        int min = 0;
        // Milliseconds are truncated to whole seconds first, e.g. 125999 becomes 125.
        if(isMillisecond){
           second = second/1000;
        }
        // Splits only above 60, so 125 gives min 2 and second 5, printed "02:05"; minutes are not
        // capped, so 6000 seconds prints "100:00".
        if (second > 60) {
           min= second / 60;
            second = second % 60;
        }
        if (min < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(min);
        stringBuilder.append(":");
        if (second < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(second);
    return stringBuilder.toString();
    }

    /**
     * Always emits hours, minutes and seconds; 3725 splits into 1, 2 and 5 and prints "01:02:05".
     * Hours are not capped, so 100 hours or more prints three or more digits.
     */
    public static String generateTime(int totalSeconds) {
        StringBuilder stringBuilder = new StringBuilder();
        int seconds = totalSeconds%60;
        int minutes = (totalSeconds/60)%60;
        int hours = totalSeconds/3600;
        if (hours < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(hours);
        stringBuilder.append(":");
        if (minutes < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(minutes);
        stringBuilder.append(":");
        if (seconds < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(seconds);

        return stringBuilder.toString().trim();
    }

    public static String secondsToTimeByHour(long  second,boolean isMillisecond) {
        StringBuilder stringBuilder = new StringBuilder();
        int hour = 0;
        int min = 0;
        if(isMillisecond){
        second = second/1000;
        }
        // Minutes are derived first and then split into hours, so 3725 gives min 62, then hour 1
        // and min 2, printed "01:02:05".
        if (second > 60) {
            min= (int) (second / 60);
            hour = min / 60;
            min = min % 60;
            second = second % 60;
        }
        if (hour < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(hour);
        stringBuilder.append(":");
        if (min < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(min);
        stringBuilder.append(":");
        if (second < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(second);
        return stringBuilder.toString();
    }


    public static String secondsToTime(String second) {
        StringBuilder stringBuilder = new StringBuilder();
        // Throws NumberFormatException for non-numeric text; the fraction is dropped toward zero,
        // so "75.9" becomes 75 and prints "01`15".
        double doubleValue = Double.parseDouble(second);
       int  int_time = (int) doubleValue;
        int min = 0;
        if (int_time > 60) {
            min= int_time / 60;
            int_time = int_time % 60;
        }
        if (min < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(min);
        stringBuilder.append("`");
        if (int_time < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(int_time);
        return stringBuilder.toString();
    }
    /**
     * Same as the overload above, but the caller's separator goes between minutes and seconds in
     * place of the backtick.
     */
    public static String secondsToTime(String second,String splitchar) {
        StringBuilder stringBuilder = new StringBuilder();
        double doubleValue = Double.parseDouble(second);
        int  int_time = (int) doubleValue;
        int min = 0;
        if (int_time > 60) {
            min= int_time / 60;
            int_time = int_time % 60;
        }
        if (min < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(min);
        stringBuilder.append(splitchar);
        if (int_time < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(int_time);
        return stringBuilder.toString();
    }

}
