// Plain stand-in for Titanium's ITiAppInfo: only the getters that this project reads.
package org.appcelerator.titanium;

public interface ITiAppInfo
{
	String getDeployType();
	String getId();
	String getName();
	String getVersion();
}
