/*
 * Three display levels for match data; PlayerRepository passes NONE when it requests match
 * summaries.
 */
package app.content;

public enum DisplayMode
{
    DETAILS,
    SUMMARY,
    NONE
}
