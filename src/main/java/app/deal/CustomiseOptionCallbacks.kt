package app.deal

import app.tabs.TabSelectionListener
import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam

/**
 * Navigation for the options of a deal group: each callback opens the screen where the chosen
 * option is picked, customised or its quantity changed.
 */
interface CustomiseOptionCallbacks : TabSelectionListener {
    fun addCustomisedTopping(
        dealId: String,
        productId: String,
        belongsToGroupIndex: Int,
        customiseToppingParam: CustomiseToppingParam
    )

    fun selectOption(dealId: String, productId: String, index: Int)

    fun updateCustomisedTopping(
        dealId: String,
        productId: String,
        belongsToGroupIndex: Int,
        customiseToppingParam: CustomiseToppingParam
    )

    fun selectDealOption(dealId: String, productId: String, index: Int)

    fun changeOptionQuantity(dealId: String, index: Int)
}
