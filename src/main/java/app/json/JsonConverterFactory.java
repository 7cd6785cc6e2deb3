/*
 * Plugs Gson into Retrofit. For each body type Retrofit asks about, it looks up the Gson
 * TypeAdapter for that exact Type. It wraps the adapter in a request or response converter that
 * shares the same Gson instance, so both directions follow one configuration; annotations are
 * ignored.
 */
package app.json;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class JsonConverterFactory extends Converter.Factory {
  private final Gson gson;

  private JsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  public static JsonConverterFactory create(Gson gson) {
    // Rejects a null Gson when the factory is built rather than on the first call.
    if (gson == null) throw new NullPointerException("gson == null");
    return new JsonConverterFactory(gson);
  }

  @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                                  Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new JsonRequestBodyConverter<>(gson, adapter);
  }

  @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                                    Annotation[] annotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new JsonResponseBodyConverter<>(gson, adapter);
  }
}
