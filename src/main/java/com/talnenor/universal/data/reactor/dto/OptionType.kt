/*
 * Lists four option kinds, each paired with its lowercase type string.
 */
package com.talnenor.universal.data.reactor.dto

enum class OptionType(val type: String) {
    TOPPING("topping"),
    SAUCE("sauce"),
    CHEESE("cheese"),
    DIP("dip")
}
