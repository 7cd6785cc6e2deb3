/*
 * Holds one fixed integer constant, resourceId, for other code to read.
 */
package app.res;

public final class ResourceIds { public static final int resourceId= 2131951847;}
