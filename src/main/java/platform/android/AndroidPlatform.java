package platform.android;

import android.annotation.SuppressLint;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import http.Protocol;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import sockets.CertificateAdapters;
import sockets.ConscryptAdapters;
import sockets.Jdk9Adapters;
import sockets.ProviderAdapters;
import sockets.ReflectionSocketAdapter;
import sockets.SocketAdapter;
import sockets.StandardSocketAdapters;

import tls.CertificateChainCleaner;

import runtime.DefaultConstructorMarker;
import runtime.Intrinsics;

/**
 * Android-specific {@link Platform} implementation. Selects the {@link SocketAdapter}s and the
 * {@link CertificateChainCleaner} available on the current device and answers cleartext
 * traffic queries through {@link NetworkSecurityPolicy}.
 */
public final class AndroidPlatform extends Platform {

    /**
     * Factory that returns an {@link AndroidPlatform} when it is supported, otherwise {@code null}.
     */
    public static final Factory FACTORY = new Factory(null);

    /**
     * Evaluated once at class initialisation. Factory.isSupported reads it, so FACTORY only builds
     * this platform on Android at API level Q (29) or later.
     */
    private static final boolean supportsCleartextPolicy = Platform.Companion.isAndroid()
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    private final List<SocketAdapter> supportedProviders;

    /**
     * Constructs the platform, keeping the socket adapters that are supported on the current
     * device. Adapters are tried in declaration order.
     */
    public AndroidPlatform() {

        // Order is precedence: configureTlsSocket and selectedProtocol stop at the first supported
        // adapter that matches a socket.
        List<SocketAdapter> adapters = CollectionUtils.listOf(
                StandardSocketAdapters.INSTANCE.create(),
                new ReflectionSocketAdapter(ProviderAdapters.INSTANCE.create()),
                new ReflectionSocketAdapter(Jdk9Adapters.INSTANCE.create()),
                new ReflectionSocketAdapter(ConscryptAdapters.INSTANCE.create()));

        // Unsupported adapters are dropped once here rather than on every socket. The list may be
        // empty; then no socket is configured and selectedProtocol returns null.
        List<SocketAdapter> supported = new ArrayList<>();
        for (SocketAdapter adapter : adapters) {
            if (adapter.isSupported()) {
                supported.add(adapter);
            }
        }

        this.supportedProviders = supported;
    }

    /**
     * Reports whether this platform is supported: running on Android with API 29 or newer.
     */
    public static boolean isSdkSupported() {
        return supportsCleartextPolicy;
    }

    /**
     * Builds a chain cleaner for the supplied trust manager, falling back to the parent
     * implementation when none can be built on this device.
     *
     * @param trustManager the configured {@link X509TrustManager}
     * @return the {@link CertificateChainCleaner} to use
     */
    @Override
    public CertificateChainCleaner buildCertificateChainCleaner(final X509TrustManager trustManager) {
        Intrinsics.checkNotNullParameter(trustManager, "trustManager");

        // A null result means no device-specific cleaner is available, so the parent's cleaner is
        // used.
        CertificateChainCleaner cleaner =
                CertificateAdapters.INSTANCE.buildCleaner(trustManager);

        return cleaner != null ? cleaner : super.buildCertificateChainCleaner(trustManager);
    }

    /**
     * Configures the supplied {@link SSLSocket} using the first {@link SocketAdapter} that
     * recognises it. Does nothing when no adapter matches.
     *
     * @param sslSocket the {@link SSLSocket} to configure
     * @param hostname  the destination hostname
     * @param protocols the protocols to advertise
     */
    @Override
    public void configureTlsSocket(final SSLSocket sslSocket, final String hostname, final List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");

        for (SocketAdapter adapter : supportedProviders) {
            if (adapter.matchesSocket(sslSocket)) {
                // Only the first match configures the socket; any later matching adapter is not
                // consulted.
                adapter.configureTlsSocket(sslSocket, hostname, protocols);
                return;
            }
        }
    }

    /**
     * Returns the protocol selected by the first {@link SocketAdapter} that recognises
     * {@code sslSocket}, or {@code null} when no adapter matches.
     *
     * @param sslSocket the {@link SSLSocket} the connection was established on
     * @return the selected protocol name; may be {@code null}
     */
    @Override
    public String selectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");

        for (SocketAdapter adapter : supportedProviders) {
            if (adapter.matchesSocket(sslSocket)) {
                return adapter.getSelectedProtocol(sslSocket);
            }
        }

        return null;
    }

    /**
     * Forwards to the framework {@link NetworkSecurityPolicy}.
     *
     * @param hostname the destination hostname
     * @return {@code true} when cleartext traffic to {@code hostname} is allowed
     */
    @SuppressLint("NewApi")
    @Override
    public boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");

        // No API-level check here; FACTORY only creates this platform at API 29 or newer.
        return NetworkSecurityPolicy.getInstance()
                .isCleartextTrafficPermitted(hostname);
    }

    /**
     * Factory that constructs {@link AndroidPlatform} when it is supported and returns
     * {@code null} otherwise.
     */
    public static final class Factory {

        private Factory() {
        }

        /**
         * Delegates to the private constructor; the argument is not used.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final Platform createIfSupported() {
            // Returns null rather than throwing when the device does not qualify.
            return isSupported() ? new AndroidPlatform() : null;
        }

        public final boolean isSupported() {
            return AndroidPlatform.isSdkSupported();
        }
    }
}
