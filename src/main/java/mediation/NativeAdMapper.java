package mediation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.RecentlyNonNull;

import java.util.List;
import java.util.Map;

import core.AdChoicesInfo;
import formats.NativeAdImage;

/**
 * Holds native ad assets mapped to the native ad components. Used for passing back
 * native ad assets from a mediation adapter through
 * {@link MediationNativeListener#onAdLoaded}.
 */
public abstract class NativeAdMapper {
    /**
     * Starts at 0 and has no setter, so only an override of getMediaContentAspectRatio changes the
     * reported value.
     */
    private float mediaContentAspectRatio;
    /**
     * Asset fields start null. The non-null getters hold only after the matching setter has run,
     * so adapters must set each asset they report.
     */
    private String headline;
    private List<NativeAdImage> images;
    private String body;
    private NativeAdImage icon;
    private String callToAction;
    private String advertiser;
    /**
     * Boxed, so an unset rating is null rather than zero.
     */
    private Double starRating;
    private String store;
    private String price;
    private AdChoicesInfo adChoicesInfo;
    private View adChoicesView;
    /**
     * videoContent and mediaView have no setters and keep their defaults here. Subclasses report
     * values by overriding hasVideoContent and getMediaView.
     */
    private boolean videoContent;
    private View mediaView;
    private boolean overrideImpressionRecording;
    private boolean overrideClickHandling;
    /**
     * extras is the only field initialised, so getExtras never returns null even when nothing was
     * set.
     */
    private Bundle extras = new Bundle();
    private Object mapperExtras;

    /**
     * Sets whether the mediation adapter handles clicks itself.
     *
     * @see NativeAdMapper#handleClick(View)
     */
    public final void setOverrideClickHandling(boolean override) {
        // When true, also override handleClick. Its default does nothing, so clicks would
        // otherwise go unhandled.
        this.overrideClickHandling = override;
    }

    /**
     * Sets the price.
     */
    public final void setPrice(@RecentlyNonNull String price) {
        this.price = price;
    }

    /**
     * Returns the price.
     */
    @RecentlyNonNull
    public final String getPrice() {
        return price;
    }

    /**
     * Sets the star rating.
     *
     * @param starRating number of stars.
     */
    public final void setStarRating(@RecentlyNonNull Double starRating) {
        this.starRating = starRating;
    }

    /**
     * Returns the star rating.
     */
    @RecentlyNonNull
    public final Double getStarRating() {
        return starRating;
    }

    /**
     * Returns the store of the app.
     */
    @RecentlyNonNull
    public final String getStore() {
        return store;
    }

    /**
     * Sets the store where users can download the app.
     */
    public final void setStore(@RecentlyNonNull String imageUrl) {
        this.store = imageUrl;
    }

    /**
     * Not final and backed by a field with no setter, so it returns null unless a subclass
     * overrides it.
     */
    @RecentlyNonNull
    public View getMediaView() {
        return this.mediaView;
    }

    /**
     * Returns whether the ad has video content.
     */
    public boolean hasVideoContent() {
        return this.videoContent;
    }

    /**
     * Returns the headline.
     */
    @RecentlyNonNull
    public final String getHeadline() {
        return headline;
    }

    /**
     * Returns the list of {@link NativeAdImage} providing raw image assets.
     */
    @RecentlyNonNull
    public final List<NativeAdImage> getImages() {
        return images;
    }

    /**
     * Returns the body text.
     */
    @RecentlyNonNull
    public final String getBody() {
        return body;
    }

    /**
     * Returns the {@link NativeAdImage} for the app's icon.
     */
    @RecentlyNonNull
    public final NativeAdImage getIcon() {
        return icon;
    }

    /**
     * Returns the call to action text.
     */
    @RecentlyNonNull
    public final String getCallToAction() {
        return callToAction;
    }

    /**
     * Returns the advertiser's name.
     */
    @RecentlyNonNull
    public final String getAdvertiser() {
        return advertiser;
    }

    /**
     * Indicates if the mediation adapter takes full responsibility for impression recording.
     */
    public final boolean isOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    /**
     * Indicates if the mediation adapter takes full responsibility for clicks.
     */
    public final boolean isOverrideClickHandling() {
        return overrideClickHandling;
    }

    /**
     * Returns a {@link Bundle} extras object for the native ad.
     */
    @RecentlyNonNull
    public final Bundle getExtras() {
        // Returns the held bundle itself, not a copy. Entries the caller adds stay with this
        // mapper.
        return extras;
    }

    /**
     * Specifies the native ad views that should be tracked for click and impression events.
     *
     * @param containerView        The containing ad view.
     * @param clickableAssetViews  A map of views with click listeners attached to native assets.
     * @param nonClickableViews    A map of views representing other assets or containers of native
     *                             assets without click listeners attached.
     */
    public abstract void trackViews(
            @RecentlyNonNull View containerView,
            @RecentlyNonNull Map<String, View> clickableAssetViews,
            @RecentlyNonNull Map<String, View> nonClickableViews);

    /**
     * Handles a click on the ad. Used when {@link #isOverrideClickHandling()} returns true.
     *
     * @param view The main asset view of the ad.
     */
    public void handleClick(@RecentlyNonNull View view) {
    }

    /**
     * Untracks the views tracked during {@link #trackViews(View, Map, Map)}.
     */
    public void untrackView(@RecentlyNonNull View view) {
    }

    /**
     * Default does nothing. Subclasses override it when they have something to release.
     */
    public void cleanup() {}

    /**
     * Returns the aspect ratio of the media; defaults to 0.
     */
    public float getMediaContentAspectRatio() {
        return mediaContentAspectRatio;
    }

    /**
     * Sets the headline of the ad.
     */
    public final void setHeadline(@RecentlyNonNull String headline) {
        this.headline = headline;
    }

    /**
     * Sets the images for the ad.
     */
    public final void setImages(@RecentlyNonNull List<NativeAdImage> images) {
        // Keeps the caller's list itself. Later changes to that list show through getImages.
        this.images = images;
    }

    /**
     * Sets the body text.
     */
    public final void setBody(@RecentlyNonNull String body) {
        this.body = body;
    }

    /**
     * Sets the image for the app's icon.
     */
    public final void setIcon(@RecentlyNonNull NativeAdImage icon) {
        this.icon = icon;
    }

    /**
     * Sets the call to action text.
     */
    public final void setCallToAction(@RecentlyNonNull String callToAction) {
        this.callToAction = callToAction;
    }

    /**
     * Sets the advertiser's name.
     */
    public final void setAdvertiser(@RecentlyNonNull String advertiser) {
        this.advertiser = advertiser;
    }

    /**
     * Sets if the mediation adapter takes full responsibility for impression recording.
     */
    public final void setOverrideImpressionRecording(boolean override) {
        // When true, isOverrideImpressionRecording reports it, and the adapter must record
        // impressions itself.
        this.overrideImpressionRecording = override;
    }

    /**
     * Returns {@link AdChoicesInfo} for the native ad.
     */
    @RecentlyNonNull
    public final AdChoicesInfo getAdChoicesInfo() {
        return this.adChoicesInfo;
    }

    /**
     * Sets {@link AdChoicesInfo} for the native ad.
     */
    public final void setAdChoicesInfo(@RecentlyNonNull AdChoicesInfo adChoicesInfo) {
        this.adChoicesInfo = adChoicesInfo;
    }

    /**
     * Returns the ad choices view.
     */
    @RecentlyNonNull
    public View getAdChoicesView() {
        return adChoicesView;
    }

    /**
     * Sets a value from the mapper.
     */
    public final void setMapperExtras(@RecentlyNonNull Object object) {
        // Accepts any object. getMapperExtras returns it as Object, so the reader must know the
        // type to cast.
        this.mapperExtras = object;
    }

    /**
     * Returns a value from the mapper.
     */
    @RecentlyNonNull
    public final Object getMapperExtras() {
        return mapperExtras;
    }

    /**
     * Returns the duration of the video native ad.
     */
    public float getVideoDuration() {
        // Always 0 here. Video mappers override it to report a duration.
        return 0.0f;
    }

    /**
     * Returns the progress of the video native ad.
     */
    public float getVideoProgress() {
        // Always 0 here. Video mappers override it to report progress.
        return 0.0f;
    }
}
