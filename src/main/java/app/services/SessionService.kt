package app.services

import android.net.Uri

/**
 * Sorts the links a web page of the app opens: phone links go to the dialer and map links to a
 * maps app, instead of loading in the web view.
 */
class SessionService {

    /** A "tel:" link. */
    fun isCallLink(uri: Uri): Boolean = uri.scheme.equals("tel", ignoreCase = true)

    /** A "geo:" link, or a web link to Google or Apple maps. */
    fun isMapLink(uri: Uri): Boolean {
        if (uri.scheme.equals("geo", ignoreCase = true)) return true
        val host = uri.host?.lowercase() ?: return false
        val path = uri.path.orEmpty()
        return host.startsWith("maps.") || host == "goo.gl" && path.startsWith("/maps") ||
            host.endsWith("google.com") && path.startsWith("/maps")
    }
}
