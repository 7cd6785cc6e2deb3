/*
 * A kotlin.Function type with four parameter type slots and a result type; it declares no method
 * of its own.
 */
package app.functions;

import kotlin.Function;

public interface Function4<P1,P2,P3,P4,R> extends Function<R> {

}
