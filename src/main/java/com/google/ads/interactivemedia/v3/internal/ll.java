/*
 * Wraps a Throwable; the shared instance b carries one prebuilt failure whose fillInStackTrace
 * returns itself, so no stack trace is captured.
 */
package com.google.ads.interactivemedia.v3.internal;

final class ll {
    static final ll b = new ll(new Throwable("Failure occurred while trying to finish a future.") {
        @Override
        public final synchronized Throwable fillInStackTrace() {
            return this;
        }
    });
    final Throwable a;

    ll(Throwable throwable) {
        tb_2.h(throwable);
        this.a = throwable;
    }
}
