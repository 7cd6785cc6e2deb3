/*
 * Callback interface with one method that takes an OkHttp Response.
 */
package app.network;

import okhttp3.Response;

public interface ResponseCallback {
    void onResponse(Response response);
}
