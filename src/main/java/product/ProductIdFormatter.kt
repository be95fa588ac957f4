package product

import app.analytics.events2.productId
import com.talnenor.universal.domain.model.MenuItem

/** The item id that the product events report for a menu item. */
object ProductIdFormatter {
    fun itemId(menuItem: MenuItem?): String? = menuItem.productId()
}
