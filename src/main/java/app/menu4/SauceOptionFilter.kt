/*
 * Predicate that matches cart options whose type is exactly "sauce", case included.
 */
package app.menu4

import com.talnenor.universal.domain.model.ProductCartOption

val SauceOptionFilter = { option:ProductCartOption -> option.type == "sauce"}
