package x2;

import p2.d_2;

/**
 * A callback object that will be notified when loading an {@link a_2} finishes.
 */
public abstract class b_2 extends d_2<a_2> {
}
