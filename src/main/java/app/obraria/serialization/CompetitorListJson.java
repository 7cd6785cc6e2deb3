/*
 * Converts a Competitor list to JSON and back with Gson; null in gives null out, and each call
 * builds its own Gson, so calls share no state.
 */
package app.obraria.serialization;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import tv.pdc.pdclib.database.entities.obraria.Competitor;

public class CompetitorListJson implements Serializable {

    public String toJson(List<Competitor> value) {
        if (value == null) {
            return (null);
        }

        final Gson       gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type that erasure drops, so fromJson
        // builds Competitor objects.
        final Type type = new TypeToken<List<Competitor>>() { }.getType();

        return gson.toJson(value, type);
    }

    public List<Competitor> fromJson(String value) {
        if (value == null) {
            return (null);
        }

        final Gson gson = new Gson();
        final Type type = new TypeToken<List<Competitor>>() { }.getType();

        return gson.fromJson(value, type);
    }
}
