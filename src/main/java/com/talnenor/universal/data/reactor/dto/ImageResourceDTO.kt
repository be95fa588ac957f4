/*
 * Wraps one mutable map from string keys to string values.
 */
package com.talnenor.universal.data.reactor.dto

data class ImageResourceDTO(
    val data: HashMap<String, String>
)
