package utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** Moves back from a screen through its NavController. */
class Navigator(private val navController: NavController) {
    fun navigateBack() {
        navController.navigateUp()
    }
}

/** The navigator of the screen this fragment shows. */
val Fragment.navigator: Navigator get() = Navigator(findNavController())
