/*
 * Serves named script and config assets to the Titanium runtime, which calls readAsset with an
 * asset path. The path is looked up in a fixed table of offset and length ranges over one shared
 * static byte array. The matching slice is handed to TiVerify.filterDataInRange through
 * reflection, and the returned bytes become the asset text. Before any lookup, a production build
 * with a debugger attached ends the process.
 */
package ae.telrarix;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

/*
 * Keeps the table of asset ranges, refuses to read assets in a production build
 * while a debugger is attached, and fetches the bytes for a range through the
 * verifier class.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {

	/**
	 * Immutable-in-practice pair giving where an asset starts in assetsBytes and how many bytes it
	 * spans; nothing checks that the values are non-negative or in bounds.
	 */
	private static class Range {
		int offset;
		int length;
	
		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}
	
	/**
	 * ISO-8859-1 maps each char to exactly one byte, so the 431408 chars become 431408 bytes. The
	 * declaration sits before assets, so it is set up first during class initialisation.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
	private static final Map<String, Range> assets = initAssets();
	
	/**
	 * Blank placeholder for the hidden bytes: zero chars, as many as the table below spans.
	 */
	private static String initAssetsBytes() {
		// The count must equal the end of the last table range: 431296 + 112 = 431408.
		return new String(new char[431408]);
	}

	/**
	 * Builds the path-to-range table once at class load; lookups are case-sensitive exact matches
	 * on the full relative path.
	 */
	private static Map<String, Range> initAssets() {
		Map<String, Range> assets = new HashMap<String, Range>();
		// Ranges are laid end to end in insertion order, each offset being the previous offset
		// plus its length: 0 + 1968 gives 1968 for the next entry, and 1968 + 208 gives 2176.
		assets.put("alloy/animation.js", new Range(0, 1968));
		assets.put("alloy/CFG.js", new Range(1968, 208));
		assets.put("alloy/dialogs.js", new Range(2176, 496));
		assets.put("app.js", new Range(2672, 3264));
		assets.put("alloy/backbone.js", new Range(5936, 16416));
		assets.put("alloy/constants.js", new Range(22352, 5680));
		assets.put("alloy/controllers/ActionBar.js", new Range(28032, 3424));
		assets.put("alloy/controllers/BaseController.js", new Range(31456, 2384));
		assets.put("alloy/controllers/ComboBox.js", new Range(33840, 736));
		assets.put("alloy/controllers/CopyRights.js", new Range(34576, 912));
		assets.put("alloy/controllers/dashboard.js", new Range(35488, 11424));
		assets.put("alloy/controllers/Help.js", new Range(46912, 8912));
		assets.put("alloy/controllers/HelpDetails.js", new Range(55824, 7696));
		assets.put("alloy/controllers/Home.js", new Range(63520, 1296));
		assets.put("alloy/controllers/index.js", new Range(64816, 1504));
		assets.put("alloy/controllers/login.js", new Range(66320, 6960));
		assets.put("alloy/controllers/MyAccount.js", new Range(73280, 12144));
		assets.put("alloy/controllers/MyBookings.js", new Range(85424, 13936));
		assets.put("alloy/controllers/MyFavorits.js", new Range(99360, 9024));
		assets.put("alloy/controllers/MyNotifications.js", new Range(108384, 7408));
		assets.put("alloy/controllers/PatientDetails.js", new Range(115792, 2416));
		assets.put("alloy/controllers/RecoverPassword.js", new Range(118208, 5520));
		assets.put("alloy/controllers/ReferPatient.js", new Range(123728, 12864));
		assets.put("alloy/controllers/ReferPatient_AddTest.js", new Range(136592, 9616));
		assets.put("alloy/controllers/sideMenu.js", new Range(146208, 5072));
		assets.put("alloy/controllers/Signup.js", new Range(151280, 17152));
		assets.put("alloy/controllers/SubViews/CopyRights.js", new Range(168432, 928));
		assets.put("alloy/models/CurrentUser.js", new Range(169360, 656));
		assets.put("alloy/models/Notifications.js", new Range(170016, 624));
		assets.put("alloy/models/Test.js", new Range(170640, 464));
		assets.put("alloy/styles/ActionBar.js", new Range(171104, 5536));
		assets.put("alloy/styles/ComboBox.js", new Range(176640, 4480));
		assets.put("alloy/styles/CopyRights.js", new Range(181120, 4576));
		assets.put("alloy/styles/dashboard.js", new Range(185696, 6480));
		assets.put("alloy/styles/Help.js", new Range(192176, 5712));
		assets.put("alloy/styles/HelpDetails.js", new Range(197888, 5232));
		assets.put("alloy/styles/Home.js", new Range(203120, 4592));
		assets.put("alloy/styles/index.js", new Range(207712, 4800));
		assets.put("alloy/styles/login.js", new Range(212512, 5568));
		assets.put("alloy/styles/MyAccount.js", new Range(218080, 6512));
		assets.put("alloy/styles/MyBookings.js", new Range(224592, 6144));
		assets.put("alloy/styles/MyFavorits.js", new Range(230736, 5488));
		assets.put("alloy/styles/MyNotifications.js", new Range(236224, 5360));
		assets.put("alloy/styles/PatientDetails.js", new Range(241584, 5008));
		assets.put("alloy/styles/RecoverPassword.js", new Range(246592, 5504));
		assets.put("alloy/styles/ReferPatient.js", new Range(252096, 5712));
		assets.put("alloy/styles/ReferPatient_AddTest.js", new Range(257808, 5232));
		assets.put("alloy/styles/sideMenu.js", new Range(263040, 5456));
		assets.put("alloy/styles/Signup.js", new Range(268496, 5392));
		assets.put("alloy/styles/SubViews/CopyRights.js", new Range(273888, 4480));
		assets.put("alloy/sync/localStorage.js", new Range(278368, 1104));
		assets.put("alloy/sync/properties.js", new Range(279472, 1136));
		assets.put("alloy/sync/sql.js", new Range(280608, 7280));
		assets.put("alloy/underscore.js", new Range(287888, 14432));
		assets.put("alloy/widget.js", new Range(302320, 800));
		assets.put("alloy/widgets/ar.com.jagu.ui.button.icon/controllers/widget.js", new Range(303120, 1520));
		assets.put("alloy/widgets/ar.com.jagu.ui.button.icon/styles/widget.js", new Range(304640, 4896));
		assets.put("alloy/widgets/com.drawermenu.widget/controllers/widget.js", new Range(309536, 1552));
		assets.put("alloy/widgets/com.drawermenu.widget/styles/widget.js", new Range(311088, 4880));
		assets.put("alloy/widgets/nl.fokkezb.loading/controllers/progress.js", new Range(315968, 1664));
		assets.put("alloy/widgets/nl.fokkezb.loading/controllers/view.js", new Range(317632, 3232));
		assets.put("alloy/widgets/nl.fokkezb.loading/controllers/widget.js", new Range(320864, 1136));
		assets.put("alloy/widgets/nl.fokkezb.loading/controllers/window.js", new Range(322000, 2432));
		assets.put("alloy/widgets/nl.fokkezb.loading/styles/progress.js", new Range(324432, 4768));
		assets.put("alloy/widgets/nl.fokkezb.loading/styles/view.js", new Range(329200, 5888));
		assets.put("alloy/widgets/nl.fokkezb.loading/styles/widget.js", new Range(335088, 4656));
		assets.put("alloy/widgets/nl.fokkezb.loading/styles/window.js", new Range(339744, 4848));
		assets.put("alloy/widgets/ti.ux.iconbutton/controllers/widget.js", new Range(344592, 2656));
		assets.put("alloy/widgets/ti.ux.iconbutton/styles/widget.js", new Range(347248, 4832));
		assets.put("alloy/widgets/ti.ux.iconfont/controllers/widget.js", new Range(352080, 1392));
		assets.put("alloy/widgets/ti.ux.iconfont/styles/widget.js", new Range(353472, 4944));
		assets.put("alloy/widgets/ti.ux.popup/controllers/widget.js", new Range(358416, 2192));
		assets.put("alloy/widgets/ti.ux.popup/styles/widget.js", new Range(360608, 4768));
		assets.put("alloy/widgets/ti.ux.row/controllers/widget.js", new Range(365376, 6960));
		assets.put("alloy/widgets/ti.ux.row/styles/widget.js", new Range(372336, 6096));
		assets.put("alloy.js", new Range(378432, 6704));
		assets.put("BackgroundService.js", new Range(385136, 1104));
		assets.put("ComboBox.js", new Range(386240, 944));
		assets.put("Database.js", new Range(387184, 2704));
		assets.put("details.js", new Range(389888, 288));
		assets.put("image.js", new Range(390176, 784));
		assets.put("Misc.js", new Range(390960, 15136));
		assets.put("MyWindow.js", new Range(406096, 160));
		assets.put("NotificationClick.js", new Range(406256, 752));
		assets.put("ReportViewer.js", new Range(407008, 112));
		assets.put("ti.ux.iconbutton/FontAwesome.js", new Range(407120, 10512));
		assets.put("ti.ux.iconbutton/IconicFont.js", new Range(417632, 448));
		assets.put("ti.ux.iconfont/FontAwesome.js", new Range(418080, 10512));
		assets.put("ti.ux.iconfont/IconicFont.js", new Range(428592, 448));
		assets.put("WebService.js", new Range(429040, 1776));
		assets.put("WidgetTools.js", new Range(430816, 480));
		// The last range ends at 431408, the full length of assetsBytes.
		assets.put("_app_props_.json", new Range(431296, 112));

		// Wrapping the map as unmodifiable makes any put after initialisation throw, so the shared
		// table cannot change while readAsset reads it from several threads.
		return Collections.unmodifiableMap(assets);
	}
	
	/**
	 * Result depends on the outcome. An unknown name gives null, a failed filter call gives an
	 * empty string, and otherwise the filtered bytes are decoded with the platform default
	 * charset.
	 */
	@Override
	public String readAsset(String assetName) {
		final TiApplication app = TiApplication.getInstance();
		// All three conditions must hold to stop. With no TiApplication instance, a non-production
		// deploy type, or no debugger attached, the read goes ahead.
		if (app != null && "production".equals(app.getAppInfo().getDeployType()) && Debug.isDebuggerConnected()) {
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			// Ends the whole VM with status 1 instead of throwing, so no caller can catch this and
			// continue.
			System.exit(1);
		}
		// Lookup is done after the debugger check, so even a request for an unknown name triggers
		// the exit in that state.
		final Range assetRange = assets.get(assetName);
		return assetRange == null? null : new String(filterDataInRange(assetsBytes, assetRange.offset, assetRange.length));
	}
	/**
	 * Returns whatever TiVerify.filterDataInRange returns for the given slice, or an empty array
	 * if any step fails.
	 */
	private static byte[] filterDataInRange(byte[] data, int offset, int length) {
		try {
			// The class is resolved by name at every call rather than linked directly, so this
			// code compiles without it and a missing class shows up only as a caught exception.
			final Class<?> tiVerify = Class.forName("org.appcelerator.titanium.TiVerify");
			// The signature looked up is (byte[], int, int); Integer.TYPE selects the primitive
			// int rather than Integer.
			final Method filterDataInRange = tiVerify.getMethod("filterDataInRange", data.getClass(), Integer.TYPE, Integer.TYPE);
			// The offset and length ints are autoboxed for invoke and unboxed to match the
			// primitive parameters. The Class object is passed as the receiver.
			return (byte[]) filterDataInRange.invoke(tiVerify, data, offset, length);
		} catch (Exception e) {
			// Catching Exception covers a missing class or method, access errors, and any
			// exception thrown inside the invoked method, which arrives wrapped in
			// InvocationTargetException.
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
			// An empty array makes readAsset return an empty string, not null, so callers can tell
			// a failed filter from an unknown asset name.
			return new byte[] {};
		}
	}
}
