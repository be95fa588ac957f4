// Stand-in for the Emarsys SDK (com.emarsys), which no registry serves, for this port.
package com.emarsys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened when a push notification is tapped: starts the app's launcher activity with the
 * notification's extras and, where the message's default action (ems.default_action) names a
 * url, that link as the intent's data; then closes.
 */
public class NotificationOpenedActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            Bundle extras = getIntent() == null ? null : getIntent().getExtras();
            if (extras != null) launch.putExtras(extras);
            Bundle payload = extras == null ? null : extras.getBundle("payload");
            String ems = payload == null ? null : payload.getString("ems");
            if (ems != null) {
                try {
                    JSONObject action = new JSONObject(ems).optJSONObject("default_action");
                    if (action != null && action.has("url")) launch.setData(Uri.parse(action.getString("url")));
                } catch (JSONException ignored) {
                    // A message whose "ems" isn't JSON opens the app without a link.
                }
            }
            startActivity(launch);
        }
        finish();
    }
}
