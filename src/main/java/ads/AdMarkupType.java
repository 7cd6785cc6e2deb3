/*
 * Ad markup kinds VMAP, VAST and VPAID, plus an UNKNOWN value.
 */
package ads;

public enum AdMarkupType
{
    UNKNOWN,
    VMAP,
    VAST,
    VPAID;
}
