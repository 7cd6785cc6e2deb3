/*
 * Holds four static lookup tables that map a zero-based integer index to an ad unit path string. A
 * static block fills each table when the class loads, so they are complete before any code can
 * read them.
 */
package app.analytics;

import java.util.HashMap;

public class AdUnitIds {

    /**
     * Keys are filled only by the static blocks. The final modifier fixes just the reference, so
     * the entries stay changeable through HashMap methods. A get with an index that has no entry
     * returns null.
     */
    public static final HashMap<Integer, String> newsAdUnits = new HashMap<Integer, String>(0) {};
    public static final HashMap<Integer, String> newsAlertAdUnits = new HashMap<Integer, String>(0) {};
    public static final HashMap<Integer, String> tournamentAdUnits = new HashMap<Integer, String>(0) {};
    public static final HashMap<Integer, String> tvAdUnits = new HashMap<Integer, String>(0) {};


    static {
        // The indices run from 0 to 5. The last path segments run N1 to N6 in index order.
        newsAdUnits.put(0, "/YOUR_NETWORK_CODE/APP/And/N1");
        newsAdUnits.put(1, "/YOUR_NETWORK_CODE/APP/And/N2");
        newsAdUnits.put(2, "/YOUR_NETWORK_CODE/APP/And/N3");
        newsAdUnits.put(3, "/YOUR_NETWORK_CODE/APP/And/N4");
        newsAdUnits.put(4, "/YOUR_NETWORK_CODE/APP/And/N5");
        newsAdUnits.put(5, "/YOUR_NETWORK_CODE/APP/And/N6");
    }

    static {
        // This table has only indices 0 and 1. Any index from 2 upward returns null.
        newsAlertAdUnits.put(0, "/YOUR_NETWORK_CODE/APP/And/NA1");
        newsAlertAdUnits.put(1, "/YOUR_NETWORK_CODE/APP/And/NA2");
    }

    static {
        tournamentAdUnits.put(0, "/YOUR_NETWORK_CODE/APP/And/T1");
        tournamentAdUnits.put(1, "/YOUR_NETWORK_CODE/APP/And/T2");
        tournamentAdUnits.put(2, "/YOUR_NETWORK_CODE/APP/And/T3");
        tournamentAdUnits.put(3, "/YOUR_NETWORK_CODE/APP/And/T4");
        tournamentAdUnits.put(4, "/YOUR_NETWORK_CODE/APP/And/T5");
        tournamentAdUnits.put(5, "/YOUR_NETWORK_CODE/APP/And/T6");
    }
    static {
        // Only indices 0 to 2 exist in this table.
        tvAdUnits.put(0, "/YOUR_NETWORK_CODE/APP/And/TV1");
        tvAdUnits.put(1, "/YOUR_NETWORK_CODE/APP/And/TV2");
        tvAdUnits.put(2, "/YOUR_NETWORK_CODE/APP/And/TV3");
    }

}
