/*
 * Pairs an AdFormat with a Bundle of extras, both held in final fields set once in the
 * constructor.
 */
package mediation;

import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import core.AdFormat;

public class MediationAdPayload {
    private final AdFormat format;
    private final Bundle extras;

    public MediationAdPayload(@RecentlyNonNull AdFormat format, @RecentlyNonNull Bundle extras) {
        this.format = format;
        this.extras = extras;
    }
}
