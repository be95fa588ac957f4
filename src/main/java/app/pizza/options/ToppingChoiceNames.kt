package app.pizza.options

import app.ui.model.ToppingUi
import topping.CustomiseToppingViewModel

/*
 * The names under which the sauce and cheese sheets of the topping screen reach its view model:
 * confirming takes the choice (the view model's cheese and sauce ids), tapping a row reports the
 * change being made.
 */
internal fun CustomiseToppingViewModel.selectCheese(topping: ToppingUi) = onCheeseAdded(topping)
internal fun CustomiseToppingViewModel.selectSauce(topping: ToppingUi) = onCheeseRemoved(topping)
internal fun CustomiseToppingViewModel.removeCheese(topping: ToppingUi) = trackCheeseChange(topping)
internal fun CustomiseToppingViewModel.removeSauce(topping: ToppingUi) = trackSauceChange(topping)
