/*
 * Holds two fixed resource identifiers as public integer constants.
 */
package cast.framework;

public final class CastResourceIds {
    // Raw resource ids.
    public static final int firstResourceId = 2130968747;
    public static final int secondResourceId = 2130968757;
}
