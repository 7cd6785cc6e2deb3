/*
 * Pairs a state data reference with an active flag; only the flag has a setter, so callers can
 * toggle activity but cannot replace the data.
 */
package app.player.state;

import r8.StateData;

public final class StateHolder {
    private StateData stateData;
    private boolean active;

    public final StateData getStateData() {
        return this.stateData;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }
}
