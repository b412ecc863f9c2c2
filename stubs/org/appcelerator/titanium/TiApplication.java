// Plain stand-in for Titanium's TiApplication: holds the app info and stylesheet that the
// application sets, and is reachable through getInstance() once its onCreate has run.
package org.appcelerator.titanium;

import android.app.Application;

import org.appcelerator.kroll.common.Log;

public abstract class TiApplication extends Application
{
	private static final String TAG = "TiApplication";
	private static TiApplication instance;

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;

	public static TiApplication getInstance()
	{
		return instance;
	}

	public ITiAppInfo getAppInfo()
	{
		return appInfo;
	}

	protected void postAppInfo()
	{
		Log.i(TAG, "App info: " + appInfo.getId() + ", " + appInfo.getName() + " " + appInfo.getVersion()
			+ ", deploy type " + appInfo.getDeployType());
	}

	protected void postOnCreate()
	{
		instance = this;
	}

	public abstract void verifyCustomModules(TiRootActivity rootActivity);
}
