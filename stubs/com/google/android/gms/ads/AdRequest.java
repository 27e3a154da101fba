// Stand-in for the Google Mobile Ads SDK's AdRequest, which is not served here: an empty request
// that only the AdView stand-in takes.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
