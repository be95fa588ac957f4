package ext

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Binds the layout set by setContentView on first access, which must come after that call.
 */
fun <T : ViewBinding> AppCompatActivity.viewBinding(bind: (View) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) }
