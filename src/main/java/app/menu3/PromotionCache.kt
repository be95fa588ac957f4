/*
 * Stores and returns promotion lists by string key; reading may return null.
 */
package app.menu3

import com.talnenor.universal.data.reactor.dto.PromotionDto

interface PromotionCache {

    fun storePromotions(promotions: List<PromotionDto>, key: String)

    fun getPromotions(key: String): List<PromotionDto>?

    fun clear()
}
