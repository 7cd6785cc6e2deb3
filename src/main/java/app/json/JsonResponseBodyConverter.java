/*
 * Parses a response body into T with the adapter, requires that nothing follows the value, and
 * closes the body whether parsing succeeds or throws.
 */
package app.json;

import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.JsonIOException;

import retrofit2.Converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

final class JsonResponseBodyConverter<T> implements Converter<ResponseBody,T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try
        {
            T result = adapter.read(jsonReader);
            // Any token left after the value, e.g. the second object in {}{}, counts as trailing
            // content and raises JsonIOException.
            JsonToken token = jsonReader.peek();
            if (token != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }

            return result;
        }
        finally
        {
            // Runs on success and on parse failure alike, releasing the body either way.
            value.close();
        }
    }
}
