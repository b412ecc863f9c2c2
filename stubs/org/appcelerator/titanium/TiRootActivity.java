// Plain stand-in for Titanium's TiRootActivity: the launcher, which has the application
// verify its custom modules and then runs app.js.
package org.appcelerator.titanium;

import android.os.Bundle;

import org.appcelerator.kroll.common.Log;

import ti.modules.titanium.android.TiJSActivity;

public class TiRootActivity extends TiJSActivity
{
	private static final String TAG = "TiRootActivity";

	public TiRootActivity()
	{
		super("app.js");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		((TiApplication) getApplication()).verifyCustomModules(this);
		Log.i(TAG, "Custom modules verified");
		super.onCreate(savedInstanceState);
	}
}
