package extensions

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import kotlin.reflect.KClass

/**
 * Tells the fragment of the given class to refresh: the result key is its class name followed by
 * "KEY_REFRESH", the key CartFragment listens to.
 */
fun Fragment.notifyFragment(target: KClass<out Fragment>) =
    setFragmentResult(target.java.name + "KEY_REFRESH", Bundle())

/** Hands a param to the screen that listens for its class, under the "fragment:params" key. */
fun Fragment.navigateWith(param: Parcelable) =
    setFragmentResult(param.javaClass.name, Bundle().apply { putParcelable("fragment:params", param) })
