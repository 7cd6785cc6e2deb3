package app.functions;

import be.c_2;

/**
 * Zero-argument function; call() takes no input and returns a value of type R.
 */
public interface Function0<R> extends c_2<R> {
    R call();
}
