/*
 * Converts between date strings, Date objects and second or millisecond timestamps using
 * SimpleDateFormat, with pattern constants shared by callers. Most string converters parse with
 * one fixed input pattern and then format with a pattern the caller supplies. When parsing fails
 * they return an empty string, zero or null rather than throwing. A separate group turns
 * clock-style strings such as 01:02:03 into seconds or milliseconds, and removeDuplicate thins a
 * list in place. The three SimpleDateFormat fields are static instances reused by several methods,
 * while most other methods build a fresh formatter per call.
 */
package com.zennolio.xuewen.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /**
     * Slash-separated day pattern reused by getCurrentDayTime, getChooseDayTime, formatDate(int,
     * int, int) and formatNowDate. Strings passed to getChooseDayTime must match it.
     */
    public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Minute-precision pattern with hyphens between every field, used by getCurrentDayTimes.
     */
    public static final SimpleDateFormat yearFormats = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
    public static final SimpleDateFormat yearFormat1 = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * These pattern strings are passed as the formatType or target-pattern arguments. time1,
     * time2, time3 and time5 also serve as the input patterns of formatDateTime, formatDateAll4,
     * formatDate and formatDate5.
     */
    public static final String time1 = "yyyy-MM-dd HH:mm";
    public static final String time2 = "yyyy年MM月dd日";
    public static final String time3 = "yyyy-MM-dd";
    public static final String time4 = "yyyy.MM.dd";
    public static final String time5 = "yyyy-MM";
    public static final String time6 = "yyyy";
    public static final String time7 = "MM";
    public static final String time8 = "dd";
    public static final String time9 = "mm:ss";

    /**
     * 去除list中重复的值
     */
    public static List removeDuplicate(List list) {
        // Each element i is compared with every later element. j walks from the end so a removal
        // never shifts an element that is still unchecked. The first occurrence is kept and the
        // order is preserved: [a,b,a,c,b] loses index 2 when i=0, becoming [a,b,c,b], then index 3
        // when i=1, leaving [a,b,c]. The input list itself is changed, so it must support remove.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * 获取现在时间 精确到分钟返回字符串格式
     */
    public static String getCurrentDayTimes() {
        return yearFormats.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取现在时间 到天返回字符串格式
     */
    public static String getCurrentDayTimes1() {
        return yearFormat1.format(new Date(System.currentTimeMillis()));
    }


    /**
     * 将2018-01-01格式的日期转为指定格式
     */
    public static String formatDate(String date, String t) {
        String time = "";
        SimpleDateFormat format = new SimpleDateFormat(time3);
        Date date2 = null;
        try {
            // SimpleDateFormat parses from the start of the string and ignores trailing text, so a
            // value with a time appended still parses. Its default leniency rolls out-of-range
            // fields over instead of rejecting them.
            date2 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure prints the stack trace and returns the empty string.
            return time;
        }
        // The output formatter is built after the try block, so an invalid target pattern throws
        // IllegalArgumentException to the caller.
        SimpleDateFormat fomat = new SimpleDateFormat(t);
        time = fomat.format(date2);
        return time;
    }

    /**
     * 将2018-01格式的日期转为指定格式
     */
    public static String formatDate5(String date, String t) {
        String time = "";
        // Only year and month are read, so the parsed Date falls on the first day of that month at
        // local midnight.
        SimpleDateFormat format = new SimpleDateFormat(time5);
        Date date2 = null;
        try {
            date2 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        SimpleDateFormat fomat = new SimpleDateFormat(t);
        time = fomat.format(date2);
        return time;
    }

    /**
     * 将2018-01-01 11:15:22 年月日 时分秒 格式的日期转为指定格式
     */
    public static String formatDateAll(String date, String t) {
        String time = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date2 = null;
        // Unlike the sibling converters, the output formatter is created before the try block, and
        // any exception during parsing or formatting yields the empty string.
        DateFormat format1 = new SimpleDateFormat(t);
        try {
            date2 = format.parse(date);
            time = format1.format(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * 将2018-01-01 11:15 年月日 时分 格式的日期转为指定格式
     */
    public static String formatDateTime(String date, String t) {
        String time = "";
        // Same flow as formatDate, but the input must carry hours and minutes as in time1.
        SimpleDateFormat format = new SimpleDateFormat(time1);
        Date date2 = null;
        try {
            date2 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        SimpleDateFormat fomat = new SimpleDateFormat(t);
        time = fomat.format(date2);
        return time;
    }

    /**
     * 将标准日期2018年7月14日 11:15 转为固定格式
     */
    public static String formatDateAll2(String date, String fomat) {
        String time = "";
        // The input uses Chinese year, month and day markers followed by hours and minutes. A
        // failed parse returns the empty string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date date2 = null;
        try {
            date2 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        SimpleDateFormat fom = new SimpleDateFormat(fomat);
        time = fom.format(date2);
        return time;
    }

    /**
     * 将标准日期2018年7月14日 转为固定格式
     */
    public static String formatDateAll4(String date, String fomat) {
        String time = "";
        // Day-only variant of the Chinese-marker input, using the time2 pattern.
        SimpleDateFormat format = new SimpleDateFormat(time2);
        Date date2 = null;
        try {
            date2 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        SimpleDateFormat fom = new SimpleDateFormat(fomat);
        time = fom.format(date2);
        return time;
    }

    /**
     * 将2018-08-30 17:47:13变为固定格式
     */
    public static String formatDateAll3(String date, String fomat) {
        String time = "";
        // Same input pattern as formatDateAll, but only ParseException is caught here.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date2 = null;
        try {
            date2 = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
        SimpleDateFormat fom = new SimpleDateFormat(fomat);
        time = fom.format(date2);
        return time;
    }

    /**
     * 将秒级时间戳转为距今的时间描述，超过一天时显示月日
     */
    public static String formatDateMax(long time) {
        String result = "";
        // time must be in seconds, because the current milliseconds are divided by 1000 before
        // subtracting.
        long diff = System.currentTimeMillis() / 1000 - time;
        if (diff < 60) {
            // Any diff below 20, including a negative one from a future timestamp, gives "刚刚".
            // Values 20 to 59 give the count of seconds, so 45 yields "45秒前".
            result = diff < 20 ? "刚刚" : (diff >= 0 ? diff : 0) + "秒前";
        } else if (60 <= diff && diff < 3600) {
            // Integer division truncates: a diff of 150 gives "2分前".
            result = diff / 60 + "分前";
        } else if (3600 <= diff && diff < 86400) {
            // A diff of 7300 gives 7300 / 60 / 60 = 2, so "2小时前".
            result = diff / 60 / 60 + "小时前";
        } else if (86400 <= diff) {
            SimpleDateFormat format = new SimpleDateFormat("ss");
            SimpleDateFormat fomat = new SimpleDateFormat("MM月dd日");
            Date date2 = null;
            try {
                date2 = format.parse("" + time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            result = fomat.format(date2);
        }
        return result;
    }


    /**
     * 精确到天取时间戳
     */
    public static long getCurrentDayTime() {
        Date currentTime = new Date(System.currentTimeMillis());
        // Formatting to the day and parsing back drops the time of day, leaving the local midnight
        // of today in milliseconds. A parse failure returns 0.
        String dayTime = yearFormat.format(currentTime);
        try {
            return yearFormat.parse(dayTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取选择当天的时间戳
     */
    public static long getChooseDayTime(String getChooseDate) {
        try {
            // The input must match yearFormat. A mismatch prints the stack trace and returns 0.
            return yearFormat.parse(getChooseDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String formatDate(int year, int month, int day) {
        // The deprecated Date constructor takes the year minus 1900 and a zero-based month, so
        // month 0 is January. The result is local midnight, and day values out of range roll over
        // into the next month.
        Date date = new Date(year - 1900, month, day);
        return yearFormat.format(date);
    }

    /**
     * 获取当天日期字符串格式
     */
    public static String formatNowDate(Date date) {
        return yearFormat.format(date);
    }

    /**
     * 长整型转字符串
     */
    public static String longToString(long currentTime, String formatType) {
        try {
            // The value goes through longToDate and is then formatted again. Any exception along
            // the way makes the result the empty string.
            Date date = longToDate(currentTime, formatType); // long类型转成Date类型
            return dateToString(date, formatType); // date类型转成String
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将Long型秒数转换成指定格式的字符串
     *
     * @param formatType
     *            格式化的类型
     */
    public static String transferLongToDate(String formatType, Long data) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        // data holds seconds, so it is multiplied by 1000. Passing null throws when the Long is
        // unboxed.
        return sdf.format(new Date(data * 1000));
    }

    /**
     * 字符串转Date
     */
    public static Date stringToDate(String date, String formatType) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        try {
            return sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 长整型转Date类型
     */
    public static Date longToDate(long currentTime, String formatType) {
        try {
            Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生成一个date类型的时间
            // The round trip through the pattern drops every field the pattern lacks. With time3,
            // for example, the time of day becomes local midnight. Failure anywhere returns null.
            String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
            return stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 长整型转指定格式的字符串
     */
    public static String longToDate2(long currentTime, String formatType) {
        SimpleDateFormat format = new SimpleDateFormat(formatType);
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(currentTime);
        Date date2 = null;
        try {
            // The same format-then-parse round trip as longToDate, so fields absent from
            // formatType are dropped before the final formatting.
            date2 = format.parse(format.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateToString(date2, formatType);

    }


    /**
     * date类型转成String
     */
    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }

    /**
     * 获取当天日期字符串格式
     */
    public static String formatNowDate(String date) {
        return yearFormat.format(date);
    }

    public static long getDateMills(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // Calendar.set with year, month and day leaves the current hour, minute, second and
        // millisecond in place, so the result depends on when it is called. The month is
        // zero-based.
        calendar.set(year, month, day);
        calendar.setTimeZone(TimeZone.getDefault());
        return calendar.getTimeInMillis();
    }

    /**
     * 时分秒 转秒数
     */
    public static long getDateMills(String s) {
        long l = 0;
        try {
            if (s != null) {
                //先替换符号
                String replace = s.replaceAll("[,./<>?;]", ":");
                //再截取时间
                String[] strings1 = replace.split(":");
                // Three parts are read as hours, minutes and seconds: 1:02:03 gives 3600 + 120 + 3
                // = 3723. Two parts are read as minutes and seconds: 5:30 gives 330. Any other
                // part count leaves 0, and a non-numeric part is caught and logged, so 0 is
                // returned.
                if (strings1.length == 3) {//xx:xx:xx
                    l = Integer.valueOf(strings1[0]) * 60 * 60 + Integer.valueOf(strings1[1]) * 60 + Integer.valueOf(strings1[2]);
                } else if (strings1.length == 2) {// xx:xx
                    l = Integer.valueOf(strings1[0]) * 60 + Integer.valueOf(strings1[1]);
                }
            }

        } catch (Exception e) {
            LogUtil.e("----------" + e.toString());
        }

        return l;
    }

    public static String getDateFromSeconds(String txt) {
        // A null input yields a single space. A non-numeric input leaves the Date at the current
        // time, so today's date is returned.
        if (txt == null) {
            return " ";
        }
        Date date = new Date();
        try {
            long seconds = Long.parseLong(txt);
            // txt holds seconds, converted here to milliseconds.
            date.setTime(seconds * 1000);
        } catch (NumberFormatException e) {
        }
        SimpleDateFormat format = new SimpleDateFormat(time3);
        return format.format(date);
    }


    public static long formatTimeMillisecond(String txt) {
        long l = 0;
        try {
            if (txt != null) {
                //先替换符号
                String replace = txt.replaceAll("[,./<>?;]", ":");
                //再截取时间
                String[] strings1 = replace.split(":");
                if (strings1.length == 3) {//00:00:00
                    int h = Integer.valueOf(strings1[0]);
                    int m = Integer.valueOf(strings1[1]);
                    int s = Integer.valueOf(strings1[2]);
                    LogUtil.e("formatTimeTolong------time----" + h + "--------m-" + m + "-----------ss" + s);
                    // The sum is computed in int and then widened. 01:02:03 gives 3723 seconds,
                    // which the next step turns into 3723000 milliseconds.
                    long l1 = h * 60 * 60 + m * 60 + s;

                    l = l1 * 1000;
                    LogUtil.e("formatTimeTolong------totalTime----" + l1);
                } else if (strings1.length == 2) {// 00:00
                    // Two parts are read as minutes and seconds and scaled by 1000L: 5:30 gives
                    // 330000. Other part counts return 0.
                    l = (Integer.valueOf(strings1[0]) * 60 + Integer.valueOf(strings1[1])) * 1000L;
                }
            }

        } catch (Exception e) {
            LogUtil.e("----------" + e.toString());
        }

        return l;
    }

}
