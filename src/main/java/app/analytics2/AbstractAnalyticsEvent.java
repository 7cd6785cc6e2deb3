/*
 * Base event holding an enabled flag and a string parameter map; equals and hashCode use both
 * fields, require the exact same runtime class, and count two null maps as equal.
 */
package app.analytics2;

import java.util.Map;

public abstract class AbstractAnalyticsEvent {
    protected boolean enabled;
    protected Map<String, String> params;

    public Map<String, String> getParams() {
        return params;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AbstractAnalyticsEvent that = (AbstractAnalyticsEvent) o;

        if (enabled != that.isEnabled()) return false;
        return params != null ? params.equals(that.getParams()) : that.getParams() == null;
    }

    @Override
    public int hashCode() {
        // Worked example: enabled with null params gives 31 * 1 + 0 = 31.
        int result = (enabled ? 1 : 0);
        result = 31 * result + (params != null ? params.hashCode() : 0);
        return result;
    }
}
