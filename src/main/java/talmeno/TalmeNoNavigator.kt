package talmeno

import app.tabs.TabSelectionListener
import com.talnenor.universal.feature.menu.topping.CustomiseToppingFragmentParam

/**
 * Navigator for the Deal Builder feature.
 */
interface TalmeNoNavigator : TabSelectionListener {

    /**
     * Navigate to the customise toppings screen.
     *
     * @param params Parameters for the customise toppings screen
     */
    fun navigateToCustomiseToppings(params: CustomiseToppingFragmentParam)

    /**
     * Navigate back to the Deal Builder screen.
     */
    fun navigateToTalmeNo()
}
