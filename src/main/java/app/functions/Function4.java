package app.functions;

import be.c_2;

/**
 * Declares no method of its own; only fixes parameter types P1 to P4 and R.
 */
public interface Function4<P1,P2,P3,P4,R> extends c_2<R> {

}
