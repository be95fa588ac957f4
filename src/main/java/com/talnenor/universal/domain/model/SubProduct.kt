/*
 * Declares a sealed marker type; its implementations must sit in this package and module.
 */
package com.talnenor.universal.domain.model

sealed interface SubProduct
