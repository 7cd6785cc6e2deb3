/*
 * Carries appearance and behaviour settings for a standard player control bar: fade timings, skip
 * durations, visibility flags, slide bar position, image values and scrub bar colours. All values
 * are fixed at construction. The public bridge constructor lets callers pass a bit mask to take
 * the default for each parameter, and the no-arg constructor takes every default. Equality and
 * hashing cover all 22 fields, including those with no getter here, so two configurations that
 * differ only in, say, fadeInTime are unequal.
 */
package app.player.model;

import config.SlideBarPosition;
import runtime.DefaultConstructorMarker;
import runtime.Intrinsics;

public final class StandardControlsConfig {
    private boolean bitrateSelector;
    private boolean currentTimeShowing;
    /**
     * fadeInTime and fadeOutTime default to 0 through the bridge, while fadeOutAfter defaults to
     * 5000; the first two have no getter.
     */
    private long fadeInTime;
    private boolean fadeInTogglesPausePlay;
    private long fadeOutAfter;
    private long fadeOutTime;
    /**
     * The int image and colour fields all default to 0 through the bridge; the class itself never
     * checks or interprets their values.
     */
    private int fullScreenImage;
    private boolean hideFullscreen;
    private boolean hideFullscreenOnFS;
    private int isLiveImage;
    private int logoImage;
    private int minimiseImage;
    private int pauseImage;
    private int playImage;
    private int scrubBarLiveColour;
    private int scrubBarVODColour;
    /**
     * Defaults to bottom. It is the only field of reference type, so it is the one the no-arg path
     * must replace before the primary constructor runs.
     */
    private SlideBarPosition slideBarPosition;
    private int skipBackwardImage;
    /**
     * Both skip durations default to 5000 through the bridge, the same as fadeOutAfter.
     */
    private long skipBackwardTime;
    private int skipForwardImage;
    private long skipForwardTime;
    private boolean trackTimeShowing;

    /**
     * 4194303 is 2^22 - 1, one bit for each of the 22 parameters, so every argument here is
     * replaced: the null slide bar position becomes bottom, fadeOutAfter and both skip times
     * become 5000, and everything else becomes false or 0.
     */
    public StandardControlsConfig() {
        this(false, 0L, 0L, 0L, null, false, false, 0L, 0L, false, false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, 4194303, null);
    }

    /**
     * Primary constructor. The mask bits in the bridge and the order of the hash fold follow this
     * parameter order, not the field order.
     */
    public StandardControlsConfig(boolean fadeInTogglesPausePlay, long fadeInTime, long fadeOutTime, long fadeOutAfter, SlideBarPosition slideBarPosition, boolean trackTimeShowing, boolean currentTimeShowing, long skipForwardTime, long skipBackwardTime, boolean hideFullscreen, boolean hideFullscreenOnFS, int isLiveImage, int logoImage, int playImage, int pauseImage, int skipForwardImage, int skipBackwardImage, int fullScreenImage, int minimiseImage, int scrubBarLiveColour, int scrubBarVODColour, boolean bitrateSelector) {
        Intrinsics.f(slideBarPosition, "slideBarPosition");
        this.fadeInTogglesPausePlay = fadeInTogglesPausePlay;
        this.fadeInTime = fadeInTime;
        this.fadeOutTime = fadeOutTime;
        this.fadeOutAfter = fadeOutAfter;
        this.slideBarPosition = slideBarPosition;
        this.trackTimeShowing = trackTimeShowing;
        this.currentTimeShowing = currentTimeShowing;
        this.skipForwardTime = skipForwardTime;
        this.skipBackwardTime = skipBackwardTime;
        this.hideFullscreen = hideFullscreen;
        this.hideFullscreenOnFS = hideFullscreenOnFS;
        this.isLiveImage = isLiveImage;
        this.logoImage = logoImage;
        this.playImage = playImage;
        this.pauseImage = pauseImage;
        this.skipForwardImage = skipForwardImage;
        this.skipBackwardImage = skipBackwardImage;
        this.fullScreenImage = fullScreenImage;
        this.minimiseImage = minimiseImage;
        this.scrubBarLiveColour = scrubBarLiveColour;
        this.scrubBarVODColour = scrubBarVODColour;
        this.bitrateSelector = bitrateSelector;
    }

    // Default-argument bridge: each bit of mask selects the default for one parameter, in declaration order
    public StandardControlsConfig(boolean fadeInTogglesPausePlay, long fadeInTime, long fadeOutTime, long fadeOutAfter, SlideBarPosition slideBarPosition, boolean trackTimeShowing, boolean currentTimeShowing, long skipForwardTime, long skipBackwardTime, boolean hideFullscreen, boolean hideFullscreenOnFS, int isLiveImage, int logoImage, int playImage, int pauseImage, int skipForwardImage, int skipBackwardImage, int fullScreenImage, int minimiseImage, int scrubBarLiveColour, int scrubBarVODColour, boolean bitrateSelector, int mask, DefaultConstructorMarker marker) {
        // Bit n, counting from 1, belongs to parameter n: mask 8 alone replaces only fadeOutAfter
        // with 5000, so passing fadeOutAfter 0 with mask 8 still yields 5000, while mask 0 keeps
        // every passed value. Adding a parameter means adding the next bit here and widening the
        // no-arg mask to match.
        this((mask & 1) != 0 ? false : fadeInTogglesPausePlay, (mask & 2) != 0 ? 0L : fadeInTime, (mask & 4) != 0 ? 0L : fadeOutTime, (mask & 8) != 0 ? 5000L : fadeOutAfter, (mask & 16) != 0 ? SlideBarPosition.bottom : slideBarPosition, (mask & 32) != 0 ? false : trackTimeShowing, (mask & 64) != 0 ? false : currentTimeShowing, (mask & 128) != 0 ? 5000L : skipForwardTime, (mask & 256) != 0 ? 5000L : skipBackwardTime, (mask & 512) != 0 ? false : hideFullscreen, (mask & 1024) != 0 ? false : hideFullscreenOnFS, (mask & 2048) != 0 ? 0 : isLiveImage, (mask & 4096) != 0 ? 0 : logoImage, (mask & 8192) != 0 ? 0 : playImage, (mask & 16384) != 0 ? 0 : pauseImage, (32768 & mask) != 0 ? 0 : skipForwardImage, (mask & 65536) != 0 ? 0 : skipBackwardImage, (mask & 131072) != 0 ? 0 : fullScreenImage, (mask & 262144) != 0 ? 0 : minimiseImage, (mask & 524288) != 0 ? 0 : scrubBarLiveColour, (mask & 1048576) != 0 ? 0 : scrubBarVODColour, (mask & 2097152) != 0 ? false : bitrateSelector);
    }

    /**
     * Defaults to false, as does every boolean field through the bridge.
     */
    public final boolean getBitrateSelector() {
        return this.bitrateSelector;
    }

    /**
     * Returns 5000 unless a caller passed another value with bit 8 of the mask clear.
     */
    public final long getFadeOutAfter() {
        return this.fadeOutAfter;
    }

    public final int getFullScreenImage() {
        return this.fullScreenImage;
    }

    public final boolean getHideFullscreen() {
        return this.hideFullscreen;
    }

    public final boolean getHideFullscreenOnFS() {
        return this.hideFullscreenOnFS;
    }

    public final int getMinimiseImage() {
        return this.minimiseImage;
    }

    public final int getPauseImage() {
        return this.pauseImage;
    }

    public final int getPlayImage() {
        return this.playImage;
    }

    /**
     * Stored and compared separately from the VOD colour; both default to 0.
     */
    public final int getScrubBarLiveColour() {
        return this.scrubBarLiveColour;
    }

    public final int getScrubBarVODColour() {
        return this.scrubBarVODColour;
    }

    public final int getSkipBackwardImage() {
        return this.skipBackwardImage;
    }

    public final int getSkipForwardImage() {
        return this.skipForwardImage;
    }

    public final boolean getTrackTimeShowing() {
        return this.trackTimeShowing;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StandardControlsConfig)) {
            return false;
        }
        StandardControlsConfig standardControlsConfig = (StandardControlsConfig) other;
        // Compares all 22 fields with ==, the primitives by value and slideBarPosition by
        // reference; any field added must also be added here and in hashCode.
        return this.fadeInTogglesPausePlay == standardControlsConfig.fadeInTogglesPausePlay && this.fadeInTime == standardControlsConfig.fadeInTime && this.fadeOutTime == standardControlsConfig.fadeOutTime && this.fadeOutAfter == standardControlsConfig.fadeOutAfter && this.slideBarPosition == standardControlsConfig.slideBarPosition && this.trackTimeShowing == standardControlsConfig.trackTimeShowing && this.currentTimeShowing == standardControlsConfig.currentTimeShowing && this.skipForwardTime == standardControlsConfig.skipForwardTime && this.skipBackwardTime == standardControlsConfig.skipBackwardTime && this.hideFullscreen == standardControlsConfig.hideFullscreen && this.hideFullscreenOnFS == standardControlsConfig.hideFullscreenOnFS && this.isLiveImage == standardControlsConfig.isLiveImage && this.logoImage == standardControlsConfig.logoImage && this.playImage == standardControlsConfig.playImage && this.pauseImage == standardControlsConfig.pauseImage && this.skipForwardImage == standardControlsConfig.skipForwardImage && this.skipBackwardImage == standardControlsConfig.skipBackwardImage && this.fullScreenImage == standardControlsConfig.fullScreenImage && this.minimiseImage == standardControlsConfig.minimiseImage && this.scrubBarLiveColour == standardControlsConfig.scrubBarLiveColour && this.scrubBarVODColour == standardControlsConfig.scrubBarVODColour && this.bitrateSelector == standardControlsConfig.bitrateSelector;
    }

    @Override
    public int hashCode() {
        // Folds the fields in parameter order with multiplier 31. Booleans add 1 or 0 and longs go
        // through Long.hashCode, so a value of 5000 contributes 5000 because its high 32 bits are
        // zero. The int arithmetic wraps on overflow without error.
        int fadeInToggle = this.fadeInTogglesPausePlay ? 1 : 0;
        int result = ((((fadeInToggle * 31 + Long.hashCode(this.fadeInTime)) * 31 + Long.hashCode(this.fadeOutTime)) * 31 + Long.hashCode(this.fadeOutAfter)) * 31 + this.slideBarPosition.hashCode()) * 31;
        result = (result + (this.trackTimeShowing ? 1 : 0)) * 31;
        result = (((result + (this.currentTimeShowing ? 1 : 0)) * 31 + Long.hashCode(this.skipForwardTime)) * 31 + Long.hashCode(this.skipBackwardTime)) * 31;
        result = (result + (this.hideFullscreen ? 1 : 0)) * 31;
        result = (((((((((((result + (this.hideFullscreenOnFS ? 1 : 0)) * 31 + Integer.hashCode(this.isLiveImage)) * 31 + Integer.hashCode(this.logoImage)) * 31 + Integer.hashCode(this.playImage)) * 31 + Integer.hashCode(this.pauseImage)) * 31 + Integer.hashCode(this.skipForwardImage)) * 31 + Integer.hashCode(this.skipBackwardImage)) * 31 + Integer.hashCode(this.fullScreenImage)) * 31 + Integer.hashCode(this.minimiseImage)) * 31 + Integer.hashCode(this.scrubBarLiveColour)) * 31 + Integer.hashCode(this.scrubBarVODColour)) * 31;
        return result + (this.bitrateSelector ? 1 : 0);
    }

    @Override
    public String toString() {
        // As in the other model classes, the label is a fixed literal that differs from the class
        // name.
        return "AMGPlayKitStandardControlsConfigurationModel(fadeInTogglesPausePlay=" + this.fadeInTogglesPausePlay + ", fadeInTime=" + this.fadeInTime + ", fadeOutTime=" + this.fadeOutTime + ", fadeOutAfter=" + this.fadeOutAfter + ", slideBarPosition=" + this.slideBarPosition + ", trackTimeShowing=" + this.trackTimeShowing + ", currentTimeShowing=" + this.currentTimeShowing + ", skipForwardTime=" + this.skipForwardTime + ", skipBackwardTime=" + this.skipBackwardTime + ", hideFullscreen=" + this.hideFullscreen + ", hideFullscreenOnFS=" + this.hideFullscreenOnFS + ", isLiveImage=" + this.isLiveImage + ", logoImage=" + this.logoImage + ", playImage=" + this.playImage + ", pauseImage=" + this.pauseImage + ", skipForwardImage=" + this.skipForwardImage + ", skipBackwardImage=" + this.skipBackwardImage + ", fullScreenImage=" + this.fullScreenImage + ", minimiseImage=" + this.minimiseImage + ", scrubBarLiveColour=" + this.scrubBarLiveColour + ", scrubBarVODColour=" + this.scrubBarVODColour + ", bitrateSelector=" + this.bitrateSelector + ")";
    }
}
