/*
 * Stand-in for the interstitial ad service (an ad network's SDK, not rebuilt here): it shows no ad.
 * LoadAd reports the ad loaded at once by raising <event>_adloaded; Show logs that an ad was asked for.
 */
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
	private String event;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		event = eventName.toLowerCase(BA.cul) + "_adloaded";
	}

	public void LoadAd(final BA ba) {
		BA.handler.post(() -> ba.raiseEvent(this, event));
	}

	public void Show(BA ba) {
		BA.LogInfo("interstitial: Show (stand-in, no ad)");
	}
}
