package com.talnenor.universal.domain.model

/**
 * The update the market config offers: whether it is forced and its version code.
 */
data class AppUpdate(
    val forceUpdate: Boolean,
    val versionCode: Int
)
