/*
 * Converts a Standing list to a JSON string and back with Gson; null input returns null, and each
 * call builds a new Gson.
 */
package app.obraria.serialization;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import tv.pdc.pdclib.database.entities.obraria.Standing;

public class StandingListJson {
    public String toJson(List<Standing> value) {
        if (value == null) {
            return (null);
        }

        final Gson       gson = new Gson();
        final Type type = new TypeToken<List<Standing>>() { }.getType();

        return gson.toJson(value, type);
    }

    public List<Standing> fromJson(String value) {
        if (value == null) {
            return (null);
        }

        final Gson gson = new Gson();
        // The TypeToken carries List<Standing> at runtime, so Gson creates Standing elements
        // rather than generic maps.
        final Type type = new TypeToken<List<Standing>>() { }.getType();

        return gson.fromJson(value, type);
    }
}
