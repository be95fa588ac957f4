/*
 * Groups one banner with a list of deals, each deal holding promos for a day-of-week number.
 */
package com.talnenor.universal.data.reactor.dto

data class HomeConfigDto(
    val `home-banners`: HomeBanners,
    val deals: List<Deal>
) {
    data class HomeBanners(
        val image: String? = null,
        val deeplink: String? = null
    )
    data class Deal(
        val day_of_week: Int,
        val promos: List<Promo>
    )
    data class Promo(
        val id: String?,
        val category_id: String?
    )
}
