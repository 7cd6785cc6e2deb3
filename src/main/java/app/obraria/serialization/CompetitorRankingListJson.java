/*
 * Converts a CompetitorRanking list to JSON and back with Gson; a null argument returns null in
 * either direction, and every call creates a fresh Gson, so nothing is shared.
 */
package app.obraria.serialization;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import tv.pdc.pdclib.database.entities.obraria.order_of_merit.CompetitorRanking;

public class CompetitorRankingListJson implements Serializable {
    public String toJson(List<CompetitorRanking> value) {
        if (value == null) {
            return (null);
        }

        final Gson       gson = new Gson();
        final Type type = new TypeToken<List<CompetitorRanking>>() { }.getType();

        return gson.toJson(value, type);
    }

    public List<CompetitorRanking> fromJson(String value) {
        if (value == null) {
            return (null);
        }

        final Gson gson = new Gson();
        // Without this TypeToken the element type would be erased and Gson would fill the list
        // with generic maps instead of CompetitorRanking objects.
        final Type type = new TypeToken<List<CompetitorRanking>>() { }.getType();

        return gson.fromJson(value, type);
    }
}
