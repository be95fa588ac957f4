/*
 * A home-screen banner: a required image string and an optional deep link.
 */
package com.talnenor.universal.domain.model

data class HomeBanner(
    val image: String,
    val deepLink: String?,
)
