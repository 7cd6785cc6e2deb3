/*
 * Marker interface for ad components; it adds nothing to Component.
 */
package ads;

import core.Component;

public interface AdsComponent extends Component
{
}
