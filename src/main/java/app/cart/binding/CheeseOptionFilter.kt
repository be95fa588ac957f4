/*
 * Matches any cart option whose type is "cheese", whatever its action or price.
 */
package app.cart.binding

import com.talnenor.universal.domain.model.ProductCartOption

object CheeseOptionFilter : (ProductCartOption) -> Boolean {
    override fun invoke(option: ProductCartOption) =
        option.type == "cheese"
}
