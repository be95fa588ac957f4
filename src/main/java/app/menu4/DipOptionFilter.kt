/*
 * Predicate that matches cart options whose type is exactly "dip", case included; it has the shape
 * ToppingItemsMapper takes.
 */
package app.menu4

import com.talnenor.universal.domain.model.ProductCartOption

val DipOptionFilter = { option:ProductCartOption -> option.type == "dip"}
