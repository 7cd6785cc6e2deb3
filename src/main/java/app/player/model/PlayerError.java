/*
 * Value object describing a player failure as a playback state, a numeric code and a message, with
 * equality, hashing and text all built from those three fields.
 */
package app.player.model;

import runtime.DefaultConstructorMarker;
import runtime.Intrinsics;

public final class PlayerError {
    private int errorCode;
    private String errorMessage;
    private PlaybackState state;

    /**
     * Mask 7 sets all three bits, so the result has state Error, code 0 and an empty message; the
     * nulls passed here are never used.
     */
    public PlayerError() {
        this(null, 0, null, 7, null);
    }

    public PlayerError(PlaybackState state, int errorCode, String errorMessage) {
        Intrinsics.f(state, "state");
        Intrinsics.f(errorMessage, "errorMessage");
        this.state = state;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    // Default-argument bridge: bits of mask select defaults for state, errorCode and errorMessage
    public PlayerError(PlaybackState playbackState, int errorCode, String errorMessage, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? PlaybackState.Error : playbackState, (mask & 2) != 0 ? 0 : errorCode, (mask & 4) != 0 ? "" : errorMessage);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerError)) {
            return false;
        }
        PlayerError playerError = (PlayerError) other;
        return this.state == playerError.state && this.errorCode == playerError.errorCode && Intrinsics.a(this.errorMessage, playerError.errorMessage);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over state, code and message, the same fields equals
        // compares, so equal errors hash alike.
        return (((this.state.hashCode() * 31) + Integer.hashCode(this.errorCode)) * 31) + this.errorMessage.hashCode();
    }

    @Override
    public String toString() {
        // The label is a fixed literal, not taken from the class, so renaming the class leaves
        // this output unchanged.
        return "AMGPlayKitError(state=" + this.state + ", errorCode=" + this.errorCode + ", errorMessage=" + this.errorMessage + ")";
    }
}
