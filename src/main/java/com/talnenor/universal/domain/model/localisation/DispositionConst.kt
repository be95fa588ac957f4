/*
 * Holds the text names that Disposition.typeName returns for each service variant.
 */
package com.talnenor.universal.domain.model.localisation

object DispositionConst {
    object Type {
        const val DELIVERY = "delivery"
        const val COLLECTION = "collection"
        const val DINE_IN = "eat-in"
        const val EMPTY = ""
    }

    object Value

    object When
}
