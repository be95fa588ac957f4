package extension

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import kotlin.reflect.KClass

/**
 * Takes the results that the [source] screen hands back with navigateWith (a param under the
 * "fragment:params" key, keyed by the param's class) and passes each to [update].
 */
@Suppress("UNUSED_PARAMETER")
inline fun <reified T : Parcelable> Fragment.decorate(source: KClass<out Fragment>, noinline update: (T) -> Unit) {
    setFragmentResultListener(T::class.java.name) { _, bundle ->
        @Suppress("DEPRECATION")
        bundle.getParcelable<T>("fragment:params")?.let(update)
    }
}
