// Stand-in for the ad network: no network and no real ad. It only keeps what the game asked of it, so
// that the banner and interstitial requests can be seen.
package ads;

public final class AdNetwork
{
	public static boolean bannerShown;
	public static boolean interstitialLoaded;
	public static int interstitialsShown;

	public static void showBanner() { bannerShown = true; }
	public static void hideBanner() { bannerShown = false; }
	public static void loadInterstitial() { interstitialLoaded = true; }

	/** Shows the loaded interstitial and uses the load up; without one loaded, nothing shows. */
	public static boolean showInterstitial()
	{
		if (!interstitialLoaded)
		{
			return false;
		}
		interstitialLoaded = false;
		interstitialsShown++;
		return true;
	}
}
