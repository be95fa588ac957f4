/*
 * Holds the state of a topping selection screen: the injected mapper, two event holders for the
 * topping list and the chosen topping, and the current selection.
 */
package topping

import app.base.BaseViewModel
import app.ui.model.ToppingUi
import app.livedata.SingleLiveEvent

class SelectToppingViewModel(
  val selectToppingMapper: SelectToppingMapper,
) : BaseViewModel() {
  val selectedToppingLiveData = SingleLiveEvent<ToppingUi>()
  val toppingsLiveData = SingleLiveEvent<List<ToppingUi>>()
  /**
   * Null until code outside this class assigns a topping.
   */
  var selectedTopping: ToppingUi? = null
}
