package app.network;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Returns null for the deserialized object when the response body has a content
 * length of zero; otherwise delegates to the next response body converter.
 */
public class EmptyBodyConverterFactory extends Converter.Factory {
    private static Object convertIfNotEmpty(Converter<ResponseBody, ?> converter, ResponseBody body) throws IOException {
        long contentLength = body.contentLength();
        // Unknown length (-1) still reaches the delegate; only an explicit zero yields null.
        if (contentLength == 0) return null;
        return converter.convert(body);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            final Type type,
            final Annotation[] annotations,
            final Retrofit retrofit
    ) {
        // Passing this factory skips it in the lookup, so it is never handed back to itself.
        final Converter<ResponseBody, ?> converter =
                retrofit.nextResponseBodyConverter(EmptyBodyConverterFactory.this, type, annotations);
        return body -> convertIfNotEmpty(converter, body);
    }
}
