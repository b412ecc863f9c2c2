// Plain stand-in for Titanium's KrollAssetHelper: reads assets through the AssetCrypt that the
// application installs.
package org.appcelerator.kroll.util;

public final class KrollAssetHelper
{
	public interface AssetCrypt
	{
		String readAsset(String assetName);
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt assetCrypt)
	{
		KrollAssetHelper.assetCrypt = assetCrypt;
	}

	public static String readAsset(String assetName)
	{
		// With no AssetCrypt set this stub throws, unlike Titanium, which reads the packaged
		// asset.
		return assetCrypt.readAsset(assetName);
	}
}
