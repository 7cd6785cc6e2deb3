/*
 * Each direction checks for null before it creates a new Gson, so a null list is stored as a null
 * column rather than as the JSON text for null.
 */
package splashconverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import tv.pdc.pdclib.database.entities.othermedia.splashscreen.Splash;

/**
 * Converts the splash list of the splash screen feed to and from the JSON text stored in its database column; a null
 * input gives null in both directions.
 */
public class SplashConverter {
    public String toDatabaseValue(List<Splash> value) {
        if (value == null) {
            return (null);
        }
        return new Gson().toJson(value, new TypeToken<List<Splash>>() { }.getType());
    }

    public List<Splash> fromDatabaseValue(String value) {
        if (value == null) {
            return (null);
        }
        // The anonymous TypeToken carries List<Splash> at runtime, so Gson builds Splash elements;
        // malformed text makes Gson throw.
        return new Gson().fromJson(value, new TypeToken<List<Splash>>() { }.getType());
    }
}
