/*
 * Runs NotificationClick.js as an Android activity through Titanium's TiJSActivity.
 */
package ae.telrarix;

import ti.modules.titanium.android.TiJSActivity;

public final class NotificationClickActivity extends TiJSActivity {

    public NotificationClickActivity() {
        super("NotificationClick.js");
    }
}
