/*
 * Contract to start and stop ads, add AdsManager listeners, and release.
 */
package ads;

import provider.AdsManager;

public interface AdsCallback
{
    void onStart();

    void onStop();

    void addListener(AdsManager.AdsListener listener);

    void release();
}
