/*
 * Builds HTTP requests for analytics calls: a POST whose body is the JSON object of an
 * AnalyticsRequest, or a GET whose query parameters are appended to the URL. Both set the
 * User-Agent header on the request's header map after it is built.
 */
package app.stream.analytics;

import android.net.Uri;
import android.util.Log;

import java.util.Map;

import wa.HttpRequest;

public class RequestFactory {
    /**
     * appendQueryParameter percent-encodes each key and value and keeps any query already in the
     * endpoint; for example {a: "1 2"} adds a=1%202. Order follows the map's iteration order.
     */
    private static String buildUrl(String endpoint, Map<String, String> queryParams) {
        Uri.Builder builder = Uri.parse(endpoint).buildUpon();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
    /**
     * Any exception, including one from JSON serialization, is logged and turned into a null
     * return, so callers must check for null.
     */
    public static HttpRequest createPostRequest(String url, String userAgent, AnalyticsRequest body) {
        try {
            HttpRequest request = new HttpRequest<>()
                    .method("POST")
                    .url(url)
                    .body(  body.toJsonObject());
            request.headers().asMap().put("User-Agent", userAgent);
            return request;
        } catch (Exception e) {
            Log.d("PlayerAnalytics", "Error creating body: " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Has no catch, so an error while building the URL or the request reaches the caller.
     */
    public static HttpRequest createGetRequest(String url, String userAgent, Map<String, String> queryParams) {
        HttpRequest request = new HttpRequest<>()
                .method("GET")
                .url(buildUrl(url, queryParams));
        request.headers().asMap().put("User-Agent", userAgent);
        return request;
    }

}
