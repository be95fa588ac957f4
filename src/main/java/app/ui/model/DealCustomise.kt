/*
 * Names a product within a deal group, found by index, together with its topping customisation.
 */
package app.ui.model

import com.talnenor.universal.presentation.fragmentparam.CustomiseToppingParam

data class DealCustomise(
    val dealId: String,
    val productId: String,
    val dealGroupIndex: Int,
    val customiseTopping: CustomiseToppingParam
)
