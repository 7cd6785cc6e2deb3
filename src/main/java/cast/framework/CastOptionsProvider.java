/*
 * Contract for supplying, from a given Context, the cast options and any additional session
 * providers.
 */
package cast.framework;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;

import java.util.List;

public interface CastOptionsProvider {
    CastOptions getCastOptions(Context context);
    List<AdditionalSessionProvider> getAdditionalSessionProviders(Context context);
}
