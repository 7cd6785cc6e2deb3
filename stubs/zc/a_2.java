// Stand-in for the StreamAMG PlayKit SDK's server environment enum (obfuscated in the app as zc.a_2); the
// SDK is not served.
package zc;

public enum a_2 {
    PRODUCTION
}
