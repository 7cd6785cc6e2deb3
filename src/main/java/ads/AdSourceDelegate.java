package ads;

import provider.AdsProvider;

/**
 * Ad source that forwards its queries to an ads provider, if one is set
 */
public class AdSourceDelegate implements AdSource
{
    /**
     * May be null; every query then answers false, or null for the type.
     */
    private AdsProvider adsSource;

    public AdSourceDelegate(AdsProvider aSource)
    {
        // The provider is kept as given, and null is accepted.
        this.adsSource = aSource;
    }

    @Override
    public boolean isLoaded()
    {
        return adsSource != null && adsSource.isLoaded();
    }

    @Override
    public AdEndpointType getType()
    {
        return adsSource != null ? adsSource.getType() : null;
    }

    @Override
    public boolean isEnabled()
    {
        return adsSource != null && adsSource.isEnabled();
    }
}
