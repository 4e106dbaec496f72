// Stand-in for Google's mobile ads (an ad service, not rebuilt here): why no ad was loaded.
package com.google.android.gms.ads;

public class LoadAdError {
	private final String message;

	public LoadAdError(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
