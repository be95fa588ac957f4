// Stand-in for the Emarsys SDK (com.emarsys), which no registry serves, for this port.
package com.emarsys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened when a push notification is tapped: starts the app's launcher activity with the
 * notification's extras, then closes.
 */
public class NotificationOpenedActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            Bundle extras = getIntent() == null ? null : getIntent().getExtras();
            if (extras != null) launch.putExtras(extras);
            startActivity(launch);
        }
        finish();
    }
}
