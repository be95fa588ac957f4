package intents

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the dialer with the number of a "tel:" link filled in. ACTION_DIAL needs no call
 * permission; without a dialer app startActivity throws ActivityNotFoundException.
 */
fun Context.dial(phoneUri: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri)))
}
