/*
 * Converts timestamp strings between a UTC ISO form, a "yyyy-MM-dd HH:mm:ss" form in the "IST"
 * zone and caller-chosen display formats, and measures the gap between two such strings in
 * seconds. Each call builds fresh SimpleDateFormat objects. Parse failures are printed, not
 * thrown: the converters return null or an empty string, and diff returns 0.
 */
package co.lorrefen.study.trend1.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtil {

    /**
     * Returns the converted text, or null when parsing fails; successful results are also printed
     * to standard output.
     */
    public static String convertUTC2IST(String inputTime) {
        // The "+00:00" is matched as literal text, so input with any other offset fails to parse.
        // inputFormat parses in UTC and outputFormat formats in "IST".
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss+00:00";
        String outputPattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        outputFormat.setTimeZone(TimeZone.getTimeZone("IST"));

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(inputTime);
            str = outputFormat.format(date);
            System.out.println("IST Time: " + str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Same input rule as convertUTC2IST; an invalid dateFormat pattern makes the SimpleDateFormat
     * constructor throw IllegalArgumentException, which is not caught here.
     */
    public static String convertUTC2Display(String inputTime, String dateFormat) {
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss+00:00";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date date = null;
        String str = null;

        try {
            // Parsed in UTC, then formatted in "IST". Returns null on parse failure.
            date = inputFormat.parse(inputTime);
            SimpleDateFormat outputFormat = new SimpleDateFormat(dateFormat);
            outputFormat.setTimeZone(TimeZone.getTimeZone("IST"));
            str = outputFormat.format(date);
            System.out.println("IST Time: " + str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Day-month-year shorthand: "yyyy-MM-dd HH:mm:ss" input comes out as "dd-MM-yyyy", which drops
     * the time.
     */
    public static String convertDBDateToUIDate(String databaseDate) {
        return convertDBDateToUIDate(databaseDate, "dd-MM-yyyy");
    }

    /**
     * Reads the database date in "IST", the zone currentDate uses, and formats it there, so the
     * stored date shows unchanged. Returns "" on parse failure.
     */
    public static String convertDBDateToUIDate(String databaseDate, String format) {
        String uiDate = "";
        try {
            String inputPattern = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            inputFormat.setTimeZone(TimeZone.getTimeZone("IST"));
            Date date = inputFormat.parse(databaseDate);
            SimpleDateFormat outputFormat = new SimpleDateFormat(format);
            outputFormat.setTimeZone(TimeZone.getTimeZone("IST"));
            uiDate = outputFormat.format(date);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return uiDate;
    }

    /**
     * Uses the same pattern and zone as the database-style strings, so its result can be passed
     * straight to diff or convertDBDateToUIDate.
     */
    public static String currentDate() {
        Calendar cal = Calendar.getInstance();
        String outputPattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        outputFormat.setTimeZone(TimeZone.getTimeZone("IST"));
        String currentDate = outputFormat.format(cal.getTime());
        System.out.println("Current Time: " + currentDate);
        return currentDate;
    }

    /**
     * Returns date2 minus date1 in whole seconds, negative when date2 is earlier, and 0 when
     * either string fails to parse, the same as for equal times. Both strings are read in the
     * device's default zone, not "IST".
     */
    public static long diff(String date1, String date2) {
        long difference_In_Seconds_All = 0;
        String outputPattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date dateObject1;
        Date dateObject2;

        try {
            dateObject1 = outputFormat.parse(date1);
            dateObject2 = outputFormat.parse(date2);

            // Raw millisecond gap; the Years to Seconds parts below only feed the log line.
            long difference = dateObject2.getTime() - dateObject1.getTime();

            // Worked case: a gap of 3,723,000 ms gives Hours 1, Minutes 2, Seconds 3 and 3723 in
            // total; days and Years are counted in 365-day years.
            long Seconds = (difference / 1000l) % 60;
            long Minutes = (difference / (1000l * 60)) % 60;
            long Hours = (difference / (1000l * 60 * 60)) % 24;
            long Years = difference / (1000l * 60 * 60 * 24 * 365);
            long days = (difference / (1000l * 60 * 60 * 24)) % 365;
            // Integer division truncates toward zero, so 1,999 ms gives 1 second and -1,999 ms
            // gives -1.
            difference_In_Seconds_All = (difference / 1000l);

            StringBuilder differenceDates = new StringBuilder();

            differenceDates.append("Difference between two dates is: ");

            differenceDates.append("Jordan " + Years + " years, " + days + " days, " + Hours + " hours, " + Minutes + " minutes, " + Seconds + " seconds");
            System.out.println(differenceDates.toString());
            System.out.print("difference_In_Seconds_All " + difference_In_Seconds_All);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return difference_In_Seconds_All;
    }

}
