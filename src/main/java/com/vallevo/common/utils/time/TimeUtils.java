package com.vallevo.common.utils.time;

import android.content.Context;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import com.vallevo.common.R;

import org.c.a.e_2;
import org.c.a.f_2;
import org.c.a.r;
import org.c.a.u;

/**
 * Every formatter reads appContext, so setContext must be called before any method that builds a
 * string.
 */
public final class TimeUtils {
    public static final int millisPerSecond = 1000;

    protected static Context appContext = null;

    public static void setContext(Context context) {
        appContext = context;
    }

    private TimeUtils() {
        // do nothing
    }

    /**
     * Checks the largest unit first and takes each lower unit modulo its range, so 1 day 26 hours
     * 70 minutes shows as 1 day 2 hours 10 minutes. Five minutes or less counts as now, and a
     * zero-length period counts as past.
     */
    public static String getTimeAgo(u start, u end) {
        e_2 period = e_2.a(start, end);
        if (period.c()) {
            return appContext.getString(R.string.text_time_past);
        } else if (period.h() > 0) {
            return period.h() + appContext.getString(R.string.text_time_day)
                    + period.i() % 24
                    + appContext.getString(R.string.text_time_hour)
                    + period.j() % 60
                    + appContext.getString(R.string.text_time_minute);
        } else if (period.i() > 0) {
            return period.i() + appContext.getString(R.string.text_time_hour)
                    + period.j() % 60
                    + appContext.getString(R.string.text_time_minute);
        } else if (period.j() > 5) {
            return period.j() + appContext.getString(R.string.text_time_minute);
        } else {
            return appContext.getString(R.string.text_time_now);
        }
    }

    /**
     * Arguments are in the opposite order from getTimeAgo: the period runs from time to timeNow.
     * Under one minute reads as just now, under an hour gives minutes, under a day gives the clock
     * time, under two days uses the two-day format, and anything older gets the full date.
     */
    public static String getRecentDate(u timeNow, u time) {
        e_2 period = e_2.a(time, timeNow);
        if (period.c() || period.b() || period.j() < 1) {
            return appContext.getString(R.string.text_time_just_now);
        } else if (period.i() < 1) {
            return String.format(appContext.getString(R.string.text_time_within_an_hour_formatter),
                    period.j());
        } else if (period.h() < 1) {
            return String.format(appContext.getString(R.string.text_time_duration_mmss_formatter),
                    time.m(), time.n());
        } else if (period.h() < 2) {
            return String.format(appContext.getString(R.string.text_time_within_two_days_formatter),
                    time.m(), time.n());
        }
        return String.format(appContext.getString(R.string.text_time_past_formatter),
                time.g() % 100, time.h(), time.j(), time.m(), time.n());
    }

    /**
     * The period runs from end to start, so start must be the later instant for this to return
     * true. Units other than days, hours, minutes and seconds always return false.
     */
    public static boolean isAtLeast(u start, u end, TimeUnit timeUnit, int count) {
        e_2 period = e_2.a(end, start);
        if (period.c() || period.b()) {
            return false;
        } else {
            if (timeUnit == TimeUnit.DAYS) {
                return period.h() >= count;
            } else if (timeUnit == TimeUnit.HOURS) {
                return period.i() >= count;
            } else if (timeUnit == TimeUnit.MINUTES) {
                return period.j() >= count;
            } else if (timeUnit == TimeUnit.SECONDS) {
                // Divides by millisPerSecond, so k() here is read as milliseconds.
                return period.k() / millisPerSecond >= count;
            }
        }
        return false;
    }

    public static String getDurationText(u start, u end) {
        e_2 period = e_2.a(start, end);
        // A period for which c() is true prints as 00:00.
        if (period.c()) {
            return "00:00";
        }
        // The hours field is only added when hours are non-zero. Hours are taken modulo 24, so a
        // 25-hour span shows as 01.
        if (period.i() == 0) {
            return String.format(appContext.getString(R.string.text_time_duration_mmss_formatter),
                    period.j() % 60, period.d() % 60);
        } else {
            return String.format(appContext.getString(R.string.text_time_duration_hhmmss_formatter),
                    period.i() % 24, period.j() % 60, period.d() % 60);
        }
    }

    /**
     * @param progress 进度为秒数
     * @return mm:ss 或 hh:mm:ss
     */
    public static String formatSeconds(int progress) {
        // For example, 3725 seconds gives hour 1, minute 2, second 5. The hour is later taken
        // modulo 24, so 90000 seconds (25 h) prints with hour 1.
        int hour = progress / 3600;
        int minute = progress % 3600 / 60;
        int second = progress % 3600 % 60;
        if (hour == 0) {
            return String.format(appContext.getString(R.string.text_time_duration_mmss_formatter),
                    minute % 60, second % 60);
        } else {
            return String.format(appContext.getString(R.string.text_time_duration_hhmmss_formatter),
                    hour % 24, minute % 60, second % 60);
        }
    }

    /**
     * The year is left out only when both instants fall in the same year.
     */
    public static String getDateText(u timeNow, u time) {
        if (timeNow.g() == time.g()) {
            return String.format(appContext.getString(R.string.simple_date_str_without_year_formatter),
                    time.h(), time.j());
        } else {
            return String.format(appContext.getString(R.string.simple_date_str_with_year_formatter),
                    time.g(), time.h(), time.j());
        }
    }

    /**
     * Compares k() values: equal means the same day, and one less means the day before. Any other
     * day, including a later one, falls back to the date plus the time.
     */
    public static String getDateTimeText(u timeNow, u time) {
        if (time.k() == timeNow.k()) { // within one day
            return String.format(appContext.getString(R.string.text_time_duration_mmss_formatter),
                    time.m(), time.n());
        } else if (time.k() + 1 == timeNow.k()) { // within two days
            return String.format(appContext.getString(R.string.text_time_within_two_days_formatter),
                    time.m(), time.n());
        } else {
            return getDateText(timeNow, time)
                    + " "
                    + String.format(appContext.getString(R.string.text_time_duration_mmss_formatter),
                    time.m(), time.n());
        }
    }

    public static String getDateString(u time) {
        return String.format(appContext.getString(R.string.simple_date_str_split_formatter),
                time.g(), time.h(), time.j());
    }

    public static String getDateTimeString(u time) {
        return String.format(appContext.getString(R.string.simple_date_str_split_with_hour_formatter),
                time.g(), time.h(), time.j(), time.m(), time.n());
    }

    public static String getDayText(u timeNow, u time) {
        // Checks yesterday before today. Other days, including future ones, get the full date and
        // time.
        if (time.k() + 1 == timeNow.k()) { // within two days
            return String.format(appContext.getString(R.string.text_time_within_two_days_formatter),
                    time.m(), time.n());
        } else if (time.k() == timeNow.k()) {
            return String.format(appContext.getString(R.string.text_time_today_formatter),
                    time.m(), time.n());
        } else {
            return getDateTimeString(time);
        }
    }

    public static u toDateTime(Date date) {
        return TimeUtils.fromMillis(date.getTime());
    }

    /**
     * Builds the value in the zone returned by r.a().
     */
    public static u fromMillis(long time) {
        return u.a(f_2.b(time),
                r.a());
    }

}
