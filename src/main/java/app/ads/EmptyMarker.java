/*
 * Implements Marker with no members of its own.
 */
package app.ads;

import api.Marker;

public final class EmptyMarker implements Marker {
}
