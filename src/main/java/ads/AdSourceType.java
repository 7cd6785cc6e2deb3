/*
 * Two ways an ad can be sourced: AD_URL or AD_RESPONSE.
 */
package ads;

public enum AdSourceType
{
        AD_URL,
        AD_RESPONSE;
}
