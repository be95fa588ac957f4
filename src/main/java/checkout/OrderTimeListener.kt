package checkout

import com.talnenor.universal.domain.model.localisation.OrderTime

/**
 * A screen that opens the order-time picker: told the time chosen (null: ASAP), or that the
 * picker closed without one.
 */
interface OrderTimeListener {
    fun onTimeSelected(time: OrderTime?)
    fun onDismissed()
}
