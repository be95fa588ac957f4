/*
 * Three cart bottom count modes, each paired with a distinct integer value from 0 to 2.
 */
package com.talnenor.universal.domain.model.menu

enum class CartBottomCountMode(val value: Int) {
    NONE(0),
    COUNT(1),
    BASEKET(2);
}
