/*
 * A two-argument callback whose invoke method turns a first and second value into an R.
 */
package app.functions;

import kotlin.Function;

public interface Function2<P1,P2,R> extends Function<R> {
    R invoke(P1 first,P2 second);
}
