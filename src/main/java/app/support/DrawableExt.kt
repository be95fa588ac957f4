/*
 * Returns a fixed background drawable tinted with a theme color, or null when the drawable cannot
 * be loaded.
 */
package app.support

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.talnenor.universal.R

fun Context.getTintedDrawable(@AttrRes attr : Int) : Drawable? {
    ContextCompat.getDrawable(this, R.drawable.cb_visibility_bg)?.let {
        // mutate gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource.
        val drawable = it.mutate()
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_ATOP)
        DrawableCompat.setTint(drawable, this.getThemeColor(attr))
        return drawable
    }
    return null
}
