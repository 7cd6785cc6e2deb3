/*
 * Holds the outcome of an application connection as five values fixed at construction and returns
 * them through the Cast.ApplicationConnectionResult accessors. Nothing is computed or changed
 * after the constructor runs, so each getter returns exactly the value that was passed in.
 */
package app.cast;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.common.api.Status;

public final class ApplicationStatusResult implements Cast.ApplicationConnectionResult {
    private final Status status;
    private final String applicationStatus;
    private final boolean wasLaunched;
    private final String sessionId;
    private final ApplicationMetadata applicationMetadata;

    /**
     * Arguments arrive in a different order from the field declarations: a leading Status, then
     * the same four values, in the same order, that
     * CastDeviceControllerListener.onApplicationConnected receives.
     */
    public ApplicationStatusResult(Status status, ApplicationMetadata applicationMetadata, String sessionId, String applicationStatus, boolean wasLaunched) {
        this.status = status;
        this.applicationMetadata = applicationMetadata;
        this.sessionId = sessionId;
        this.applicationStatus = applicationStatus;
        this.wasLaunched = wasLaunched;
    }

    @Override
    public final String f() {
        return this.applicationStatus;
    }

    @Override
    public final boolean i() {
        return this.wasLaunched;
    }

    @Override
    public final String k() {
        return this.sessionId;
    }

    @Override
    public final ApplicationMetadata l() {
        return this.applicationMetadata;
    }

    @Override
    public final Status m() {
        return this.status;
    }
}
