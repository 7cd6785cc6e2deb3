/*
 * Converts a Timeline list to a JSON string and back with Gson; null input yields null, and each
 * call uses its own Gson.
 */
package app.obraria.serialization;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import tv.pdc.pdclib.database.entities.obraria.Timeline;

public class TimelineListJson implements Serializable {

    public String toJson(List<Timeline> value) {
        if (value == null) {
            return (null);
        }

        final Gson       gson = new Gson();
        // Passing the captured List<Timeline> type tells Gson to write each element by its
        // declared Timeline type.
        final Type type = new TypeToken<List<Timeline>>() { }.getType();

        return gson.toJson(value, type);
    }

    public List<Timeline> fromJson(String value) {
        if (value == null) {
            return (null);
        }

        final Gson gson = new Gson();
        final Type type = new TypeToken<List<Timeline>>() { }.getType();

        return gson.fromJson(value, type);
    }
}
