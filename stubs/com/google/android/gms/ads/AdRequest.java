// Stand-in for the Google Mobile Ads SDK's AdRequest (com.google.android.gms.ads.AdRequest): an ad
// request with nothing in it.
package com.google.android.gms.ads;

public class AdRequest {
}
