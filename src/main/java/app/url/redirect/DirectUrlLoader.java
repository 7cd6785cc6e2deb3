/*
 * Fetches a URL with a single request and no redirect handling. A successful response body is
 * stored through setResponse, while a failure calls notifyListeners with whatever resolved URL the
 * loader already holds. Cancellation does nothing.
 */
package app.url.redirect;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import network.HttpRequest;

public class DirectUrlLoader extends UrlLoader {
    public HttpRequest createRequest(String url) {
        return new HttpRequest(url, null);
    }

    @Override
    public void load(String url, String body, String header) {
        HttpRequest request = createRequest(url);
        request.setMethod(0);
        request.setSuccessListener(new HttpRequest.SuccessListener() {
                @Override public final void onSuccess(HttpURLConnection httpURLConnection, String response, Map<String, Object> map, Map<String, List<String>> map1) {
                    DirectUrlLoader.this.setResponse(response);
                }
        });
        request.setFailureListener(new HttpRequest.FailureListener() {
            @Override public void onFailure(HttpURLConnection httpURLConnection) {
                DirectUrlLoader.this.notifyListeners();
            }
            @Override public void onCancelled() {
            }
        });
        request.execute();
    }

    /**
     * Overrides the base rule so that following is reported only for a null url.
     */
    @Override
    public boolean shouldFollow(String url) {
        return url == null;
    }
}
