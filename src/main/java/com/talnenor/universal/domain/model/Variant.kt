/*
 * Sealed marker type; Size is one implementation, and all must live in this package and module.
 */
package com.talnenor.universal.domain.model

sealed interface Variant
