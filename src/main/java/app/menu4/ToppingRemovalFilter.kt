/*
 * Predicate that matches toppings marked for removal, where type must be exactly "topping" and
 * action exactly "remove".
 */
package app.menu4

import com.talnenor.universal.domain.model.ProductCartOption

val ToppingRemovalFilter = { option:ProductCartOption ->  option.type == "topping" && option.action == "remove"}
