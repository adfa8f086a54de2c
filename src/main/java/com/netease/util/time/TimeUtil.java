/*
 * Formats, parses and compares dates and times for display: labels relative to now such as minutes
 * or hours ago, today or yesterday tags, timestamps parsed in a given zone, and checks of whether
 * now falls inside a time window. Every public static method is a thin wrapper that builds an
 * AspectJ JoinPoint from a StaticPart prepared once during class initialization. It packs its
 * arguments, with that join point last, into a small AroundClosure subclass and hands the closure
 * to the aroundUtil advice of MethodTimeAspect. Each closure's run unpacks its state array and
 * calls the package-private overload with the trailing JoinPoint. Several of those overloads call
 * other public methods, so one call can pass through the advice more than once. Three
 * SimpleDateFormat instances are static and shared by all callers.
 */
package com.netease.util.time;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.netease.newsreader.activity.R;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.patch.MethodTimeAspect;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 此类用于关于日期、时间的各种计算
 * 公开方法经由 MethodTimeAspect 的环绕通知执行，实际逻辑在带 JoinPoint 参数的同名方法中
 */
public class TimeUtil {

    /**
     * One StaticPart per public overload, each describing that method's signature. All stay null
     * until initJoinPoints runs in the static block, and every wrapper passes its own part to
     * Factory.makeJP.
     */
    private static StaticPart currentDatePart;
    private static StaticPart currentDateWithPatternPart;
    private static StaticPart dateFromDatePart;
    private static StaticPart formatDateFromMillisPart;
    private static StaticPart formatDateFromStringPart;
    private static StaticPart formatDateFromDatePart;
    private static StaticPart dateFromStringPart;
    private static StaticPart dateFromMillisPart;
    private static StaticPart dateTagPart;
    private static StaticPart dateFormatPart;
    private static StaticPart dateFormatWithPatternPart;
    private static StaticPart compareDatePart;
    private static StaticPart compareTimeInMinPart;
    private static StaticPart fixedTimeInMillisPart;
    private static StaticPart timeSplitMinutePart;
    private static StaticPart timeSplitDayPart;
    private static StaticPart timeStampPart;
    private static StaticPart timeStampWithZonePart;
    private static StaticPart timeStampWithFormatPart;
    private static StaticPart textDatePart;
    private static StaticPart validTimePart;
    private static StaticPart validTimeWithFormatPart;
    private static StaticPart validEndTimePart;
    private static StaticPart compareTimePart;
    private static StaticPart dateStrPart;

    static {
        // Runs during class initialization, which completes before any static method of the class
        // can execute, so every wrapper's Factory.makeJP call finds its StaticPart already built.
        initJoinPoints();
    }

    public static SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 按系统显示格式（yyyy-MM-dd HH:mm:ss）显示
    /**
     * Shared instance, read only by getFormatDate(Date) for dates 30 days or more back whose year
     * is earlier than the current one.
     */
    private static SimpleDateFormat shortDateFormat = new SimpleDateFormat("yy-MM-dd"); // 按默认格式（yy-MM-dd）显示
    /**
     * Shared instance, read only by getFormatDate(Date) for dates 30 days or more back whose year
     * is not earlier than the current one.
     */
    private static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd"); // 按默认格式（MM-dd）显示

    /**
     *
     * 当前时间+时间间隔之后的绝对时间(毫秒)
     *
     * @param addDays 表示几天之后
     * @param hour 表示时间的时
     * @param minute 表示时间的分
     * @param second 表示时间的秒
     */
    public static long getFixedTimeInMillis(int addDays, int hour,
                                            int minute, int second) {
        // The join point gets null for this and target because the method is static, plus the four
        // ints boxed in declaration order. The closure state repeats them with the join point
        // last, which is the order FixedTimeInMillisClosure reads them back.
        try {
            JoinPoint joinPoint = Factory.makeJP(fixedTimeInMillisPart, null, null,
                    new Object[]{Conversions.intObject(addDays), Conversions.intObject(hour),
                            Conversions.intObject(minute), Conversions.intObject(second)});
            // The advice returns the closure's boxed Long, which Conversions.longValue unboxes for
            // the caller.
            return Conversions.longValue(MethodTimeAspect.aspectOf()
                    .aroundUtil(new FixedTimeInMillisClosure(new Object[]{Conversions.intObject(addDays),
                            Conversions.intObject(hour), Conversions.intObject(minute),
                            Conversions.intObject(second), joinPoint}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, leaves through rethrow unchanged.
            // Writing throw here tells the compiler the method cannot fall through without a
            // return value.
            throw rethrow(throwable);
        }
    }

    /**
     *
     * 拿到给定时间的时间戳
     *
     * @param dateTime 给定时间
     * @param df 给定时间对应的格式化器
     *
     * @return 返回时间戳, 如果字符串或格式化器为空, 返回值为-1
     */
    public static long getTimeStamp(String dateTime, SimpleDateFormat df) {
        // dateTime and df go into the join point as two separate arguments. The implementation
        // yields -1 when either is empty or null, or when parsing fails.
        try {
            JoinPoint joinPoint = Factory.makeJP(timeStampWithFormatPart, null, null, dateTime, df);
            return Conversions.longValue(MethodTimeAspect.aspectOf()
                    .aroundUtil(new TimeStampWithFormatClosure(new Object[]{dateTime, df, joinPoint})
                            .linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     *
     * 拿到当前日期, 格式为"yyyy-MM-dd HH:mm:ss"
     *
     * @return 当前日期的字符串
     */
    public static String getCurrentDate() {
        // With no arguments the join point carries only the static part. The implementation calls
        // the public getCurrentDate(String), so one call here passes through the advice twice.
        try {
            JoinPoint joinPoint = Factory.makeJP(currentDatePart, null, null);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundUtil(new CurrentDateClosure(new Object[]{joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /***
     *
     * 将毫秒时间转为相对当前时间的描述
     * time 小于0时返回空串
     */
    public static String getFormatDate(long time) {
        try {
            // The long is boxed once for the join point and once for the closure state.
            // FormatDateFromMillisClosure unboxes state[0] before calling the implementation.
            JoinPoint joinPoint = Factory.makeJP(formatDateFromMillisPart, null, null, Conversions.longObject(time));
            return (String) MethodTimeAspect.aspectOf()
                    .aroundUtil(new FormatDateFromMillisClosure(new Object[]{Conversions.longObject(time), joinPoint})
                            .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 格式化时间戳字符串显示
     *
     * @param ms 毫秒时间
     * @param format 日期格式
     * @return 格式化后的字符串，出错时返回空串
     */
    public static String dateFormat(long ms, String format) {
        try {
            // ms and format are recorded in that order, the same order as the
            // long:java.lang.String type list registered for dateFormatWithPatternPart.
            JoinPoint joinPoint = Factory.makeJP(dateFormatWithPatternPart, null, null,
                    Conversions.longObject(ms), format);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundUtil(new DateFormatWithPatternClosure(new Object[]{Conversions.longObject(ms), format,
                            joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     *
     * 获取指定时间相对于当前时间的描述
     * 一天以内：不足一小时显示"xx分钟前"，否则显示"xx小时前"，不足一分钟显示"刚刚"一类的描述；
     * 其他情况则显示按format格式化后的时间
     *
     * @param context 上下文
     * @param time 毫秒时间
     * @param format 日期格式
     * @return 描述字符串
     */
    public static String getDate(Context context, long time, String format) {
        try {
            // Three arguments, so the Object[] form of makeJP is used, as in every wrapper here
            // that takes three or more arguments.
            JoinPoint joinPoint = Factory.makeJP(dateFromMillisPart, null, null,
                    new Object[]{context, Conversions.longObject(time), format});
            return (String) MethodTimeAspect.aspectOf()
                    .aroundUtil(new DateFromMillisClosure(new Object[]{context, Conversions.longObject(time), format,
                            joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 格式化消息列表显示日期 规则 今天（含与当前日期同一天）显示"今天"，昨天显示"昨天"，
     * 否则显示 yyyy-MM-dd
     *
     * @param date 日期字符串 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateTag(Context context, String date) {
        try {
            // context is read only for string resources. A null context makes the implementation
            // fail inside its try, so it returns an empty string instead of throwing.
            JoinPoint joinPoint = Factory.makeJP(dateTagPart, null, null, context, date);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundUtil(new DateTagClosure(new Object[]{context, date, joinPoint})
                            .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     *
     * 拿到当前时间
     *
     * @param df 格式化器
     *
     * @return 当前时间的字符串
     */
    public static String getCurrentDate(String df) {
        try {
            // df is a pattern string, not a formatter. It goes straight into a new
            // SimpleDateFormat without a try, so an invalid pattern's exception travels back to
            // this catch and out through rethrow.
            JoinPoint joinPoint = Factory.makeJP(currentDateWithPatternPart, null, null, df);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundUtil(new CurrentDateWithPatternClosure(new Object[]{df, joinPoint})
                            .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /***
     *
     * 获取格式化好的日期，格式为 yyyy-MM-dd HH:mm:ss
     * date日期
     */
    public static String getDate(Date date) {
        try {
            // The implementation formats with the shared fullDateFormat, so any change to that
            // public field changes what this returns.
            JoinPoint joinPoint = Factory.makeJP(dateFromDatePart, null, null, date);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundUtil(new DateFromDateClosure(new Object[]{date, joinPoint})
                            .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 将指定格式的日期转为相对当前时间的描述，超过一天则显示 yyyy-MM-dd
     * format 日期格式化
     *
     */
    public static String getDate(String date, String format) {
        try {
            // The implementation reads its strings from the application instance, not from a
            // caller-supplied context, so this works only after that instance exists.
            JoinPoint joinPoint = Factory.makeJP(dateFromStringPart, null, null, date, format);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundUtil(new DateFromStringClosure(new Object[]{date, format, joinPoint})
                            .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 格式化将时间分割为年，月，日，时，分.
     *
     * @param dateTime 时间，格式为 yyyy-MM-dd HH:mm
     * @param timeArray 输出：timeArray[0] 表示年，timeArray[1] 表示月日
     * timeArray[2] 表示时分
     */
    public static void getTimeSpiliteMinute(String dateTime, String[] timeArray) {
        try {
            // The result reaches the caller only through timeArray, so the advice's return value
            // is discarded.
            JoinPoint joinPoint = Factory.makeJP(timeSplitMinutePart, null, null, dateTime, timeArray);
            MethodTimeAspect.aspectOf()
                    .aroundUtil(new TimeSplitMinuteClosure(new Object[]{dateTime, timeArray, joinPoint})
                            .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 比较两个时间相差的整天数是否不小于指定的天数
     *
     * @param timeA 当前时间
     * @param timeB 指定日期毫秒值
     * @param num 比较的天数间隔
     *
     * @return timeA 不早于 timeB 且相差的整天数不小于 num 时为 true，其它false
     */
    public static boolean compareDate(long timeA, long timeB, int num) {
        try {
            // timeA, timeB and num are boxed in parameter order. Their order matters because the
            // implementation returns false whenever timeA is earlier than timeB.
            JoinPoint joinPoint = Factory.makeJP(compareDatePart, null, null,
                    new Object[]{Conversions.longObject(timeA), Conversions.longObject(timeB), Conversions.intObject(num)});
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundUtil(new CompareDateClosure(new Object[]{Conversions.longObject(timeA),
                            Conversions.longObject(timeB), Conversions.intObject(num), joinPoint})
                            .linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 比较两个时间相差的整分钟数是否不小于指定的分钟数
     *
     * @param timeA 当前时间
     * @param timeB 指定日期毫秒值
     * @param num 比较的分钟间隔
     *
     * @return timeA 不早于 timeB 且相差的整分钟数不小于 num 时为 true，其它false
     */
    public static boolean compareTimeInMin(long timeA, long timeB, int num) {
        try {
            // Same packing as compareDate. Only the divisor in the implementation differs, so the
            // two results stay consistent.
            JoinPoint joinPoint = Factory.makeJP(compareTimeInMinPart, null, null,
                    new Object[]{Conversions.longObject(timeA), Conversions.longObject(timeB), Conversions.intObject(num)});
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundUtil(new CompareTimeInMinClosure(new Object[]{Conversions.longObject(timeA),
                            Conversions.longObject(timeB), Conversions.intObject(num), joinPoint})
                            .linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 将日期分割为年，月日.
     *
     * @param dateTime 日期，格式为 yyyy-MM-dd
     * @param timeArray 输出：timeArray[0] 表示年，timeArray[1] 表示月日
     */
    public static void getTimeSpiliteDay(String dateTime, String[] timeArray) {
        try {
            JoinPoint joinPoint = Factory.makeJP(timeSplitDayPart, null, null, dateTime, timeArray);
            MethodTimeAspect.aspectOf()
                    .aroundUtil(new TimeSplitDayClosure(new Object[]{dateTime, timeArray, joinPoint})
                            .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 获取时间戳，时区为 GMT+8
     *
     * @param dateTime 时间字符串 yyyy-MM-dd HH:mm:ss
     * @return 时间戳，解析失败返回-1
     */
    public static long getTimeStamp(String dateTime) {
        try {
            // Goes through the advice here, again in the two-argument getTimeStamp, and again in
            // the formatter overload that one calls: three passes in all.
            JoinPoint joinPoint = Factory.makeJP(timeStampPart, null, null, dateTime);
            return Conversions.longValue(MethodTimeAspect.aspectOf()
                    .aroundUtil(new TimeStampClosure(new Object[]{dateTime, joinPoint})
                            .linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 获取标准时间戳，时区名字为空时使用系统默认时区
     * @param dateTime 时间字符串
     * @param timeZone 时区名字
     * @return 标准时间戳
     */
	public static long getTimeStamp(String dateTime, String timeZone) {
        try {
            // timeZone is a zone ID string. An empty one leaves the parser in the device's default
            // zone.
            JoinPoint joinPoint = Factory.makeJP(timeStampWithZonePart, null, null, dateTime, timeZone);
            return Conversions.longValue(MethodTimeAspect.aspectOf()
                    .aroundUtil(new TimeStampWithZoneClosure(new Object[]{dateTime, timeZone, joinPoint})
                            .linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
	}

    /**
     * 格式化时间戳字符串显示，格式为 yyyy-MM-dd HH:mm:ss
     *
     * @param ms 毫秒时间
     */
    public static String dateFormat(long ms) {
        try {
            // Delegates to dateFormat(long, String) with the full yyyy-MM-dd HH:mm:ss pattern, so
            // this returns an empty string only if formatting throws.
            JoinPoint joinPoint = Factory.makeJP(dateFormatPart, null, null, Conversions.longObject(ms));
            return (String) MethodTimeAspect.aspectOf()
                    .aroundUtil(new DateFormatClosure(new Object[]{Conversions.longObject(ms), joinPoint})
                            .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 格式化消息列表显示日期 规则 今天显示"今天 时:分"，明天显示"明天 时:分"，
     * 昨天显示"昨天 时:分"，否则显示 yyyy-MM-dd HH:mm
     *
     * @param date 日期字符串 yyyy-MM-dd HH:mm:ss
     */
    public static String getTextDate(Context context, String date) {
        try {
            JoinPoint joinPoint = Factory.makeJP(textDatePart, null, null, context, date);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundUtil(new TextDateClosure(new Object[]{context, date, joinPoint})
                            .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 当前时间是否在两个时间点内（北京时间，格式 yyyy-MM-dd HH:mm:ss）
     *
     * @param startTime ，从此时间开始有效
     * @param endTime ，从此时间结束有效
     */
    public static boolean isValidTime(String startTime, String endTime) {
        try {
            // Reaches the four-argument isValidTime through its own public wrapper, so the advice
            // runs twice for one call.
            JoinPoint joinPoint = Factory.makeJP(validTimePart, null, null, startTime, endTime);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundUtil(new ValidTimeClosure(new Object[]{startTime, endTime, joinPoint})
                            .linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 当前时间是否在两个时间点内
     * @param format 日期格式
     * @param timeZone 时区名字
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    public static boolean isValidTime(String format, String timeZone, 
    						   String startTime, String endTime) {
        try {
            JoinPoint joinPoint = Factory.makeJP(validTimeWithFormatPart, null, null,
                    new Object[]{format, timeZone, startTime, endTime});
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundUtil(new ValidTimeWithFormatClosure(new Object[]{format, timeZone, startTime, endTime,
                            joinPoint}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 当前时间是否早于结束时间（北京时间，格式 yyyy-MM-dd HH:mm:ss）
     *
     * @param endTime ，从此时间结束有效
     */
    public static boolean isValidTime(String endTime) {
        try {
            // Only the end of the window is checked. Any current time before endTime counts,
            // however early.
            JoinPoint joinPoint = Factory.makeJP(validEndTimePart, null, null, endTime);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundUtil(new ValidEndTimeClosure(new Object[]{endTime, joinPoint})
                            .linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 比较两个时间的大小
     *
     * @param fistTime 第一个时间
     * @param secondTime 第二个时间
     * @return boolean  第一个时间大于第二个时间
     */
    public static boolean compareTime(String fistTime, String secondTime) {
        try {
            // The implementation compares parsed instants, not strings, so differently padded
            // strings for the same instant compare equal and give false.
            JoinPoint joinPoint = Factory.makeJP(compareTimePart, null, null, fistTime, secondTime);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf()
                    .aroundUtil(new CompareTimeClosure(new Object[]{fistTime, secondTime, joinPoint})
                            .linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 将给定日期由格式1转换为格式2
     *
     * @param date          - 日期
     * @param sourceFormat  - 日期格式1
     * @param destFormat    - 日期格式2
     * @return 转换后的日期，参数为空或出错时返回空串
     */
    public static String getDateStr(String date, String sourceFormat, String destFormat) {
        try {
            // Three strings, so the array form of makeJP is used. DateStrClosure reads them back
            // in the same order.
            JoinPoint joinPoint = Factory.makeJP(dateStrPart, null, null,
                    new Object[]{date, sourceFormat, destFormat});
            return (String) MethodTimeAspect.aspectOf()
                    .aroundUtil(new DateStrClosure(new Object[]{date, sourceFormat, destFormat, joinPoint})
                            .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /***
     *
     * 将字符串日期转为相对当前时间的描述
     * date 字符串日期 yyyy-MM-dd HH:mm:ss
     * 解析失败时原样返回 date
     */
    public static String getFormatDate(String date) {
        try {
            // The implementation returns an unparsable input unchanged but an empty input as an
            // empty string, so callers can receive either.
            JoinPoint joinPoint = Factory.makeJP(formatDateFromStringPart, null, null, date);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundUtil(new FormatDateFromStringClosure(new Object[]{date, joinPoint})
                            .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /***
     *
     * 获取相对当前时间的描述，距离现在越远，显示的精度越低
     * （1）不足一分钟，显示“刚刚”一类的描述；（2）不足一小时，显示“xx分钟前”；（3）不足一天，显示“xx小时前”；
     * （4）不足30天，显示“昨天 时:分”、“前天 时:分”或“xx天前”；
     * （5）30天外，同一年内显示 MM-dd，否则显示 yy-MM-dd
     */
    public static String getFormatDate(Date date) {
        try {
            // The implementation decides among minutes, hours, day labels and plain dates using
            // the current clock, so two calls with the same Date can differ.
            JoinPoint joinPoint = Factory.makeJP(formatDateFromDatePart, null, null, date);
            return (String) MethodTimeAspect.aspectOf()
                    .aroundUtil(new FormatDateFromDateClosure(new Object[]{date, joinPoint})
                            .linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Advances the calendar by addDays, then rolls one more day forward when the time of day is
     * already past hour:minute, so the result is the next occurrence of that clock time after
     * addDays days. Only hour and minute are compared, not seconds. At 15:30 with addDays 0, hour
     * 9 and minute 0, the hour 15 exceeds 9, so the result is 09:00:second tomorrow.
     */
    static final long getFixedTimeInMillis(int addDays, int hour, int minute,
                                           int second, JoinPoint joinPoint) {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, addDays);
        // && binds tighter than ||, so this reads as later hour, or same hour and later minute. An
        // equal hour and minute does not roll to the next day.
        if (calendar.get(Calendar.HOUR_OF_DAY) > hour
                || calendar.get(Calendar.HOUR_OF_DAY) == hour
                && calendar.get(Calendar.MINUTE) > minute) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // The fields are set after the day arithmetic, so the day chosen above stays and only the
        // time of day is replaced. Calendar is lenient by default, so out-of-range values such as
        // minute 75 carry into the next hour.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);

        return calendar.getTimeInMillis();
    }

    /**
     * Returns -1 without parsing when dateTime is empty or null or df is null. A ParseException is
     * printed and also leaves -1. The formatter's own time zone decides the result, which is why
     * the zone overload sets one before calling here.
     */
    static final long getTimeStamp(String dateTime, SimpleDateFormat df, JoinPoint joinPoint) {

        long millis = -1;

        try {

            if (!TextUtils.isEmpty(dateTime) && df != null) {
                millis = df.parse(dateTime).getTime();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return millis;
    }

    /**
     * Goes through the public pattern overload, so the advice runs again with the full yyyy-MM-dd
     * HH:mm:ss pattern.
     */
    static final String getCurrentDate(JoinPoint joinPoint) {
        return getCurrentDate("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Negative millis give an empty string. Zero and above become a Date for the public
     * getFormatDate(Date), which adds another pass through the advice.
     */
    static final String getFormatDate(long time, JoinPoint joinPoint) {
        if (time < 0) {
            return "";
        } else {
            return getFormatDate(new Date(time));
        }
    }

    /**
     * SimpleDateFormat.format(Object) accepts a Number as epoch millis, so ms is passed without
     * wrapping it in a Date. A null or invalid pattern throws inside the try, so the caller gets
     * an empty string instead of an exception.
     */
    static final String dateFormat(long ms, String format, JoinPoint joinPoint) {
        try {
            return new SimpleDateFormat(format).format(ms);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Tags a yyyy-MM-dd HH:mm:ss string relative to local midnight. mill_total is the time elapsed
     * since midnight, so a gap no larger than mill_total is today and a gap below mill_total plus
     * one day is yesterday. At 10:00:00 mill_total is 36,000,000, and 23:00 the day before is
     * 39,600,000 back: above that, below 122,400,000, so it is yesterday. Empty input and any
     * exception, including a parse failure or a null context, give an empty string.
     */
    static final String getDateTag(Context context, String date,
                                   JoinPoint joinPoint) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long displaytime = bartDateFormat.parse(date).getTime();
            // 计算当前日期到00-00-00分的毫秒数
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            // The products use int arithmetic and are widened to long afterwards. The largest, 23
            // hours, is 82,800,000, which stays within int range.
            long mill_hour = hour * 60 * 60 * 1000;
            long mill_minute = minute * 60 * 1000;
            long mill_s = second * 1000;
            long mill_total = mill_hour + mill_minute + mill_s;
            long currentTime = calendar.getTimeInMillis();
            // 判断时间差的情况
            Date datetime = bartDateFormat.parse(date);
            String yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd").format(datetime);
            // 与当前日期同一天的也显示为今天
            if ((currentTime - displaytime) <= (mill_total)
                    || yyyyMMdd.equalsIgnoreCase(getCurrentDate("yyyy-MM-dd"))) {
                return context.getString(R.string.time_today);
            } else if ((currentTime - displaytime) < (mill_total + 24 * 60 * 60 * 1000)) {
                return context.getString(R.string.time_yesterday);
            } else {
                return new SimpleDateFormat("yyyy-MM-dd").format(datetime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Creates a new formatter on every call, in the device's default zone. An invalid pattern is
     * not caught here.
     */
    static final String getCurrentDate(String df, JoinPoint joinPoint) {
        return new SimpleDateFormat(df).format(new Date());
    }

    static final String dateFormat(long ms, JoinPoint joinPoint) {
        return dateFormat(ms, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Splits the gap to now, in seconds, into days, the remaining hours and the remaining minutes.
     * A gap under one day that is not negative shows as hours ago, else minutes ago, else just
     * now. Anything a day or older, or in the future, is formatted with format. For a gap of 5,400
     * seconds, days is 0, hours 1 and minutes 30, so the hours string is used with 1. An exception
     * such as a null context or bad pattern leaves the empty result.
     */
    static final String getDate(Context context, long time, String format,
                                JoinPoint joinPoint) {
        String result = "";
        try {
            Date date = new Date(time);
            // Integer division truncates, so a gap of 59.9 seconds counts as 59 seconds. With 0
            // minutes it lands in the just-now branch.
            long diff = (new Date().getTime() - date.getTime()) / 1000;
            long days = diff / (60 * 60 * 24);
            long hours = (diff % (60 * 60 * 24)) / (60 * 60);
            long minutes = (diff % (60 * 60)) / 60;
            long seconds = (diff % 60) / 60;
            if (days < 1 && diff >= 0) {
                if (hours > 0 && days == 0) {
                    result = context.getString(R.string.base_pre_num_hours, hours);
                } else if (minutes > 0 && hours == 0 && days == 0) {
                    result = context.getString(R.string.base_pre_num_minutes, minutes);
                } else {
                    result = context.getString(R.string.time_just_now);
                }
            } else {
                result = new SimpleDateFormat(format).format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(result)) {
            return result;
        } else {
            return "";
        }
    }

    /**
     * Uses the shared fullDateFormat, so the output follows that instance's pattern and time zone.
     */
    static final String getDate(Date date, JoinPoint joinPoint) {
        return fullDateFormat.format(date);
    }

    /**
     * Parses the input and the current time with the same pattern, so the gap is measured at that
     * pattern's precision. With format yyyy-MM-dd, today's date gives a gap of 0 and the input
     * comes back unchanged. The previous day gives 86,400 seconds, which is one day, and shows as
     * yyyy-MM-dd. A missing application instance or an empty date or format returns an empty
     * string.
     */
    static final String getDate(String date, String format, JoinPoint joinPoint) {
        Context context = BaseApplication.getInstance();
        if (null == context || TextUtils.isEmpty(date) || TextUtils.isEmpty(format)) {
            return "";
        }
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            Date displaytime = formatter.parse(date);
            Date currenttime = formatter.parse(getCurrentDate(format));
            long diff = (currenttime.getTime() - displaytime.getTime()) / 1000;
            long days = diff / (60 * 60 * 24);
            long hours = (diff % (60 * 60 * 24)) / (60 * 60);
            long minutes = (diff % (60 * 60)) / 60;
            long seconds = diff % 60;
            // A difference of zero returns the input string unchanged. A future date, or one a day
            // or more back, shows as yyyy-MM-dd.
            if (days < 1 && diff >= 0) {
                if (hours > 0 && days == 0) {
                    return context.getString(R.string.base_pre_num_hours, hours);
                } else if (minutes > 0 && hours == 0 && days == 0) {
                    return context.getString(R.string.base_pre_num_minutes, minutes);
                } else if (seconds > 0 && minutes == 0 && hours == 0 && days == 0) {
                    return context.getString(R.string.time_just_now);
                } else {
                    return date;
                }
            }
            return new SimpleDateFormat("yyyy-MM-dd").format(displaytime);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * True only when timeA is not earlier than timeB, num is not negative, and the whole days
     * between them, truncated, reach num. A gap of 1.9 days counts as 1, so num 2 gives false. num
     * 0 gives true for any such gap, including equal times.
     */
    static final boolean compareDate(long timeA, long timeB, int num,
                                     JoinPoint joinPoint) {
        if (timeA >= timeB && num >= 0) {
            // The long division runs before the cast, so the cast only narrows a whole-day count.
            int day = (int) Math.abs((timeA - timeB) / (24 * 60 * 60 * 1000L));
            return day >= num;
        }
        return false;
    }

    /**
     * Same rule as compareDate, counted in whole minutes. A gap of 150,000 ms is 2 minutes, so num
     * 3 gives false and num 2 gives true.
     */
    static final boolean compareTimeInMin(long timeA, long timeB, int num,
                                        JoinPoint joinPoint) {
        if (timeA >= timeB && num >= 0) {
            int minutes = (int) Math.abs((timeA - timeB) / (60 * 1000L));
            return minutes >= num;
        }
        return false;
    }

    /**
     * Parses yyyy-MM-dd HH:mm in the default zone and writes the year, a zero-padded MM-dd and a
     * zero-padded HH:mm into the caller's array. Month 3, day 5, hour 7 and minute 8 give "03-05"
     * and "07:08". The array is written only when it has at least three slots, and a parse failure
     * leaves it untouched.
     */
    static final void getTimeSpiliteMinute(String dateTime,
                                     String[] timeArray, JoinPoint joinPoint) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date new_date = sdf.parse(dateTime);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new_date);

            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to get the calendar month.
            int month = (calendar.get(Calendar.MONTH) + 1);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            StringBuilder MonthDate = new StringBuilder();
            // Padding is done by hand: for month 3 a "0" goes in before "3-" is appended, giving
            // "03-".
            if (month < 10) {
                MonthDate.append("0");
            }
            MonthDate.append(month + "-");
            if (day < 10) {
                MonthDate.append("0");
            }
            MonthDate.append(day);
            StringBuilder HourTime = new StringBuilder();
            if (hour < 10) {
                HourTime.append("0");
            }
            HourTime.append(hour +":");
            if (minute < 10) {
                HourTime.append("0");

            }
            HourTime.append(minute);

            // All three slots are written together, and only after every field has been computed,
            // so the array is never left half-filled.
            if (timeArray != null && timeArray.length >= 3) {
                timeArray[0] = year+"";
                timeArray[1] = MonthDate.toString();
                timeArray[2] = HourTime.toString();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as the minute split, but for a yyyy-MM-dd string and filling only two slots. A shorter
     * array or a parse failure leaves the array unchanged.
     */
    static final void getTimeSpiliteDay(String dateTime,
                                  String[] timeArray, JoinPoint joinPoint) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date new_date = sdf.parse(dateTime);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new_date);

            int year = calendar.get(Calendar.YEAR);
            int month = (calendar.get(Calendar.MONTH) + 1);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            StringBuilder MonthDate = new StringBuilder();
            if (month < 10) {
                MonthDate.append("0");
            }
            MonthDate.append(month + "-");
            if (day < 10) {
                MonthDate.append("0");
            }
            MonthDate.append(day);
            if (timeArray != null && timeArray.length >= 2) {
                timeArray[0] = year+"";
                timeArray[1] = MonthDate.toString();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fixes the zone to GMT+8 and goes through the public zone overload.
     */
    static final long getTimeStamp(String dateTime, JoinPoint joinPoint) {
        return getTimeStamp(dateTime, "GMT+8");
    }

	/**
	 * An empty or null zone name keeps the formatter's default zone. TimeZone.getTimeZone falls
	 * back to GMT for an ID it does not recognize, so an unknown zone parses as GMT rather than
	 * failing. Parsing, and the -1 result on failure, come from the formatter overload.
	 */
	static final long getTimeStamp(String dateTime, String timeZone, JoinPoint joinPoint) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (!TextUtils.isEmpty(timeZone)) {
			format.setTimeZone(TimeZone.getTimeZone(timeZone));
		}
		return getTimeStamp(dateTime, format);
	}

    /**
     * Builds a today, yesterday or tomorrow label followed by HH:mm, or else yyyy-MM-dd HH:mm,
     * from a yyyy-MM-dd HH:mm:ss string read in the default zone. No separator is added between
     * the label and the time here. Empty input gives an empty string, and the catch path falls
     * through to return prefix.
     */
    static final String getTextDate(Context context, String date, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        String prefix = "";
        try {
            SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long displaytime = bartDateFormat.parse(date).getTime();

            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            // 如果是今天
            if (DateUtils.isToday(displaytime)) {
                prefix = context.getString(R.string.time_today);
                return prefix + dateFormat.format(displaytime);
            }
            // 如果是昨天
            if (DateUtils.isToday(displaytime + DateUtils.DAY_IN_MILLIS)) {
                prefix = context.getString(R.string.time_yesterday);
                return prefix + dateFormat.format(displaytime);
            }
            // 如果是明天
            if (DateUtils.isToday(displaytime - DateUtils.DAY_IN_MILLIS)) {
                prefix = context.getString(R.string.time_tomorrow);
                return prefix + dateFormat.format(displaytime);
            }
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(displaytime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return prefix;
    }

    /**
     * Rejects an empty start or end before delegating to the public four-argument isValidTime with
     * the yyyy-MM-dd HH:mm:ss pattern and the Asia/Shanghai zone.
     */
    static final boolean isValidTime(String startTime, String endTime,
                                     JoinPoint joinPoint) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return false;
        }
        return isValidTime("yyyy-MM-dd HH:mm:ss", "Asia/Shanghai", startTime, endTime);

    }

    /**
     * True only while the current time is strictly before endTime, read as yyyy-MM-dd HH:mm:ss in
     * Asia/Shanghai. An empty endTime or any parse error returns false, so an unreadable end time
     * never counts as valid.
     */
    static final boolean isValidTime(String endTime, JoinPoint joinPoint) {
        if (!TextUtils.isEmpty(endTime)) {

            Date date2;
            long time2;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                date2 = sdf.parse(endTime);
                time2 = date2.getTime();

                long current = System.currentTimeMillis();
                return current < time2;


            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return false;
    }

    /**
     * Both strings are read with the same pattern and zone, so only their order matters. Equal
     * times give false, as does an empty input or a parse error in either one.
     */
    static final boolean compareTime(String fistTime, String secondTime,
                                     JoinPoint joinPoint) {
        if (!TextUtils.isEmpty(fistTime) && !TextUtils.isEmpty(secondTime)) {
            Date date1;
            Date date2;
            long time1;
            long time2;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                date1 = sdf.parse(fistTime);
                date2 = sdf.parse(secondTime);
                time1 = date1.getTime();
                time2 = date2.getTime();
                return time1 > time2;

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return false;

    }

    /**
     * Both ends are exclusive: a current time equal to startTime or endTime gives false, and so
     * does a start later than the end. Any exception, such as one from a null or invalid format or
     * an unparsable time, is printed and gives false. Unlike the two-argument overload, empty
     * strings are not checked first and fail at parsing.
     */
    static final boolean isValidTime(String format, String timeZone, 
    							     String startTime, String endTime,
    							     JoinPoint joinPoint) {
        Date date1;
        Date date2;
        long time1;
        long time2;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getTimeZone(timeZone));
            date1 = sdf.parse(startTime);
            date2 = sdf.parse(endTime);
            time1 = date1.getTime();
            time2 = date2.getTime();
            long current = System.currentTimeMillis();
            return current > time1 && current < time2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parses date with sourceFormat and prints it with destFormat, both in the default zone. Any
     * empty argument, a parse error or a bad pattern gives an empty string. DateFormat.parse need
     * not consume the whole string, so text after a matching prefix is ignored.
     */
    static final String getDateStr(String date, String sourceFormat, 
    		                       String destFormat, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(sourceFormat) || TextUtils.isEmpty(destFormat)) {
            return "";
        }
        try {
            SimpleDateFormat df = new SimpleDateFormat(sourceFormat);
            Date d = df.parse(date);
            return new SimpleDateFormat(destFormat).format(d);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Parses with the shared fullDateFormat and hands the Date to the public getFormatDate(Date).
     * Empty input gives an empty string, while an unparsable input comes back unchanged rather
     * than empty.
     */
    static final String getFormatDate(String date, JoinPoint joinPoint) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            return getFormatDate(fullDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Picks a label by elapsed milliseconds first, then by calendar days within 30 days, then by
     * year. At 23:00, a time of 22:00 the previous day is 25 hours back, past the one-day bucket,
     * and dayLong is 1, so it shows as yesterday with 22 and 00. Only IllegalArgumentException is
     * caught; any other exception, such as one from a missing application instance, leaves through
     * the public wrapper.
     */
    static final String getFormatDate(Date date, JoinPoint joinPoint) {

        Context context = BaseApplication.getInstance();
        try {
            Date currentTime = new Date();

            // 计算时间
            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.setTime(date);
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(currentTime);

            long timeToLong = currentTime.getTime() - date.getTime();
            // The day-of-year difference ignores the year. The 30-day branch corrects it when the
            // years differ.
            int dayLong = currentCalendar.get(Calendar.DAY_OF_YEAR) - dateCalendar.get(Calendar.DAY_OF_YEAR);
            int yearLong = currentCalendar.get(Calendar.YEAR) - dateCalendar.get(Calendar.YEAR);
            int hour = dateCalendar.get(Calendar.HOUR_OF_DAY);
            int minute = dateCalendar.get(Calendar.MINUTE);

            if (timeToLong < 60 * 1000L) { // 一分钟内
                return context.getString(R.string.base_just_now);
            } else if (timeToLong < 60 * 60 * 1000L) { // 一小时内
                // Integer division floors the count, so a time 119 seconds back shows as 1 minute.
                return context.getString(R.string.base_pre_num_minutes, timeToLong / (60 * 1000L));
            } else if (timeToLong < 24 * 60 * 60 * 1000L) { // 一天内
                // Likewise, a time 90 minutes back shows as 1 hour.
                return context.getString(R.string.base_pre_num_hours, timeToLong / (60 * 60 * 1000L));
            } else if (timeToLong < 30 * 24 * 60 * 60 * 1000L) { // 30天内
                // Reached for a gap of at least one day and under 30 days. The limit's int product
                // 2,592,000 is multiplied by 1000L, so 2,592,000,000 is computed in long
                // arithmetic, beyond int range.
                boolean yestoday = false;
                boolean benforeyestday = false;
                // Length of the date's own year, 365 or 366, used only when the years differ.
                int daysInDateYear = dateCalendar.getActualMaximum(Calendar.DAY_OF_YEAR);

                // Same year: the day-of-year difference is the calendar-day distance, so 1 means
                // yesterday and 2 the day before.
                if (yearLong <= 0) {
                    yestoday = dayLong == 1;
                    benforeyestday = dayLong == 2;
                } else {
                    // When the years differ, dayLong is negative. Adding the length of the date's
                    // year turns its last day, seen on the first day of the next year, into 1,
                    // which means yesterday.
                    yestoday = dayLong + daysInDateYear == 1;
                    benforeyestday = dayLong + daysInDateYear == 2;
                }

                String mRealHour;
                String mRealMinute;

                // The date's own hour and minute are padded to two digits for the resource
                // strings, so 9:05 becomes "09" and "05".
                if (hour < 10) {
                    mRealHour = "0" + hour;
                } else {
                    mRealHour = "" + hour;
                }

                if (minute < 10) {
                    mRealMinute = "0" + minute;
                } else {
                    mRealMinute = "" + minute;
                }

                if (yestoday) { // 昨天
                    return context.getString(R.string.base_yesterday_time,
                            mRealHour, mRealMinute);
                } else if (benforeyestday) { //前天
                    return context.getString(R.string.base_before_yesterday,
                            mRealHour, mRealMinute);
                } else { //前天之前
                    // The day count shown is the calendar-day difference, with the same year-length
                    // shift when the count crosses a year end.
                    return context.getString(R.string.base_pre_numdays, dayLong < 0 ? dayLong + daysInDateYear
                            : dayLong);
                }
            } else if (yearLong <= 0) { // 一年以内
                // Beyond 30 days the time of day is dropped, and a date whose year is not earlier
                // than now's shows as MM-dd.
                return monthDayFormat.format(dateCalendar.getTime());
            } else {
                // A date from an earlier year shows as yy-MM-dd.
                return shortDateFormat.format(dateCalendar.getTime());
            }
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
            return "";
        }
    }

    /**
     * Creates a Factory tied to this class and one method-execution StaticPart for each public
     * overload. Each signature lists the parameter types and parameter names, joined by colons,
     * and the return type. Overloads with the same name are told apart only by their type lists,
     * which follow the argument order each wrapper passes to makeJP. Some recorded names, such as
     * newTime:oldTime:interval or dateStr, differ from this file's parameter names.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TimeUtil.java", TimeUtil.class);
        currentDatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getCurrentDate", "com.netease.util.j.ae", "", "", "", "java.lang.String"),
                46);
        currentDateWithPatternPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getCurrentDate", "com.netease.util.j.ae", "java.lang.String", "format", "",
                        "java.lang.String"), 50);
        dateFormatWithPatternPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "dateFormat", "com.netease.util.j.ae", "long:java.lang.String", "ms:format",
                        "", "java.lang.String"), 266);
        compareDatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "compareDate", "com.netease.util.j.ae", "long:long:int",
                        "newTime:oldTime:interval", "", "boolean"), 282);
        compareTimeInMinPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "compareTimeInMin", "com.netease.util.j.ae", "long:long:int",
                        "newTime:oldTime:interval", "", "boolean"), 291);
        fixedTimeInMillisPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getFixedTimeInMillis", "com.netease.util.j.ae", "int:int:int:int",
                        "addDays:hour:minute:second", "", "long"), 309);
        timeSplitMinutePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTimeSpiliteMinute", "com.netease.util.j.ae",
                        "java.lang.String:[Ljava.lang.String;", "dateTime:timeArray", "", "void"), 329);
        timeSplitDayPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTimeSpiliteDay", "com.netease.util.j.ae",
                        "java.lang.String:[Ljava.lang.String;", "dateTime:timeArray", "", "void"), 362);
        timeStampPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTimeStamp", "com.netease.util.j.ae", "java.lang.String", "dateTime", "",
                        "long"), 384);
        timeStampWithZonePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTimeStamp", "com.netease.util.j.ae", "java.lang.String:java.lang.String",
                        "dateTime:timeZone", "", "long"), 388);
        timeStampWithFormatPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTimeStamp", "com.netease.util.j.ae",
                        "java.lang.String:java.text.SimpleDateFormat", "dateTime:df", "", "long"), 396);
        textDatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getTextDate", "com.netease.util.j.ae",
                        "android.content.Context:java.lang.String", "context:date", "", "java.lang.String"), 412);
        dateFromDatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDate", "com.netease.util.j.ae", "java.util.Date", "date", "",
                        "java.lang.String"), 55);
        validTimePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isValidTime", "com.netease.util.j.ae", "java.lang.String:java.lang.String",
                        "startTime:endTime", "", "boolean"), 451);
        validTimeWithFormatPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isValidTime", "com.netease.util.j.ae",
                        "java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                        "format:timeZone:startTime:endTime", "", "boolean"), 464);
        validEndTimePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "isValidTime", "com.netease.util.j.ae", "java.lang.String", "endTime", "",
                        "boolean"), 489);
        compareTimePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "compareTime", "com.netease.util.j.ae", "java.lang.String:java.lang.String",
                        "fistTime:secondTime", "", "boolean"), 511);
        dateStrPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDateStr", "com.netease.util.j.ae",
                        "java.lang.String:java.lang.String:java.lang.String", "date:sourceFormat:destFormat", "",
                        "java.lang.String"), 532);
        formatDateFromMillisPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getFormatDate", "com.netease.util.j.ae", "long", "time", "",
                        "java.lang.String"), 62);
        formatDateFromStringPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getFormatDate", "com.netease.util.j.ae", "java.lang.String", "dateStr", "",
                        "java.lang.String"), 70);
        formatDateFromDatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getFormatDate", "com.netease.util.j.ae", "java.util.Date", "date", "",
                        "java.lang.String"), 83);
        dateFromStringPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDate", "com.netease.util.j.ae", "java.lang.String:java.lang.String",
                        "date:format", "", "java.lang.String"), 149);
        dateFromMillisPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDate", "com.netease.util.j.ae",
                        "android.content.Context:long:java.lang.String", "context:time:format", "", "java.lang.String"), 185);
        dateTagPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getDateTag", "com.netease.util.j.ae",
                        "android.content.Context:java.lang.String", "context:date", "", "java.lang.String"), 221);
        dateFormatPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "dateFormat", "com.netease.util.j.ae", "long", "ms", "", "java.lang.String"),
                254);
    }

    // 以非受检方式重新抛出环绕通知中的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so this unchecked cast lets a
        // checked Throwable be thrown without a throws clause. The method never returns; its
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Carries the four boxed ints and then the join point. run ignores its argument array, calls
     * the implementation with the stored state, and boxes the long result for the advice.
     */
    static class FixedTimeInMillisClosure extends AroundClosure {
        public FixedTimeInMillisClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.longObject(getFixedTimeInMillis(Conversions.intValue(state[0]), Conversions.intValue(state[1]), Conversions.intValue(state[2]), Conversions.intValue(state[3]), (JoinPoint) state[4]));
        }
    }

    /**
     * state holds the string, the formatter and the join point, and the long result is boxed for
     * the advice.
     */
    static class TimeStampWithFormatClosure extends AroundClosure {
        public TimeStampWithFormatClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.longObject(getTimeStamp((String) state[0], (SimpleDateFormat) state[1], (JoinPoint) state[2]));
        }
    }

    /**
     * Holds only the join point, which is passed on to the no-argument implementation.
     */
    static class CurrentDateClosure extends AroundClosure {
        public CurrentDateClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getCurrentDate((JoinPoint) state[0]);
        }
    }

    /**
     * state[0] is the boxed millis and state[1] the join point, the order the public
     * getFormatDate(long) packs them.
     */
    static class FormatDateFromMillisClosure extends AroundClosure {
        public FormatDateFromMillisClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getFormatDate(Conversions.longValue(state[0]), (JoinPoint) state[1]);
        }
    }

    /**
     * Reads the boxed ms, the pattern and the join point in the order dateFormat(long, String)
     * packs them.
     */
    static class DateFormatWithPatternClosure extends AroundClosure {
        public DateFormatWithPatternClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return dateFormat(Conversions.longValue(state[0]), (String) state[1], (JoinPoint) state[2]);
        }
    }

    /**
     * The four-slot state mirrors getDate(Context, long, String): context, boxed time, pattern,
     * join point.
     */
    static class DateFromMillisClosure extends AroundClosure {
        public DateFromMillisClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getDate((Context) state[0], Conversions.longValue(state[1]), (String) state[2], (JoinPoint) state[3]);
        }
    }

    /**
     * Passes context and the date string on unchanged; the implementation does its own empty
     * check.
     */
    static class DateTagClosure extends AroundClosure {
        public DateTagClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getDateTag((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        }
    }

    /**
     * The stored pattern string is passed on as is, so its validity is checked only when the
     * implementation builds the formatter.
     */
    static class CurrentDateWithPatternClosure extends AroundClosure {
        public CurrentDateWithPatternClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getCurrentDate((String) state[0], (JoinPoint) state[1]);
        }
    }

    /**
     * The Date is held by reference in the state array and formatted only when run executes.
     */
    static class DateFromDateClosure extends AroundClosure {
        public DateFromDateClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getDate((Date) state[0], (JoinPoint) state[1]);
        }
    }

    /**
     * Forwards the date and pattern strings to the implementation that reads the application
     * instance for its resources.
     */
    static class DateFromStringClosure extends AroundClosure {
        public DateFromStringClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getDate((String) state[0], (String) state[1], (JoinPoint) state[2]);
        }
    }

    /**
     * Returns null because the implementation is void. Results reach the caller through timeArray,
     * which the state holds by reference, so the caller's own array is the one filled.
     */
    static class TimeSplitMinuteClosure extends AroundClosure {
        public TimeSplitMinuteClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            getTimeSpiliteMinute((String) state[0], (String[]) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * Boxes the boolean with Conversions.booleanObject so the advice sees an Object, which the
     * wrapper unboxes again.
     */
    static class CompareDateClosure extends AroundClosure {
        public CompareDateClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(compareDate(Conversions.longValue(state[0]), Conversions.longValue(state[1]), Conversions.intValue(state[2]), (JoinPoint) state[3]));
        }
    }

    /**
     * Same shape as CompareDateClosure, with the minute-based implementation.
     */
    static class CompareTimeInMinClosure extends AroundClosure {
        public CompareTimeInMinClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(compareTimeInMin(Conversions.longValue(state[0]), Conversions.longValue(state[1]), Conversions.intValue(state[2]), (JoinPoint) state[3]));
        }
    }

    /**
     * Same void pattern as TimeSplitMinuteClosure, for the two-slot day split.
     */
    static class TimeSplitDayClosure extends AroundClosure {
        public TimeSplitDayClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            getTimeSpiliteDay((String) state[0], (String[]) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    /**
     * Calls the GMT+8 implementation, which re-enters the public zone overload.
     */
    static class TimeStampClosure extends AroundClosure {
        public TimeStampClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.longObject(getTimeStamp((String) state[0], (JoinPoint) state[1]));
        }
    }

    /**
     * The zone name in state[1] may be empty, which keeps the default zone.
     */
    static class TimeStampWithZoneClosure extends AroundClosure {
        public TimeStampWithZoneClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.longObject(getTimeStamp((String) state[0], (String) state[1], (JoinPoint) state[2]));
        }
    }

    /**
     * Unboxes the millis and calls the fixed-pattern implementation.
     */
    static class DateFormatClosure extends AroundClosure {
        public DateFormatClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return dateFormat(Conversions.longValue(state[0]), (JoinPoint) state[1]);
        }
    }

    /**
     * Forwards context and date to the today, yesterday and tomorrow labelling.
     */
    static class TextDateClosure extends AroundClosure {
        public TextDateClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getTextDate((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        }
    }

    /**
     * Calls the two-string implementation, which re-enters the public four-argument check.
     */
    static class ValidTimeClosure extends AroundClosure {
        public ValidTimeClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isValidTime((String) state[0], (String) state[1], (JoinPoint) state[2]));
        }
    }

    /**
     * Unpacks format, zone, start and end in the order the four-argument wrapper packs them, then
     * the join point.
     */
    static class ValidTimeWithFormatClosure extends AroundClosure {
        public ValidTimeWithFormatClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isValidTime((String) state[0], (String) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]));
        }
    }

    /**
     * Calls the end-only check and boxes its boolean.
     */
    static class ValidEndTimeClosure extends AroundClosure {
        public ValidEndTimeClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(isValidTime((String) state[0], (JoinPoint) state[1]));
        }
    }

    /**
     * Forwards both times in order, since the result is true only when the first is later.
     */
    static class CompareTimeClosure extends AroundClosure {
        public CompareTimeClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return Conversions.booleanObject(compareTime((String) state[0], (String) state[1], (JoinPoint) state[2]));
        }
    }

    /**
     * Forwards date, sourceFormat and destFormat in that order; swapping the two patterns would
     * parse with the wrong one.
     */
    static class DateStrClosure extends AroundClosure {
        public DateStrClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getDateStr((String) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        }
    }

    /**
     * Forwards the string form, which re-enters getFormatDate(Date) through its public wrapper.
     */
    static class FormatDateFromStringClosure extends AroundClosure {
        public FormatDateFromStringClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getFormatDate((String) state[0], (JoinPoint) state[1]);
        }
    }

    /**
     * Forwards the Date to the implementation that picks the relative label.
     */
    static class FormatDateFromDateClosure extends AroundClosure {
        public FormatDateFromDateClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            return getFormatDate((Date) state[0], (JoinPoint) state[1]);
        }
    }
}
