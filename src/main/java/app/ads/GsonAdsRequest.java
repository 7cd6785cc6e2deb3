/*
 * Holds one fixed set of ad request values and exposes them through the AdsRequest getters that
 * this class overrides. The constructor takes forty-five arguments in a fixed order and stores
 * each one in a final field. After that no field changes, and every getter returns its field as
 * stored. equals, hashCode and toString each walk those fields in declaration order and accept
 * null as a legal value at every position. equals reads the other object through its getters, so
 * this object can be compared with any AdsRequest, not only another instance of this class.
 */
package app.ads;

import com.google.ads.interactivemedia.v3.internal.ej;
import com.google.ads.interactivemedia.v3.internal.hj;
import com.google.ads.interactivemedia.v3.internal.q6_2;
import com.google.ads.interactivemedia.v3.internal.v6_2;
import com.google.ads.interactivemedia.v3.internal.w6_2;
import com.google.ads.interactivemedia.v3.internal.x6_2;
import settings.StreamSettings;

/**
 * The class is final and package-private. Code outside app.ads can reach an instance only as an
 * AdsRequest, and no subclass can change the field-by-field equality defined below.
 */
final class GsonAdsRequest extends AdsRequest {

    /**
     * Scalar fields use boxed types such as Boolean, Integer and Float rather than primitives, so
     * each one can hold null. Any caller that unboxes one of them without a null check gets a
     * NullPointerException.
     */
    private final String adTagUrl;
    private final hj<String, String> adTagParameters;
    private final String adsResponse;
    private final String apiKey;
    private final String assetKey;
    private final String authToken;
    private final hj<String, String> companionSlots;
    /**
     * A boxed Float, so equality below goes through Float.equals rather than ==.
     */
    private final Float contentDuration;
    private final ej<String> contentKeywords;
    private final String contentTitle;
    private final String contentUrl;
    private final String contentSourceId;
    private final ConsentSettings consentSettings;
    private final String customAssetKey;
    private final String env;
    private final ej<Object> espSignals;
    private final hj<String, String> extraParameters;
    private final String format;
    private final IdentifierInfo identifierInfo;
    private final Boolean isTv;
    /**
     * The width and height are boxed Integers, so either can be null independently of the other.
     */
    private final Integer linearAdSlotWidth;
    private final Integer linearAdSlotHeight;
    private final String liveStreamEventId;
    private final Float liveStreamPrefetchSeconds;
    private final q6_2 marketAppInfo;
    private final String msParameter;
    private final String network;
    private final String networkCode;
    private final String oAuthToken;
    private final Boolean omidAdSessionsOnStartedOnly;
    private final String projectNumber;
    private final String region;
    private final StreamSettings settings;
    private final Boolean supportsExternalNavigation;
    private final Boolean supportsIconClickFallback;
    private final Boolean supportsNativeNetworking;
    private final String streamActivityMonitorId;
    private final Boolean supportsResizing;
    private final Boolean useQAStreamBaseUrl;
    private final Boolean usesCustomVideoPlayback;
    private final Float vastLoadTimeout;
    private final String videoId;
    private final v6_2 videoPlayActivation;
    private final w6_2 videoContinuousPlay;
    private final x6_2 videoPlayMuted;




    /**
     * Assigns each argument to the field of the same name, with no validation, defaulting or
     * copying, so nulls and shared references pass straight through. Many neighbouring parameters
     * share a type, such as the runs of String and Boolean parameters. Swapping two of them at a
     * call site still compiles and silently stores the values in the wrong fields, so check
     * argument order against this list when adding or moving a parameter.
     */
    GsonAdsRequest(
            String adTagUrl,
            hj<String, String> adTagParameters,
            String adsResponse,
            String apiKey,
            String assetKey,
            String authToken,
            hj<String, String> companionSlots,
            Float contentDuration,
            ej<String> contentKeywords,
            String contentTitle,
            String contentUrl,
            String contentSourceId,
            ConsentSettings consentSettings,
            String customAssetKey,
            String env,
            ej<Object> espSignals,
            hj<String, String> extraParameters,
            String format,
            IdentifierInfo identifierInfo,
            Boolean isTv,
            Integer linearAdSlotWidth,
            Integer linearAdSlotHeight,
            String liveStreamEventId,
            Float liveStreamPrefetchSeconds,
            q6_2 marketAppInfo,
            String msParameter,
            String network,
            String networkCode,
            String oAuthToken,
            Boolean omidAdSessionsOnStartedOnly,
            String projectNumber,
            String region,
            StreamSettings settings,
            Boolean supportsExternalNavigation,
            Boolean supportsIconClickFallback,
            Boolean supportsNativeNetworking,
            String streamActivityMonitorId,
            Boolean supportsResizing,
            Boolean useQAStreamBaseUrl,
            Boolean usesCustomVideoPlayback,
            Float vastLoadTimeout,
            String videoId,
            v6_2 videoPlayActivation,
            w6_2 videoContinuousPlay,
            x6_2 videoPlayMuted) {
        // Every field is final, so each assignment here is the only one that field ever receives.
        // The compiler rejects the constructor if any field is left unassigned.
        this.adTagUrl = adTagUrl;
        this.adTagParameters = adTagParameters;
        this.adsResponse = adsResponse;
        this.apiKey = apiKey;
        this.assetKey = assetKey;
        this.authToken = authToken;
        this.companionSlots = companionSlots;
        this.contentDuration = contentDuration;
        this.contentKeywords = contentKeywords;
        this.contentTitle = contentTitle;
        this.contentUrl = contentUrl;
        this.contentSourceId = contentSourceId;
        this.consentSettings = consentSettings;
        this.customAssetKey = customAssetKey;
        this.env = env;
        this.espSignals = espSignals;
        this.extraParameters = extraParameters;
        this.format = format;
        this.identifierInfo = identifierInfo;
        this.isTv = isTv;
        this.linearAdSlotWidth = linearAdSlotWidth;
        this.linearAdSlotHeight = linearAdSlotHeight;
        this.liveStreamEventId = liveStreamEventId;
        this.liveStreamPrefetchSeconds = liveStreamPrefetchSeconds;
        this.marketAppInfo = marketAppInfo;
        this.msParameter = msParameter;
        this.network = network;
        this.networkCode = networkCode;
        this.oAuthToken = oAuthToken;
        this.omidAdSessionsOnStartedOnly = omidAdSessionsOnStartedOnly;
        this.projectNumber = projectNumber;
        this.region = region;
        this.settings = settings;
        this.supportsExternalNavigation = supportsExternalNavigation;
        this.supportsIconClickFallback = supportsIconClickFallback;
        this.supportsNativeNetworking = supportsNativeNetworking;
        this.streamActivityMonitorId = streamActivityMonitorId;
        this.supportsResizing = supportsResizing;
        this.useQAStreamBaseUrl = useQAStreamBaseUrl;
        this.usesCustomVideoPlayback = usesCustomVideoPlayback;
        this.vastLoadTimeout = vastLoadTimeout;
        this.videoId = videoId;
        this.videoPlayActivation = videoPlayActivation;
        this.videoContinuousPlay = videoContinuousPlay;
        this.videoPlayMuted = videoPlayMuted;

    }

    /**
     * May return null. Compare results with equals rather than ==. The equals method below relies
     * on Float.equals, which treats NaN as equal to NaN but treats 0.0f and -0.0f as different.
     */
    @Override
    public Float getLiveStreamPrefetchSeconds() {
        return liveStreamPrefetchSeconds;
    }

    @Override
    public q6_2 getMarketAppInfo() {
        return marketAppInfo;
    }

    @Override
    public String getMsParameter() {
        return msParameter;
    }

    @Override
    public String getNetwork() {
        return network;
    }

    @Override
    public String getNetworkCode() {
        return networkCode;
    }

    @Override
    public String getOAuthToken() {
        return oAuthToken;
    }

    /**
     * Returns a Boolean that may be null. A caller writing if
     * (request.getOmidAdSessionsOnStartedOnly()) throws when the value is null, whereas
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @Override
    public Boolean getOmidAdSessionsOnStartedOnly() {
        return omidAdSessionsOnStartedOnly;
    }

    @Override
    public String getProjectNumber() {
        return projectNumber;
    }

    @Override
    public String getRegion() {
        return region;
    }

    /**
     * Returns the same StreamSettings reference that was passed to the constructor. Whatever that
     * object holds when equals or hashCode runs is what they use.
     */
    @Override
    public StreamSettings getSettings() {
        return settings;
    }

    @Override
    public String getStreamActivityMonitorId() {
        return streamActivityMonitorId;
    }

    /**
     * One of several Boolean getters with the same nullability rule: null, TRUE and FALSE are
     * three distinct results, and equals keeps them distinct.
     */
    @Override
    public Boolean getSupportsExternalNavigation() {
        return supportsExternalNavigation;
    }

    @Override
    public Boolean getSupportsIconClickFallback() {
        return supportsIconClickFallback;
    }

    @Override
    public Boolean getSupportsNativeNetworking() {
        return supportsNativeNetworking;
    }

    @Override
    public Boolean getSupportsResizing() {
        return supportsResizing;
    }

    @Override
    public Boolean getUseQAStreamBaseUrl() {
        return useQAStreamBaseUrl;
    }

    @Override
    public Boolean getUsesCustomVideoPlayback() {
        return usesCustomVideoPlayback;
    }

    /**
     * A Float that may be null. The unit is not fixed anywhere in this class; the value is stored
     * and returned as given.
     */
    @Override
    public Float getVastLoadTimeout() {
        return vastLoadTimeout;
    }

    @Override
    public w6_2 getVideoContinuousPlay() {
        return videoContinuousPlay;
    }

    @Override
    public String getVideoId() {
        return videoId;
    }

    @Override
    public v6_2 getVideoPlayActivation() {
        return videoPlayActivation;
    }

    @Override
    public x6_2 getVideoPlayMuted() {
        return videoPlayMuted;
    }

    /**
     * Returns the map-like object received by the constructor, not a copy. If that object can
     * change, the change shows up in equals, hashCode and toString on this request.
     */
    @Override
    public hj<String, String> getAdTagParameters() {
        return adTagParameters;
    }

    @Override
    public hj<String, String> getExtraParameters() {
        return extraParameters;
    }

    @Override
    public String getAdTagUrl() {
        return adTagUrl;
    }

    @Override
    public String getAdsResponse() {
        return adsResponse;
    }

    @Override
    public String getApiKey() {
        return apiKey;
    }

    @Override
    public String getAssetKey() {
        return assetKey;
    }

    @Override
    public String getAuthToken() {
        return authToken;
    }

    /**
     * Like getAdTagParameters, this returns the stored reference directly.
     */
    @Override
    public hj<String, String> getCompanionSlots() {
        return companionSlots;
    }

    @Override
    public ConsentSettings getConsentSettings() {
        return consentSettings;
    }

    @Override
    public Float getContentDuration() {
        return contentDuration;
    }

    @Override
    public ej<String> getContentKeywords() {
        return contentKeywords;
    }

    @Override
    public String getContentTitle() {
        return contentTitle;
    }

    @Override
    public String getContentUrl() {
        return contentUrl;
    }

    @Override
    public String getContentSourceId() {
        return contentSourceId;
    }


    /**
     * Unlike the other getters, this one is package-private, so only code in app.ads can call it.
     * equals still calls it on the other AdsRequest, which works because this class sits in the
     * same package.
     */
    @Override
    String getCustomAssetKey() {
        return customAssetKey;
    }

    @Override
    public String getEnv() {
        return env;
    }

    /**
     * The element type is Object. Equality of this value therefore depends on the equals methods
     * of whatever objects it contains.
     */
    @Override
    public ej<Object> getEspSignals() {
        return espSignals;
    }


    @Override
    public String getFormat() {
        return format;
    }

    @Override
    public IdentifierInfo getIdentifierInfo() {
        return identifierInfo;
    }

    /**
     * May return null. Use Boolean.TRUE.equals(getIsTv()) instead of unboxing it directly when the
     * value may be absent.
     */
    @Override
    public Boolean getIsTv() {
        return isTv;
    }



    /**
     * Returns a boxed Integer. Comparing two results with == is reliable only within the Integer
     * cache range of -128 to 127. For example, two separate boxes of 1920 can fail ==, while
     * equals, as used below, matches them.
     */
    @Override
    public Integer getLinearAdSlotHeight() {
        return linearAdSlotHeight;
    }

    @Override
    public Integer getLinearAdSlotWidth() {
        return linearAdSlotWidth;
    }

    @Override
    public String getLiveStreamEventId() {
        return liveStreamEventId;
    }



    /**
     * Returns true at once for the same reference. Otherwise the other object must be an
     * AdsRequest, and all forty-five values must match. A null field matches only a null getter
     * result, and a non-null field uses its own equals. The && chain stops at the first mismatch,
     * so later getters on the other object are not called.
     */
    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        // Accepts any AdsRequest, not only this class. A different implementation holding the same
        // values therefore compares equal from this side. Whether the reverse comparison agrees
        // depends on that implementation's own equals.
        if (that instanceof AdsRequest) {
            AdsRequest that1 = (AdsRequest) that;
            // Each clause pairs a field with the getter of the same name. When adding a field, add
            // a clause here and a step in both hashCode and toString. Otherwise two requests can
            // compare equal while differing in the new value, or the reverse.
            return (this.adTagUrl == null ? that1.getAdTagUrl() == null : this.adTagUrl.equals(that1.getAdTagUrl()))
                    && (this.adTagParameters == null ? that1.getAdTagParameters() == null : this.adTagParameters.equals(that1.getAdTagParameters()))
                    && (this.adsResponse == null ? that1.getAdsResponse() == null : this.adsResponse.equals(that1.getAdsResponse()))
                    && (this.apiKey == null ? that1.getApiKey() == null : this.apiKey.equals(that1.getApiKey()))
                    && (this.assetKey == null ? that1.getAssetKey() == null : this.assetKey.equals(that1.getAssetKey()))
                    && (this.authToken == null ? that1.getAuthToken() == null : this.authToken.equals(that1.getAuthToken()))
                    && (this.companionSlots == null ? that1.getCompanionSlots() == null : this.companionSlots.equals(that1.getCompanionSlots()))
                    && (this.contentDuration == null ? that1.getContentDuration() == null : this.contentDuration.equals(that1.getContentDuration()))
                    && (this.contentKeywords == null ? that1.getContentKeywords() == null : this.contentKeywords.equals(that1.getContentKeywords()))
                    && (this.contentTitle == null ? that1.getContentTitle() == null : this.contentTitle.equals(that1.getContentTitle()))
                    && (this.contentUrl == null ? that1.getContentUrl() == null : this.contentUrl.equals(that1.getContentUrl()))
                    && (this.contentSourceId == null ? that1.getContentSourceId() == null : this.contentSourceId.equals(that1.getContentSourceId()))
                    && (this.consentSettings == null ? that1.getConsentSettings() == null : this.consentSettings.equals(that1.getConsentSettings()))
                    && (this.customAssetKey == null ? that1.getCustomAssetKey() == null : this.customAssetKey.equals(that1.getCustomAssetKey()))
                    && (this.env == null ? that1.getEnv() == null : this.env.equals(that1.getEnv()))
                    && (this.espSignals == null ? that1.getEspSignals() == null : this.espSignals.equals(that1.getEspSignals()))
                    && (this.extraParameters == null ? that1.getExtraParameters() == null : this.extraParameters.equals(that1.getExtraParameters()))
                    && (this.format == null ? that1.getFormat() == null : this.format.equals(that1.getFormat()))
                    && (this.identifierInfo == null ? that1.getIdentifierInfo() == null : this.identifierInfo.equals(that1.getIdentifierInfo()))
                    && (this.isTv == null ? that1.getIsTv() == null : this.isTv.equals(that1.getIsTv()))
                    && (this.linearAdSlotWidth == null ? that1.getLinearAdSlotWidth() == null : this.linearAdSlotWidth.equals(that1.getLinearAdSlotWidth()))
                    && (this.linearAdSlotHeight == null ? that1.getLinearAdSlotHeight() == null : this.linearAdSlotHeight.equals(that1.getLinearAdSlotHeight()))
                    && (this.liveStreamEventId == null ? that1.getLiveStreamEventId() == null : this.liveStreamEventId.equals(that1.getLiveStreamEventId()))
                    && (this.liveStreamPrefetchSeconds == null ? that1.getLiveStreamPrefetchSeconds() == null : this.liveStreamPrefetchSeconds.equals(that1.getLiveStreamPrefetchSeconds()))
                    && (this.marketAppInfo == null ? that1.getMarketAppInfo() == null : this.marketAppInfo.equals(that1.getMarketAppInfo()))
                    && (this.msParameter == null ? that1.getMsParameter() == null : this.msParameter.equals(that1.getMsParameter()))
                    && (this.network == null ? that1.getNetwork() == null : this.network.equals(that1.getNetwork()))
                    && (this.networkCode == null ? that1.getNetworkCode() == null : this.networkCode.equals(that1.getNetworkCode()))
                    && (this.oAuthToken == null ? that1.getOAuthToken() == null : this.oAuthToken.equals(that1.getOAuthToken()))
                    && (this.omidAdSessionsOnStartedOnly == null ? that1.getOmidAdSessionsOnStartedOnly() == null : this.omidAdSessionsOnStartedOnly.equals(that1.getOmidAdSessionsOnStartedOnly()))
                    && (this.projectNumber == null ? that1.getProjectNumber() == null : this.projectNumber.equals(that1.getProjectNumber()))
                    && (this.region == null ? that1.getRegion() == null : this.region.equals(that1.getRegion()))
                    && (this.settings == null ? that1.getSettings() == null : this.settings.equals(that1.getSettings()))
                    && (this.supportsExternalNavigation == null ? that1.getSupportsExternalNavigation() == null : this.supportsExternalNavigation.equals(that1.getSupportsExternalNavigation()))
                    && (this.supportsIconClickFallback == null ? that1.getSupportsIconClickFallback() == null : this.supportsIconClickFallback.equals(that1.getSupportsIconClickFallback()))
                    && (this.supportsNativeNetworking == null ? that1.getSupportsNativeNetworking() == null : this.supportsNativeNetworking.equals(that1.getSupportsNativeNetworking()))
                    && (this.streamActivityMonitorId == null ? that1.getStreamActivityMonitorId() == null : this.streamActivityMonitorId.equals(that1.getStreamActivityMonitorId()))
                    && (this.supportsResizing == null ? that1.getSupportsResizing() == null : this.supportsResizing.equals(that1.getSupportsResizing()))
                    && (this.useQAStreamBaseUrl == null ? that1.getUseQAStreamBaseUrl() == null : this.useQAStreamBaseUrl.equals(that1.getUseQAStreamBaseUrl()))
                    && (this.usesCustomVideoPlayback == null ? that1.getUsesCustomVideoPlayback() == null : this.usesCustomVideoPlayback.equals(that1.getUsesCustomVideoPlayback()))
                    && (this.vastLoadTimeout == null ? that1.getVastLoadTimeout() == null : this.vastLoadTimeout.equals(that1.getVastLoadTimeout()))
                    && (this.videoId == null ? that1.getVideoId() == null : this.videoId.equals(that1.getVideoId()))
                    && (this.videoPlayActivation == null ? that1.getVideoPlayActivation() == null : this.videoPlayActivation.equals(that1.getVideoPlayActivation()))
                    && (this.videoContinuousPlay == null ? that1.getVideoContinuousPlay() == null : this.videoContinuousPlay.equals(that1.getVideoContinuousPlay()))
                    && (this.videoPlayMuted == null ? that1.getVideoPlayMuted() == null : this.videoPlayMuted.equals(that1.getVideoPlayMuted()));
        }
        // Reached for null, because null fails instanceof, and for any object that is not an
        // AdsRequest.
        return false;
    }

    /**
     * Folds the fields in declaration order: multiply the running value by 1000003, then XOR in
     * the field's hash, using 0 for null. int overflow wraps silently, which this scheme
     * tolerates. Equal requests must hash alike, and equals accepts other AdsRequest types, so
     * those types produce equal hashes only if they use this same formula and order.
     */
    @Override
    public int hashCode() {
        // Starting from 1, the first multiplication gives 1000003. If adTagUrl is null, the XOR
        // leaves 1000003 unchanged. The next multiplication, 1000003 times 1000003, wraps in
        // 32-bit arithmetic to -721379959.
        int h$ = 1;
        // Multiplying before each XOR shifts the earlier fields' contribution. As a result,
        // swapping the values of two String fields usually changes the result rather than
        // cancelling out.
        h$ *= 1000003;
        h$ ^= (this.adTagUrl == null) ? 0 : this.adTagUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (this.adTagParameters == null) ? 0 : this.adTagParameters.hashCode();
        h$ *= 1000003;
        h$ ^= (this.adsResponse == null) ? 0 : this.adsResponse.hashCode();
        h$ *= 1000003;
        h$ ^= (this.apiKey == null) ? 0 : this.apiKey.hashCode();
        h$ *= 1000003;
        h$ ^= (this.assetKey == null) ? 0 : this.assetKey.hashCode();
        h$ *= 1000003;
        h$ ^= (this.authToken == null) ? 0 : this.authToken.hashCode();
        h$ *= 1000003;
        h$ ^= (this.companionSlots == null) ? 0 : this.companionSlots.hashCode();
        h$ *= 1000003;
        h$ ^= (this.contentDuration == null) ? 0 : this.contentDuration.hashCode();
        h$ *= 1000003;
        h$ ^= (this.contentKeywords == null) ? 0 : this.contentKeywords.hashCode();
        h$ *= 1000003;
        h$ ^= (this.contentTitle == null) ? 0 : this.contentTitle.hashCode();
        h$ *= 1000003;
        h$ ^= (this.contentUrl == null) ? 0 : this.contentUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (this.contentSourceId == null) ? 0 : this.contentSourceId.hashCode();
        h$ *= 1000003;
        h$ ^= (this.consentSettings == null) ? 0 : this.consentSettings.hashCode();
        h$ *= 1000003;
        h$ ^= (this.customAssetKey == null) ? 0 : this.customAssetKey.hashCode();
        h$ *= 1000003;
        h$ ^= (this.env == null) ? 0 : this.env.hashCode();
        h$ *= 1000003;
        h$ ^= (this.espSignals == null) ? 0 : this.espSignals.hashCode();
        h$ *= 1000003;
        h$ ^= (this.extraParameters == null) ? 0 : this.extraParameters.hashCode();
        h$ *= 1000003;
        h$ ^= (this.format == null) ? 0 : this.format.hashCode();
        h$ *= 1000003;
        h$ ^= (this.identifierInfo == null) ? 0 : this.identifierInfo.hashCode();
        h$ *= 1000003;
        h$ ^= (this.isTv == null) ? 0 : this.isTv.hashCode();
        h$ *= 1000003;
        h$ ^= (this.linearAdSlotWidth == null) ? 0 : this.linearAdSlotWidth.hashCode();
        h$ *= 1000003;
        h$ ^= (this.linearAdSlotHeight == null) ? 0 : this.linearAdSlotHeight.hashCode();
        h$ *= 1000003;
        h$ ^= (this.liveStreamEventId == null) ? 0 : this.liveStreamEventId.hashCode();
        h$ *= 1000003;
        h$ ^= (this.liveStreamPrefetchSeconds == null) ? 0 : this.liveStreamPrefetchSeconds.hashCode();
        h$ *= 1000003;
        h$ ^= (this.marketAppInfo == null) ? 0 : this.marketAppInfo.hashCode();
        h$ *= 1000003;
        h$ ^= (this.msParameter == null) ? 0 : this.msParameter.hashCode();
        h$ *= 1000003;
        h$ ^= (this.network == null) ? 0 : this.network.hashCode();
        h$ *= 1000003;
        h$ ^= (this.networkCode == null) ? 0 : this.networkCode.hashCode();
        h$ *= 1000003;
        h$ ^= (this.oAuthToken == null) ? 0 : this.oAuthToken.hashCode();
        h$ *= 1000003;
        h$ ^= (this.omidAdSessionsOnStartedOnly == null) ? 0 : this.omidAdSessionsOnStartedOnly.hashCode();
        h$ *= 1000003;
        h$ ^= (this.projectNumber == null) ? 0 : this.projectNumber.hashCode();
        h$ *= 1000003;
        h$ ^= (this.region == null) ? 0 : this.region.hashCode();
        h$ *= 1000003;
        h$ ^= (this.settings == null) ? 0 : this.settings.hashCode();
        h$ *= 1000003;
        h$ ^= (this.supportsExternalNavigation == null) ? 0 : this.supportsExternalNavigation.hashCode();
        h$ *= 1000003;
        h$ ^= (this.supportsIconClickFallback == null) ? 0 : this.supportsIconClickFallback.hashCode();
        h$ *= 1000003;
        h$ ^= (this.supportsNativeNetworking == null) ? 0 : this.supportsNativeNetworking.hashCode();
        h$ *= 1000003;
        h$ ^= (this.streamActivityMonitorId == null) ? 0 : this.streamActivityMonitorId.hashCode();
        h$ *= 1000003;
        h$ ^= (this.supportsResizing == null) ? 0 : this.supportsResizing.hashCode();
        h$ *= 1000003;
        h$ ^= (this.useQAStreamBaseUrl == null) ? 0 : this.useQAStreamBaseUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (this.usesCustomVideoPlayback == null) ? 0 : this.usesCustomVideoPlayback.hashCode();
        h$ *= 1000003;
        h$ ^= (this.vastLoadTimeout == null) ? 0 : this.vastLoadTimeout.hashCode();
        h$ *= 1000003;
        h$ ^= (this.videoId == null) ? 0 : this.videoId.hashCode();
        h$ *= 1000003;
        h$ ^= (this.videoPlayActivation == null) ? 0 : this.videoPlayActivation.hashCode();
        h$ *= 1000003;
        h$ ^= (this.videoContinuousPlay == null) ? 0 : this.videoContinuousPlay.hashCode();
        h$ *= 1000003;
        // This is the last field, and no multiplication follows it. videoPlayMuted's hash
        // therefore enters the result only through this final XOR.
        h$ ^= (this.videoPlayMuted == null) ? 0 : this.videoPlayMuted.hashCode();
        return h$;
    }

    /**
     * Builds GsonAdsRequest{name=value, ...} with every field in declaration order, separated by
     * ", ". StringBuilder.append prints a null reference as the text null, so absent values appear
     * in the output rather than being skipped.
     */
    @Override
    public String toString() {
        // The class name in the prefix is a literal string. Renaming the class does not change it.
        StringBuilder sb = new StringBuilder("GsonAdsRequest{");
        // The first entry has no leading separator, and each entry after it starts with ", ". Keep
        // that pattern when inserting a field.
        sb.append("adTagUrl=").append(this.adTagUrl);
        sb.append(", adTagParameters=").append(this.adTagParameters);
        sb.append(", adsResponse=").append(this.adsResponse);
        sb.append(", apiKey=").append(this.apiKey);
        sb.append(", assetKey=").append(this.assetKey);
        sb.append(", authToken=").append(this.authToken);
        sb.append(", companionSlots=").append(this.companionSlots);
        sb.append(", contentDuration=").append(this.contentDuration);
        sb.append(", contentKeywords=").append(this.contentKeywords);
        sb.append(", contentTitle=").append(this.contentTitle);
        sb.append(", contentUrl=").append(this.contentUrl);
        sb.append(", contentSourceId=").append(this.contentSourceId);
        sb.append(", consentSettings=").append(this.consentSettings);
        sb.append(", customAssetKey=").append(this.customAssetKey);
        sb.append(", env=").append(this.env);
        sb.append(", espSignals=").append(this.espSignals);
        sb.append(", extraParameters=").append(this.extraParameters);
        sb.append(", format=").append(this.format);
        sb.append(", identifierInfo=").append(this.identifierInfo);
        sb.append(", isTv=").append(this.isTv);
        sb.append(", linearAdSlotWidth=").append(this.linearAdSlotWidth);
        sb.append(", linearAdSlotHeight=").append(this.linearAdSlotHeight);
        sb.append(", liveStreamEventId=").append(this.liveStreamEventId);
        sb.append(", liveStreamPrefetchSeconds=").append(this.liveStreamPrefetchSeconds);
        sb.append(", marketAppInfo=").append(this.marketAppInfo);
        sb.append(", msParameter=").append(this.msParameter);
        sb.append(", network=").append(this.network);
        sb.append(", networkCode=").append(this.networkCode);
        sb.append(", oAuthToken=").append(this.oAuthToken);
        sb.append(", omidAdSessionsOnStartedOnly=").append(this.omidAdSessionsOnStartedOnly);
        sb.append(", projectNumber=").append(this.projectNumber);
        sb.append(", region=").append(this.region);
        sb.append(", settings=").append(this.settings);
        sb.append(", supportsExternalNavigation=").append(this.supportsExternalNavigation);
        sb.append(", supportsIconClickFallback=").append(this.supportsIconClickFallback);
        sb.append(", supportsNativeNetworking=").append(this.supportsNativeNetworking);
        sb.append(", streamActivityMonitorId=").append(this.streamActivityMonitorId);
        sb.append(", supportsResizing=").append(this.supportsResizing);
        sb.append(", useQAStreamBaseUrl=").append(this.useQAStreamBaseUrl);
        sb.append(", usesCustomVideoPlayback=").append(this.usesCustomVideoPlayback);
        sb.append(", vastLoadTimeout=").append(this.vastLoadTimeout);
        sb.append(", videoId=").append(this.videoId);
        sb.append(", videoPlayActivation=").append(this.videoPlayActivation);
        sb.append(", videoContinuousPlay=").append(this.videoContinuousPlay);
        sb.append(", videoPlayMuted=").append(this.videoPlayMuted);
        // Closes the braces opened by the prefix. Nothing is appended after the last field, so the
        // output has no trailing separator.
        sb.append("}");

        return sb.toString();
    }
}
