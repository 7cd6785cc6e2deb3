package app.functions;

import be.c_2;

/**
 * Two-argument function; invoke() takes both values in order and returns R.
 */
public interface Function2<P1,P2,R> extends c_2<R> {
    R invoke(P1 first,P2 second);
}
