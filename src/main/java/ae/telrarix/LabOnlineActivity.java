/*
 * Gives the app its root activity, taking all behavior from TiRootActivity unchanged.
 */
package ae.telrarix;

import org.appcelerator.titanium.TiRootActivity;

public final class LabOnlineActivity extends TiRootActivity
{
}
