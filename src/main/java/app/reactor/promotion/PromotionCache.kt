/*
 * Keeps one in-memory list of promotion DTOs for a single day of week. A read drops it when the
 * order timing disposition has changed, the day differs, or the entry is at least four hours old.
 */
package app.reactor.promotion

import app.menu3.PromotionCache as Cache
import app.store.OrderTimingStore
import com.talnenor.universal.data.reactor.dto.PromotionDto
import com.talnenor.universal.domain.model.localisation.Disposition

class PromotionCache(private val dispositionManager: OrderTimingStore) : Cache {

    private var dayOfWeek: String? = null
    private var disposition: Disposition? = null
    private var promotions: List<PromotionDto>? = null
    private var cachedAt: Long? = null

    override fun storePromotions(promotions: List<PromotionDto>, dayOfWeek: String) {
        this.dayOfWeek = dayOfWeek
        this.promotions = promotions
        this.cachedAt = System.currentTimeMillis()
    }

    override fun getPromotions(dayOfWeek: String): List<PromotionDto>? {
        // storePromotions doesn't record the disposition; it is only captured here, and clear
        // leaves it set.
        if (this.disposition != dispositionManager.get()) {
            clear()
            this.disposition = dispositionManager.get()
        }

        if (this.dayOfWeek == dayOfWeek) {
            val nowTime = System.currentTimeMillis()
            // Example: stored at 10:00, a read at 13:59 keeps the list, while a read at 14:00
            // reaches 14400000 ms and clears it.
            val cachedForDuration = nowTime - (cachedAt ?: 0L)

            // Cached promotions expire after 4 hours
            if (cachedForDuration >= 14400000L) {
                clear()
            }
        } else {
            clear()
        }

        return promotions
    }

    override fun clear() {
        promotions = null
        dayOfWeek = null
        cachedAt = null
    }
}
