/*
 * Gson turns an Odd list into one JSON string and parses it back, and each call builds a new Gson.
 */
package bettingconverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import tv.pdc.pdclib.database.entities.betting.Odd;

/**
 * Converts the odds list of a betting odds feed to and from the JSON text stored in its database column; a null
 * input gives null in both directions.
 */
public class OddsConverter {
    public String toDatabaseValue(List<Odd> value) {
        if (value == null) {
            return (null);
        }
        // The TypeToken keeps the List<Odd> type at run time, so Gson writes each element by Odd's
        // fields.
        return new Gson().toJson(value, new TypeToken<List<Odd>>() { }.getType());
    }

    public List<Odd> fromDatabaseValue(String value) {
        if (value == null) {
            return (null);
        }
        // Elements come back as Odd objects through the same token; malformed text makes Gson
        // throw rather than return null.
        return new Gson().fromJson(value, new TypeToken<List<Odd>>() { }.getType());
    }
}
