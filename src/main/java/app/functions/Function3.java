/*
 * A kotlin.Function type with three parameter type slots and a result type; it declares no method
 * of its own.
 */
package app.functions;

import kotlin.Function;

public interface Function3<P1,P2,P3,R> extends Function<R> {

}
