package ads;

import provider.AdsProvider;

/**
 * Wraps the ads provider and makes it a single point of entry
 */
public final class AdsWrapper implements AdsComponent
{
    private final AdsProvider adsProvider;

    /**
     * The provider is stored as given; no null check is made.
     */
    public AdsWrapper(AdsProvider avAdsProvider)
    {
        adsProvider = avAdsProvider;
    }
}
