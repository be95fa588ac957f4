package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The navigation a screen does on its own: going back to the screen before it. */
class FragmentNavigator(private val fragment: Fragment) {
    fun navigateBack(): Boolean = fragment.findNavController().navigateUp()
}

fun navigatorOf(fragment: Fragment): FragmentNavigator = FragmentNavigator(fragment)
