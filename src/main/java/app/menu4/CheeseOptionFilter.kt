/*
 * Matches cart options of type cheese; buildToppingParam keeps only the first match.
 */
package app.menu4

import com.talnenor.universal.domain.model.ProductCartOption

val CheeseOptionFilter = { option: ProductCartOption ->
    option.type == "cheese"
}
