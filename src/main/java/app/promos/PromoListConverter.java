/*
 * Converts a list of Promo entities to a JSON string and back with Gson. A null argument gives a
 * null result in both directions.
 */
package app.promos;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tv.pdc.pdclib.database.entities.promos.Promo;

public class PromoListConverter implements Serializable {

    public String toJson(List<Promo> promos){
        if (promos == null) {
            return (null);
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<Promo>>() {}.getType();
        String json = gson.toJson(promos, type);
        return json;
    }

    public List<Promo> fromJson(String json){
        if (json == null) {
            return (null);
        }
        Gson gson = new Gson();
        // The TypeToken keeps the generic type List<Promo>, so Gson builds Promo objects instead
        // of generic maps for the elements.
        Type listType = new TypeToken<List<Promo>>() {}.getType();
        List<Promo> result = gson.fromJson(json,  listType);
        return result;
    }
}
