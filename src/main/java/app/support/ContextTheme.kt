/*
 * Resolves a theme attribute to a color int, with a second top-level name for Java callers.
 */
package app.support

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

@ColorInt fun Context.getThemeColor(@AttrRes attribute: Int): Int {
    // Only resourceId is read, so the attribute must point to a color resource for getColor to
    // find.
    val resourceId = TypedValue().run {
        theme.resolveAttribute(attribute, this, true)
        resourceId
    }

    return ContextCompat.getColor(this, resourceId)
}

/**
 * The separate JVM name avoids a clash with the extension, which compiles to the same static
 * getThemeColor(Context, int) signature.
 */
@JvmName("getThemeColorOf")
@ColorInt fun getThemeColor(context: Context, @AttrRes attribute: Int): Int = context.getThemeColor(attribute)
