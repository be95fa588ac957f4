/*
 * Declares how a MenuItem becomes display values. The calories and attribute methods take a map of
 * bitmaps keyed by icon name.
 */
package app.menu4

import android.graphics.Bitmap
import com.talnenor.universal.domain.model.MenuItem

interface MenuItemFormatter {
    fun getName(item: MenuItem): String
    fun getPriceLabel(item: MenuItem): String
    fun buildCaloriesLabel(item: MenuItem, icons: HashMap<String, Bitmap>): CharSequence?
    fun buildAttributeIcons(item: MenuItem, icons: HashMap<String, Bitmap>): List<Pair<Bitmap, String>>
    fun isCustomizable(item: MenuItem): Boolean
}
