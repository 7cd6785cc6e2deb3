/*
 * Gson turns a Banner list into one JSON string and parses it back, and each call builds a new
 * Gson.
 */
package bettingconverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import tv.pdc.pdclib.database.entities.betting.Banner;

/**
 * Converts the banner list of the betting banners feed to and from the JSON text stored in its database column; a null
 * input gives null in both directions.
 */
public class BannersConverter {
    public String toDatabaseValue(List<Banner> value) {
        if (value == null) {
            return (null);
        }
        // The TypeToken keeps the List<Banner> type at run time, so Gson writes each element by
        // Banner's fields.
        return new Gson().toJson(value, new TypeToken<List<Banner>>() { }.getType());
    }

    public List<Banner> fromDatabaseValue(String value) {
        if (value == null) {
            return (null);
        }
        // Elements come back as Banner objects through the same token; malformed text makes Gson
        // throw rather than return null.
        return new Gson().fromJson(value, new TypeToken<List<Banner>>() { }.getType());
    }
}
