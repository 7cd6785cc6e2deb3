package app.support;

import org.threeten.bp.format.DateTimeFormatter;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * Date and time parsing and formatting utility class
 */
public class JsonPathEvaluator {

    private static volatile JsonPathEvaluator instance = null;

    //Singleton with double checked locking
    public static JsonPathEvaluator getInstance() {
        if (instance == null) {
            synchronized (JsonPathEvaluator.class) {
                if (instance == null) {
                    instance = new JsonPathEvaluator();
                }
            }
        }
        return instance;
    }

    /**
     * defvalue goes through DateTimeFormatter.h outside the try, so an exception from it reaches the caller. Its
     * result is used on both the success path and the fallback path.
     */
    public String evaluateOrDefault(String json, String pathformat, String defvalue) {

        DateTimeFormatter defform = DateTimeFormatter.ofPattern(defvalue);
        try
        {
            DateTimeFormatter form = DateTimeFormatter.ofPattern(pathformat).withZone(ZoneId.systemDefault());
            form.withZone(ZoneId.systemDefault());

            ZonedDateTime time = ZonedDateTime.parse(json, form).withZoneSameInstant(ZoneId.systemDefault());
            return time.format(defform);
        }
        catch (Exception x)
        {
            x.printStackTrace();
            return LocalDateTime.now().format(defform);
        }
    }

    /**
     * Returns null for null json. On any exception it prints the trace and returns ZonedDateTime.now() instead
     * of throwing.
     */
    public ZonedDateTime evaluate(String json, String pathformat) {
        if (json == null) return null;
        try
        {
            DateTimeFormatter form = DateTimeFormatter.ofPattern(pathformat).withZone(ZoneId.systemDefault());
            form.withZone(ZoneId.systemDefault());

            ZonedDateTime time = ZonedDateTime.parse(json, form).withZoneSameInstant(ZoneId.systemDefault());
            return time;
        }
        catch (Exception x)
        {
            x.printStackTrace();
            return ZonedDateTime.now();
        }
    }


}
