/*
 * Home screen settings where every field has a default, so HomeConfig() gives an empty banner, no
 * banner list, disposition BothEmpty, welcome, deals and menus on, and hut rewards off.
 */
package com.talnenor.universal.domain.model

import com.talnenor.universal.domain.model.localisation.Disposition

data class HomeConfig constructor(
    val banner: HomeBanner = HomeBanner("", null),
    val banners: List<HomeBanner> = emptyList(),
    val welcome: Boolean = true,
    val welcomeName: String? = null,
    val disposition: Disposition = Disposition.BothEmpty,
    val deals: Boolean = true,
    val menus: Boolean = true,
    val isShowHutRewards: Boolean = false,
)
