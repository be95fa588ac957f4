/*
 * Holds untyped lists for cheese, sauce and topping, each null by default.
 */
package com.talnenor.universal.data.reactor.dto

data class DefaultsDto(
    val cheese: List<Any>? = null,
    val sauce: List<Any>? = null,
    val topping: List<Any>? = null
)
