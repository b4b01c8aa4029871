/*
 * Date helpers for comparing calendar days, offsetting the current date by days, formatting with
 * null checks, and normalising a date string by parsing and reformatting it with one formatter.
 */
package th.co.veltetor.nmlprodelivery.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtil {

    /**
     * Checking whether a given timestamp is same day as the other date
     */
    public static boolean isSameDay(Date left, Date right) {
        // Both dates are rendered as day, month and year in the default time zone, so 23:59 and
        // 00:01 of the next day differ.
        final SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy", Locale.US);
        final String time1 = format.format(left);
        final String time2 = format.format(right);
        return time1.equals(time2);
    }

    /**
     * Get date with offset by Calendar.DAY_OF_YEAR
     */
    public static Date getDateOffsetByDay(int offsets) {
        // Starts from the current moment and keeps its time of day; negative offsets move
        // backwards.
        final Calendar calendar = GregorianCalendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, offsets);
        return calendar.getTime();
    }

    public static String format(SimpleDateFormat formatter, Date date) {
        if (date == null) {
            return "";
        }
        if (formatter == null) {
            return "";
        }
        return formatter.format(date);
    }

    /**
     * Parsing and formatting share one pattern, so a default lenient dd/MM/yyyy formatter turns
     * "32/01/2020" into "01/02/2020". Null or empty input gives "", and unparseable text is
     * returned unchanged.
     */
    public static String getDateFormat(SimpleDateFormat formatter, String originalDate) {
        if (originalDate == null || originalDate.isEmpty()) {
            return "";
        }
        try {
            Date date1 = formatter.parse(originalDate);
            return formatter.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
            return originalDate;
        }
    }
}
