/*
 * Turns a list of Section objects into JSON text and back, making a new Gson each time. The null
 * checks keep a null list as a null column instead of the text for JSON null.
 */
package streamconverters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import tv.pdc.pdclib.database.entities.streamAmg.Section;

/**
 * Converts the sections of the TV sections feed to and from the JSON text stored in its database column; a null
 * input gives null in both directions.
 */
public class TvSectionsConverter {
    public String toDatabaseValue(List<Section> value) {
        if (value == null) {
            return (null);
        }
        return new Gson().toJson(value, new TypeToken<List<Section>>() { }.getType());
    }

    public List<Section> fromDatabaseValue(String value) {
        if (value == null) {
            return (null);
        }
        // The anonymous TypeToken keeps List<Section> at runtime, so Gson creates Section elements
        // rather than generic maps; malformed text makes Gson throw.
        return new Gson().fromJson(value, new TypeToken<List<Section>>() { }.getType());
    }
}
