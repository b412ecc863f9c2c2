// Plain stand-in for Titanium's V8 engine: it executes nothing and logs the module's name and
// length.
package org.appcelerator.kroll.runtime.v8;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.common.Log;

public final class V8Runtime extends KrollRuntime
{
	private static final String TAG = "V8Runtime";

	@Override
	public void runModule(String source, String filename)
	{
		Log.i(TAG, "Running " + filename + ", " + source.length() + " chars");
	}
}
