/*
 * Resolves a URL by following redirects, taken either from a JSON body of the form result.url or
 * from the URL the connection finally reached, and issues load again until the target stops
 * changing. Each load records the requested url as the resolved URL before executing. When no
 * further hop is needed, the resolved URL becomes the first Location header value, or the
 * requested url if there is none. The body is then stored and listeners are notified once;
 * intermediate hops notify nobody.
 */
package app.url.redirect;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import logging.Logger;
import network.HttpRequest;
import runtime.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public class RedirectUrlLoader extends UrlLoader {
    public HttpRequest createRequest(String url) {
        return new HttpRequest(url, null);
    }

    @Override
    public void load(final String url, String body, String header) {
        HttpRequest request = createRequest(url);
        request.setMethod(0);
        request.setSuccessListener(new HttpRequest.SuccessListener() {
            @Override
            public final void onSuccess(HttpURLConnection connection, String response, Map<String, Object> map, Map<String, List<String>> map1) {
                Intrinsics.e(connection, "connection");
                // The URL the connection ended on, compared against the requested url when the
                // body gives no JSON target.
                String location = connection.getURL().toString();
                Intrinsics.e(location, "connection.url.toString()");
                UrlLoader loader;
                String newUrl;

                // Leaving this block early means the response had no JSON result; the connection URL is used instead
                parsed:
                {
                    String resultUrl;
                    try {
                        try {
                            JSONObject obj = new JSONObject(response).getJSONObject("result");
                            resultUrl = obj.getString("url");
                            Intrinsics.e(resultUrl, "JSONObject(response).get…result\").getString(\"url\")");
                        } catch (JSONException e) {
                            Logger.Companion.log("Response isn't a JSON object");
                            break parsed;
                        }
                    } catch (Throwable th) {
                        String str = url;
                        if (str == null || Intrinsics.a(location, str)) {
                            Map<String, List<String>> headerFields2 = connection.getHeaderFields();
                            UrlLoader loader2 = RedirectUrlLoader.this;
                            List<String> list2 = headerFields2.get("Location");

                            if (list2 == null || (newUrl = list2.get(0)) == null) {
                                newUrl = str;
                            }
                            loader2.setResolvedUrl(newUrl);
                            RedirectUrlLoader.this.setResponse(response);
                            RedirectUrlLoader.this.notifyListeners();
                        } else {
                            UrlLoader.loadWithDefaults(RedirectUrlLoader.this, location, null, null, 6, null);
                        }
                        throw th;
                    }
                    String str = url;
                    // When the requested url is non-null and Intrinsics.a(resultUrl, url) is
                    // false, another load starts with the JSON target and this hop ends without
                    // notifying. A null requested url makes this hop final.
                    if (str != null && !Intrinsics.a(resultUrl, str)) {
                        UrlLoader.loadWithDefaults(RedirectUrlLoader.this, resultUrl, null, null, 6, null);
                        return;
                    }
                    Map<String, List<String>> headerFields = connection.getHeaderFields();
                    loader = RedirectUrlLoader.this;
                    List<String> list = headerFields.get("Location");
                    if (list == null || (newUrl = list.get(0)) == null) {
                        newUrl = str;
                    }
                    loader.setResolvedUrl(newUrl);
                    RedirectUrlLoader.this.setResponse(response);
                    RedirectUrlLoader.this.notifyListeners();
                    return;
                }
                // Fallback when the body is not JSON: stop here if there was no requested url or
                // Intrinsics.a(location, url) holds; otherwise load the connection URL as the next
                // hop.
                String str = url;
                if (str == null || Intrinsics.a(location, str)) {
                    Map<String, List<String>> headerFields = connection.getHeaderFields();
                    loader = RedirectUrlLoader.this;

                    List<String> list = headerFields.get("Location");
                    if (list == null || (newUrl = list.get(0)) == null) {
                        newUrl = str;
                    }
                    loader.setResolvedUrl(newUrl);
                    RedirectUrlLoader.this.setResponse(response);
                    RedirectUrlLoader.this.notifyListeners();
                    return;
                }
                UrlLoader.loadWithDefaults(RedirectUrlLoader.this, location, null, null, 6, null);
            }
        });
        request.setFailureListener(new HttpRequest.FailureListener() {
            @Override public void onFailure(HttpURLConnection connection) {
                RedirectUrlLoader.this.notifyListeners();
            }
            @Override public void onCancelled() {
            }
        });
        // Set before execute so that the failure path, and the success path when no Location
        // header exists, report the url this request was made for.
        setResolvedUrl(url);
        request.execute();
    }
}
