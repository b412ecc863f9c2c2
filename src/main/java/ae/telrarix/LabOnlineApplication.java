/*
 * Boots the Titanium app when Android creates it. After the base setup it registers the app info,
 * installs asset decryption, starts the V8 JavaScript runtime and sets the stylesheet, ending with
 * postOnCreate.
 */
package ae.telrarix;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class LabOnlineApplication extends TiApplication {

      private static final String TAG = "LabOnlineApplication";

      @Override
      public void onCreate() {
            super.onCreate();

            appInfo = new LabOnlineAppInfo(this);
            postAppInfo();
            KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
            KrollRuntime.init(this, new V8Runtime());
            stylesheet = new ApplicationStylesheet();
            postOnCreate();
      }

      /**
       * Left empty, so no custom module check runs for the root activity.
       */
      @Override
      public void verifyCustomModules(TiRootActivity rootActivity) {
      }
}
