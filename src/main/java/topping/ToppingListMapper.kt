/*
 * Declares how topping list items are built and updated: from a selected options summary, from a
 * tapped item being added or removed, or from a change in the enabled state, plus an update of one
 * topping by id.
 */
package topping

import app.ui.model.ListItemUi
import com.talnenor.universal.domain.model.PizzaOption
import com.talnenor.universal.domain.model.menu.ToppingOptionsSelected

interface ToppingListMapper {

  fun updateTopping(option: PizzaOption?, id: String)
  fun toToppingListForRemove(selectedItem: ListItemUi.ToppingItemUi): List<ListItemUi>
  fun toToppingListForAdd(selectedItem: ListItemUi.ToppingItemUi): List<ListItemUi>
  /**
   * Receives both the original and the new enabled flag, so an implementation can compare them.
   */
  fun toToppingListForState(originalEnabled: Boolean, newEnabled: Boolean): List<ListItemUi>
  fun toToppingList(option: ToppingOptionsSelected?): List<ListItemUi>

}
