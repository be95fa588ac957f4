/*
 * Wraps a single image URL, which may be null.
 */
package com.talnenor.universal.domain.model

data class Image constructor(
    val url: String?
)
