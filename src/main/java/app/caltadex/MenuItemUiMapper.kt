package app.caltadex

import android.graphics.Bitmap
import app.ui.model.MenuItem3
import com.talnenor.universal.domain.model.MenuItem

/**
 * Creates the ui model of an MenuItem (main menu list's item)
 */
interface MenuItemUiMapper {
    /**
     * Maps one menu entry to its list row, using caller-supplied attribute bitmaps.
     */
    fun mapMenuItem(menuItem: MenuItem, attributeImages: HashMap<String, Bitmap>): MenuItem3.MenuItemUi
}
