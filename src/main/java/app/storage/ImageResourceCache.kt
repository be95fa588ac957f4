/*
 * Keeps a string-to-string map of image resources under one preference key through
 * PreferenceDelegate. The attributes property reads the delegated value on every access, and clear
 * assigns null to it.
 */
package app.storage

import android.content.SharedPreferences
import app.store.AttributesStore
import data.prefs.PreferenceDelegate

class ImageResourceCache(
    prefs: SharedPreferences
) : AttributesStore {
    private var prefImages: HashMap<String?, String?>? by PreferenceDelegate(
        "pref_image_resource",
        ImageMapTypeToken().type,
        prefs
    )

    override fun setAttributes(images: HashMap<String?, String?>?) {
        prefImages = images
    }

    override val attributes: HashMap<String?, String?>?
        get() {
            return prefImages
        }

    override fun clear() {
        prefImages = null
    }
}
