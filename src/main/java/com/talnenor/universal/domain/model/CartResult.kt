package com.talnenor.universal.domain.model

/**
 * A cart together with what came back beside it, e.g. the invalid items of a validation.
 */
data class CartResult<T>(
    val cart: Cart,
    val additionalInfo: T
)
