package app.support;

import ag.b_2;

import yf.g_2;
import yf.q_2;
import yf.t_2;

/**
 * Date and time parsing and formatting utility class
 */
public class JsonPathEvaluator {

    private static JsonPathEvaluator instance = null;

    //Singleton with double checked locking
    public static JsonPathEvaluator getInstance() {
        if (instance == null) {
            synchronized (JsonPathEvaluator.class) {
                if (instance == null) {
                    instance = new JsonPathEvaluator();
                }
            }
        }
        return instance;
    }

    /**
     * defvalue goes through b_2.h outside the try, so an exception from it reaches the caller. Its
     * result is used on both the success path and the fallback path.
     */
    public String evaluateOrDefault(String json, String pathformat, String defvalue) {

        b_2 defform = b_2.h(defvalue);
        try
        {
            b_2 form = b_2.h(pathformat).o(q_2.x());
            form.o(q_2.x());

            t_2 time = t_2.i0(json, form).t0(q_2.x());
            return time.y(defform);
        }
        catch (Exception x)
        {
            x.printStackTrace();
            return g_2.d0().z(defform);
        }
    }

    /**
     * Returns null for null json. On any exception it prints the trace and returns t_2.X() instead
     * of throwing.
     */
    public t_2 evaluate(String json, String pathformat) {
        if (json == null) return null;
        try
        {
            b_2 form = b_2.h(pathformat).o(q_2.x());
            form.o(q_2.x());

            t_2 time = t_2.i0(json, form).t0(q_2.x());
            return time;
        }
        catch (Exception x)
        {
            x.printStackTrace();
            return t_2.X();
        }
    }


}
