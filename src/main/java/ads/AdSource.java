/*
 * A component that reports whether it is loaded and enabled, and its client or server endpoint
 * type.
 */
package ads;

import core.Component;

public interface AdSource extends Component
{
    boolean isLoaded();

    AdEndpointType getType();

    boolean isEnabled();
}
