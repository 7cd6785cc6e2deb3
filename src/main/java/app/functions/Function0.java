/*
 * A no-argument callback whose call method returns an R, typed as a kotlin.Function.
 */
package app.functions;

import kotlin.Function;

public interface Function0<R> extends Function<R> {
    R call();
}
