/*
 * Checks under Robolectric that starting the application publishes its app info and a V8 runtime,
 * that assets read back at their recorded length or as null, and that the launcher and the
 * notification-click activity each run their script. The tests keep no state of their own; they
 * read the process-wide singletons and the ShadowLog entries written by the application and
 * activities.
 */
package ae.telrarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LabOnlineApplicationTest {

	/**
	 * Gathers the messages ShadowLog recorded under the tag, in logging order, so a whole log
	 * compares as one string such as "[a, b]".
	 */
	private static List<String> messages(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startPublishesAppInfoAndRuntime() {
		// The cast fails with ClassCastException if Robolectric starts a different application
		// class.
		TiApplication app = (LabOnlineApplication) RuntimeEnvironment.getApplication();
		assertSame(app, TiApplication.getInstance());
		assertEquals("ae.telrarix", app.getAppInfo().getId());
		assertEquals("production", app.getAppInfo().getDeployType());
		assertTrue(KrollRuntime.getInstance() instanceof V8Runtime);
	}

	@Test
	public void assetsReadAsLongAsTheirRangeAndUnknownNamesAsNull() {
		// Only the length is checked; an unknown name must yield null rather than throw.
		assertEquals(1776, KrollAssetHelper.readAsset("WebService.js").length());
		assertNull(KrollAssetHelper.readAsset("missing.js"));
	}

	@Test
	public void launcherVerifiesModulesThenRunsAppJs() {
		Robolectric.buildActivity(LabOnlineActivity.class).setup();
		// TiRootActivity logs this before calling super.onCreate, so verification is done before
		// app.js runs.
		assertEquals("[Custom modules verified]", messages("TiRootActivity").toString());
		assertEquals("[Running app.js, 3264 chars]", messages("V8Runtime").toString());
	}

	@Test
	public void notificationClickRunsItsScript() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationClickActivity.class);
		Robolectric.buildActivity(NotificationClickActivity.class, intent).setup();
		assertEquals("[Running NotificationClick.js, 752 chars]", messages("V8Runtime").toString());
	}
}
