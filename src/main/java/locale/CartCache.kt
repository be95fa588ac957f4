package locale

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.talnenor.universal.language.Language
import data.prefs.PreferenceDelegate

/**
 * The app's stored language, kept in its own preferences file across launches.
 */
class CartCache(context: Context) {

    var language: Language? by PreferenceDelegate(
        "pref_language",
        object : TypeToken<Language>() {}.type,
        context.getSharedPreferences("pref_locale", Context.MODE_PRIVATE)
    )
}
