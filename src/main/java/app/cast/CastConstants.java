/*
 * Shared static constants: six separate Api.ClientKey instances, one for each client role named
 * here, the standard UTF-8 charset, and the multizone namespace. The namespace is derived once, at
 * class load, by passing its base name to NamespaceUtils.buildNamespace.
 */
package app.cast;

import com.google.android.gms.common.api.Api;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CastConstants {
    public static final Api.ClientKey MEDIA_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.ClientKey DEVICE_CONTROLLER_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.ClientKey LISTENER_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.ClientKey SESSION_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.ClientKey CHANNEL_CLIENT_KEY = new Api.ClientKey<>();
    public static final Api.ClientKey RESULT_CLIENT_KEY = new Api.ClientKey<>();
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final String MULTIZONE_NAMESPACE = NamespaceUtils.buildNamespace("com.google.cast.multizone");
}
