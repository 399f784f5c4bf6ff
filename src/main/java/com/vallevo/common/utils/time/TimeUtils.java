/*
 * Formats ZonedDateTime values and durations into localized text by filling string resources from
 * the static appContext, and compares or builds times. setContext must run before any method that
 * reads a string resource, since appContext starts null; isAtLeast, toDateTime and fromMillis need
 * no context. Durations come from Duration.between and are cut into whole days, hours and minutes
 * by truncation.
 */
package com.vallevo.common.utils.time;

import android.content.Context;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import com.vallevo.common.R;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public final class TimeUtils {
    public static final int millisPerSecond = 1000;

    protected static Context appContext = null;

    public static void setContext(Context context) {
        appContext = context;
    }

    private TimeUtils() {
        // do nothing
    }

    public static String getTimeAgo(ZonedDateTime start, ZonedDateTime end) {
        // Measured from start to end, so an end before start gives a negative period that falls
        // through to the last branch.
        Duration period = Duration.between(start, end);
        if (period.isZero()) {
            return appContext.getString(R.string.text_time_past);
        } else if (period.toDays() > 0) {
            // Example: 1 day 3 h 20 min prints "1", the day text, "3", the hour text, "20", the
            // minute text; the modulo keeps hours under 24 and minutes under 60.
            return period.toDays() + appContext.getString(R.string.text_time_day)
                    + period.toHours() % 24
                    + appContext.getString(R.string.text_time_hour)
                    + period.toMinutes() % 60
                    + appContext.getString(R.string.text_time_minute);
        } else if (period.toHours() > 0) {
            return period.toHours() + appContext.getString(R.string.text_time_hour)
                    + period.toMinutes() % 60
                    + appContext.getString(R.string.text_time_minute);
        } else if (period.toMinutes() > 5) {
            // Reached only above 5 minutes, so 6 minutes prints "6" followed by the minute text.
            return period.toMinutes() + appContext.getString(R.string.text_time_minute);
        } else {
            // Five minutes or less, including a non-zero span of a few seconds, gives the now
            // text.
            return appContext.getString(R.string.text_time_now);
        }
    }

    public static String getRecentDate(ZonedDateTime timeNow, ZonedDateTime time) {
        // Measured from time to timeNow, so a time in the future is negative and reads as just
        // now, like anything under one minute.
        Duration period = Duration.between(time, timeNow);
        if (period.isZero() || period.isNegative() || period.toMinutes() < 1) {
            return appContext.getString(R.string.text_time_just_now);
        } else if (period.toHours() < 1) {
            // Minutes are truncated, so 59 min 59 s fills the formatter with 59.
            return String.format(appContext.getString(R.string.text_time_within_an_hour_formatter),
                    period.toMinutes());
        } else if (period.toDays() < 1) {
            // From one hour up to a day this shows the clock time of time itself, not the elapsed
            // amount, by feeding its hour and minute to the mm:ss formatter.
            return String.format(appContext.getString(R.string.text_time_duration_mmss_formatter),
                    time.getHour(), time.getMinute());
        } else if (period.toDays() < 2) {
            return String.format(appContext.getString(R.string.text_time_within_two_days_formatter),
                    time.getHour(), time.getMinute());
        }
        // Two days or more: the year is reduced modulo 100, so a four-digit year keeps its last
        // two digits, followed by month, day, hour and minute.
        return String.format(appContext.getString(R.string.text_time_past_formatter),
                time.getYear() % 100, time.getMonthValue(), time.getDayOfMonth(), time.getHour(), time.getMinute());
    }

    public static boolean isAtLeast(ZonedDateTime start, ZonedDateTime end, TimeUnit timeUnit, int count) {
        // The argument order is reversed, so the period is start minus end; the result can be true
        // only when start is later than end, and equal or earlier returns false at once.
        Duration period = Duration.between(end, start);
        if (period.isZero() || period.isNegative()) {
            return false;
        } else {
            if (timeUnit == TimeUnit.DAYS) {
                // Units are whole and truncated: 47 hours gives toDays() of 1, so a count of 2
                // fails.
                return period.toDays() >= count;
            } else if (timeUnit == TimeUnit.HOURS) {
                return period.toHours() >= count;
            } else if (timeUnit == TimeUnit.MINUTES) {
                return period.toMinutes() >= count;
            } else if (timeUnit == TimeUnit.SECONDS) {
                // Divides by millisPerSecond, so toMillis() here is read as milliseconds.
                return period.toMillis() / millisPerSecond >= count;
            }
        }
        // Reached for any TimeUnit other than the four checked, such as MILLISECONDS.
        return false;
    }

    public static String getDurationText(ZonedDateTime start, ZonedDateTime end) {
        Duration period = Duration.between(start, end);
        // A period for which isZero() is true prints as 00:00.
        if (period.isZero()) {
            return "00:00";
        }
        // Under one hour only minutes and seconds are shown; for example, 75 s gives 1 and 15.
        if (period.toHours() == 0) {
            return String.format(appContext.getString(R.string.text_time_duration_mmss_formatter),
                    period.toMinutes() % 60, period.getSeconds() % 60);
        } else {
            // Hours wrap at 24: a 25-hour span prints hour 1, then minutes and seconds, each
            // modulo 60.
            return String.format(appContext.getString(R.string.text_time_duration_hhmmss_formatter),
                    period.toHours() % 24, period.toMinutes() % 60, period.getSeconds() % 60);
        }
    }

    /**
     * @param progress 进度为秒数
     * @return mm:ss 或 hh:mm:ss
     */
    public static String formatSeconds(int progress) {
        // Splits seconds into parts: 3725 gives hour 1, minute 2, second 5 and takes the hour
        // branch, while 125 gives 0, 2, 5 and takes the mm:ss branch.
        int hour = progress / 3600;
        int minute = progress % 3600 / 60;
        int second = progress % 3600 % 60;
        if (hour == 0) {
            return String.format(appContext.getString(R.string.text_time_duration_mmss_formatter),
                    minute % 60, second % 60);
        } else {
            // hour has no upper bound, so the modulo makes 90000 seconds (25 hours) print as hour
            // 1.
            return String.format(appContext.getString(R.string.text_time_duration_hhmmss_formatter),
                    hour % 24, minute % 60, second % 60);
        }
    }

    public static String getDateText(ZonedDateTime timeNow, ZonedDateTime time) {
        // Only the year is compared, so any date in timeNow's year omits the year, whether it is
        // past or future.
        if (timeNow.getYear() == time.getYear()) {
            return String.format(appContext.getString(R.string.simple_date_str_without_year_formatter),
                    time.getMonthValue(), time.getDayOfMonth());
        } else {
            return String.format(appContext.getString(R.string.simple_date_str_with_year_formatter),
                    time.getYear(), time.getMonthValue(), time.getDayOfMonth());
        }
    }

    /**
     * Compares calendar dates: equal means the same day, and one day earlier means the day before.
     * Any other day, including a later one, falls back to the date plus the time.
     */
    public static String getDateTimeText(ZonedDateTime timeNow, ZonedDateTime time) {
        if (time.toLocalDate().equals(timeNow.toLocalDate())) { // within one day
            return String.format(appContext.getString(R.string.text_time_duration_mmss_formatter),
                    time.getHour(), time.getMinute());
        } else if (time.toLocalDate().plusDays(1).equals(timeNow.toLocalDate())) { // within two days
            return String.format(appContext.getString(R.string.text_time_within_two_days_formatter),
                    time.getHour(), time.getMinute());
        } else {
            // Any other day joins the date text from getDateText, a space, and the clock time.
            return getDateText(timeNow, time)
                    + " "
                    + String.format(appContext.getString(R.string.text_time_duration_mmss_formatter),
                    time.getHour(), time.getMinute());
        }
    }

    public static String getDateString(ZonedDateTime time) {
        return String.format(appContext.getString(R.string.simple_date_str_split_formatter),
                time.getYear(), time.getMonthValue(), time.getDayOfMonth());
    }

    public static String getDateTimeString(ZonedDateTime time) {
        return String.format(appContext.getString(R.string.simple_date_str_split_with_hour_formatter),
                time.getYear(), time.getMonthValue(), time.getDayOfMonth(), time.getHour(), time.getMinute());
    }

    public static String getDayText(ZonedDateTime timeNow, ZonedDateTime time) {
        // The yesterday check comes first, but the two checks cannot both hold; any later day, or
        // any day before yesterday, falls back to the full date and time.
        if (time.toLocalDate().plusDays(1).equals(timeNow.toLocalDate())) { // within two days
            return String.format(appContext.getString(R.string.text_time_within_two_days_formatter),
                    time.getHour(), time.getMinute());
        } else if (time.toLocalDate().equals(timeNow.toLocalDate())) {
            return String.format(appContext.getString(R.string.text_time_today_formatter),
                    time.getHour(), time.getMinute());
        } else {
            return getDateTimeString(time);
        }
    }

    public static ZonedDateTime toDateTime(Date date) {
        // Goes through the date's epoch milliseconds, so the result is in the system default zone
        // chosen by fromMillis.
        return TimeUtils.fromMillis(date.getTime());
    }

    /**
     * Builds the value in the zone returned by ZoneId.systemDefault().
     */
    public static ZonedDateTime fromMillis(long time) {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(time),
                ZoneId.systemDefault());
    }

}
