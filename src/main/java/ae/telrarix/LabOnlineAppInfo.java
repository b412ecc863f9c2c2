/*
 * Reports fixed app metadata to Titanium through ITiAppInfo, with each getter returning a
 * constant, so nothing at runtime changes these values. LabOnlineApplication builds one instance
 * at startup and hands it on through postAppInfo.
 */
package ae.telrarix;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class LabOnlineAppInfo implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is ignored, and the constructor keeps no state.
	 */
	public LabOnlineAppInfo(TiApplication app)
	{
	}

	public String getDeployType() {
		return "production";
	}
	public String getId() {
		return "ae.telrarix";
	}
	public String getName() {
		return "Lab Online";
	}
	public String getVersion() {
		return "1.9";
	}
	public String getPublisher() {
		return "Jane Doe";
	}
	public String getUrl() {
		return "http://publisher.example";
	}
	public String getCopyright() {
		return "2015 by Jane Doe";
	}
	public String getDescription() {
		return "Manage & register your patients, view their reports, and access our database of education materials. All from your Android Device";
	}
	public String getIcon() {
		return "appicon.png";
	}
	public boolean isAnalyticsEnabled() {
		return true;
	}
	public String getGUID() {
		return "YOUR_APP_GUID";
	}
	/**
	 * Returns false, so Titanium is told the app does not run fullscreen.
	 */
	public boolean	isFullscreen() {
		return false;
	}
	public String getBuildType() {
		return "";
	}
}
