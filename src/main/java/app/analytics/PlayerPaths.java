/*
 * Holds a raw static map from seven player path strings to the value 1, filled by an instance
 * initializer on an anonymous HashMap subclass. Looking up any other path returns null.
 */
package app.analytics;

import java.util.HashMap;

public class PlayerPaths {

    public static final HashMap playerPaths = new HashMap<String, Integer>(0) {{
        put("/players/pdc-roll-honour", 1);
        put("/players/pdc-nine-dart-club", 1);
        put("/players/pdc-hall-fame", 1);
        put("/players/rules-darts", 1);
        put("/players/pdpa", 1);
        put("/players/darts-regulation-authority", 1);
        put("/players/online-event-entry", 1);
    }};

}
