/*
 * On any text change, ignores the text and calls saveToppings on the owning view model.
 */
package app.ui.stores

import topping.CustomiseToppingViewModel

class TextChangeHandler(private val owner: CustomiseToppingViewModel) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        owner.saveToppings()
    }
}
