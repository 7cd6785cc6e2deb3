/*
 * Formats Unix-second timestamps as wall-clock times or as relative "ago" text, and gives today's
 * date string and a past-date test for ISO dates. Every method is static and stateless.
 */
package app.time;

import org.threeten.bp.format.DateTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public class TimeFormatter {

    /**
     * Reads the timestamp as seconds and returns the UTC wall-clock time with the zone dropped. A
     * null input returns null.
     */
    public static LocalDateTime toZonedDateTime(Long unixTimestamp) {


        if (unixTimestamp == null) {
            return null;
        }

        return Instant.ofEpochSecond(unixTimestamp).atZone(ZoneId.of("UTC")).toLocalDateTime();
    }


    /**
     * Chooses the wording by elapsed whole seconds, with inclusive bounds. For example, 60 s gives
     * "60 Secs ago", 90 s gives "1 Min ago", 3600 s gives "60 Mins ago", 7200 s gives "2 Hours
     * ago" and 86400 s gives "24 Hours ago". A timestamp in the future gives a negative
     * difference, which falls into the seconds branch. A null input returns an empty string.
     */
    public static String formatTimeAgo(Long unixTimestamp) {
        if (unixTimestamp == null) {
            return "";
        }

        // Converts seconds to milliseconds so the value can be compared with the epoch-millisecond
        // clock below.
        Long inTimeMilliseconds = unixTimestamp * 1000L;

        long currentTime = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(); // Current time in milliseconds
        LocalDateTime convertedTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(inTimeMilliseconds), ZoneId.systemDefault());

        long timeDifference = currentTime - inTimeMilliseconds;
        String resultDate;


        if (timeDifference / 1000 <= 60) {
            resultDate = timeDifference / 1000 + " Secs ago";
        } else if (timeDifference / 1000 <= 3600) {

            int minutes = (int) (timeDifference / 1000 / 60);

            if (minutes == 1) {
                resultDate = minutes + " Min ago";
            } else {
                resultDate = minutes + " Mins ago";
            }
        } else if (timeDifference / 1000 <= 86400) {

            int hours = (int) ((timeDifference / 1000) / 3600);
            if (hours == 1) {
                resultDate = hours + " Hour ago";
            } else {
                resultDate = hours + " Hours ago";
            }
        } else {

            // Anything past 86400 s is shown as a date and time in the system zone, in the form "d
            // MMM yyyy at HH:mm". The month abbreviation follows the default locale.
            DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("d MMM yyyy");
            DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
            String formattedDate = convertedTime.format(dateFormatter);
            String formattedTime = convertedTime.format(timeFormatter);

            // Combine the date and time into one string
            resultDate = formattedDate + " at " + formattedTime;
        }

        return resultDate;
    }

    /**
     * Formats the current local date as yyyy-MM-dd, using the default time zone and the default
     * locale.
     */
    public static String getTodayString() {
        // Get today's date
        Calendar calendar = Calendar.getInstance();
        Date today = calendar.getTime();

        // Define the desired date format
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());

        // Format the date
        String dateString = simpleDateFormat.format(today);

        return dateString;
    }

    /**
     * Compares against yesterday, not today, so both today and yesterday return false. For
     * example, on day 10 the input day 9 returns false and day 8 returns true. A null or non-ISO
     * input is caught and returns false.
     */
    public static boolean isBeforeToday(String dateString) {
        try {
            // Parse the input date string directly
            LocalDate inputClock = LocalDate.parse(dateString);

            // Get today's date
            LocalDate todayClock = LocalDate.now();
            todayClock = todayClock.minusDays(1L);

            return inputClock.isBefore(todayClock);
        } catch (Exception e) {
            // Handle parsing errors
            return false;
        }
    }


}
