/*
 * Wraps the cast API as a GoogleApi built from one static client key and one static builder, and
 * exposes a single call that asks for sessions across the given namespaces. RequestSessionsCall
 * does the work, and the result comes back as an s4.k_2.
 */
package app.cast;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;

public final class CastRemoteClient extends GoogleApi {
    private static final Api.ClientKey clientKey = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder clientBuilder = new CastClientBuilder();
    private static final Api CAST_API = new Api<>("CastApi.API", clientBuilder, clientKey);

    public CastRemoteClient(Context context) {
        super(context, CAST_API, Api.ApiOptions.a, GoogleApi.Settings.c);
    }

    public final s4.k_2 requestSessions(String[] namespaces) {
        String[] strArr = namespaces;
        return g(TaskApiCall.a().b(new RequestSessionsCall(this, strArr)).d(i3.f_2.d).c(false).e(8425).a());
    }
}
