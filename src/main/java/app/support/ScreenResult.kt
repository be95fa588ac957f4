package app.support

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import extension.listenFragmentResult
import kotlin.reflect.KClass

/**
 * Listens for the result that a screen of the class [source] hands back
 * (app.support.FragmentResultSender); the callback runs once this fragment is started again.
 */
fun <T : Parcelable> Fragment.listenForResult(source: KClass<out Fragment>, callback: (T) -> Unit) =
    listenFragmentResult(source, callback)

/**
 * Pops the back stack down to the latest screen of the class [target], which stays; false when no
 * such screen is on the back stack.
 */
fun Fragment.popTo(target: KClass<out Fragment>): Boolean {
    val navController = findNavController()
    val entry = navController.currentBackStack.value.lastOrNull {
        (it.destination as? FragmentNavigator.Destination)?.className == target.java.name
    } ?: return false
    return navController.popBackStack(entry.destination.id, false)
}
