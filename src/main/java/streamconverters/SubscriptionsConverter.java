/*
 * Turns a JSON tree into text and back, making a new Gson for each call; a null value stays a null
 * column.
 */
package streamconverters;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Converts the subscriptions of the customer info feed to and from the JSON text stored in its database column; a null
 * input gives null in both directions.
 */
public class SubscriptionsConverter {
    public String toDatabaseValue(JsonElement value) {
        if (value == null) {
            return (null);
        }
        return new Gson().toJson(value);
    }

    public JsonElement fromDatabaseValue(String value) {
        if (value == null) {
            return (null);
        }
        // Reading into JsonElement keeps the subscriptions as an untyped tree of any shape;
        // malformed text makes Gson throw.
        return new Gson().fromJson(value, JsonElement.class);
    }
}
