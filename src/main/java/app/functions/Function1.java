package app.functions;

import be.c_2;

/**
 * Single-argument function; apply() receives one value and returns a result of type R.
 */
public interface Function1<P1,R> extends c_2<R> {
    R apply(P1 event);
}
