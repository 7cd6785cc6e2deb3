/*
 * A one-argument callback whose apply method maps a P1 event to an R, typed as a kotlin.Function.
 */
package app.functions;

import kotlin.Function;

public interface Function1<P1,R> extends Function<R> {
    R apply(P1 event);
}
