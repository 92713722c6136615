// Stand-in for the ad service's listener (com.google.android.gms.ads.AdListener): never called
// by the stand-in AdView.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
