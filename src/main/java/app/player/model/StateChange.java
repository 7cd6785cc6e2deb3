/*
 * Value object pairing a playback state with a duration, compared, hashed and printed by both
 * fields.
 */
package app.player.model;

import runtime.DefaultConstructorMarker;
import runtime.Intrinsics;

public final class StateChange {
    private long duration;
    private PlaybackState state;

    public StateChange(PlaybackState state, long duration) {
        Intrinsics.f(state, "state");
        this.state = state;
        this.duration = duration;
    }

    // Default-argument bridge: bit 2 of mask selects the default duration
    public StateChange(PlaybackState playbackState, long duration, int mask, DefaultConstructorMarker marker) {
        this(playbackState, (mask & 2) != 0 ? -1L : duration);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StateChange)) {
            return false;
        }
        StateChange stateChange = (StateChange) other;
        return this.state == stateChange.state && this.duration == stateChange.duration;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so a duration of -1 contributes 0 to the
        // hash.
        return (this.state.hashCode() * 31) + Long.hashCode(this.duration);
    }

    @Override
    public String toString() {
        return "AMGPlayKitState(state=" + this.state + ", duration=" + this.duration + ")";
    }
}
