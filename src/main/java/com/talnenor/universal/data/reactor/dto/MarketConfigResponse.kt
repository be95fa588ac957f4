/*
 * Wraps an untyped map from string keys to any values, so readers must cast each entry.
 */
package com.talnenor.universal.data.reactor.dto

data class MarketConfigResponse(
    val data: HashMap<String, Any>
)
