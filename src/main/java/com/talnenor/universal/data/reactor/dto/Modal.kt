/*
 * Pairs an optional match condition with an optional value; both default to null.
 */
package com.talnenor.universal.data.reactor.dto

data class Modal(
    val match: ModalMatch? = null,
    val value: ModalValue? = null
)
