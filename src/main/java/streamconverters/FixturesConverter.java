/*
 * Turns a list of Fixture objects into JSON text and back, making a new Gson each time. The null
 * checks keep a null list as a null column instead of the text for JSON null.
 */
package streamconverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import tv.pdc.pdclib.database.entities.streamAmg.calendar.Fixture;

/**
 * Converts the fixtures of the stream calendar feed to and from the JSON text stored in its database column; a null
 * input gives null in both directions.
 */
public class FixturesConverter {
    public String toDatabaseValue(List<Fixture> value) {
        if (value == null) {
            return (null);
        }
        return new Gson().toJson(value, new TypeToken<List<Fixture>>() { }.getType());
    }

    public List<Fixture> fromDatabaseValue(String value) {
        if (value == null) {
            return (null);
        }
        // The anonymous TypeToken keeps List<Fixture> at runtime, so Gson creates Fixture elements
        // rather than generic maps; malformed text makes Gson throw.
        return new Gson().fromJson(value, new TypeToken<List<Fixture>>() { }.getType());
    }
}
