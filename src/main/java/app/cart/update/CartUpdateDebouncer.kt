/*
 * Collects cart item update arguments in pendingItems, and refreshTask hands them all to onUpdate
 * in one call. The class also holds a main-looper handler, a main-dispatcher coroutine scope and a
 * 500 ms delay.
 */
package app.cart.update

import android.os.Handler
import android.os.Looper
import com.talnenor.universal.presentation.cart.model.UpdateCartItemArg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class CartUpdateDebouncer {
    var onUpdate: ((List<UpdateCartItemArg>) -> Unit)? = null
    val pendingItems = ArrayList<UpdateCartItemArg>()
    var handler: Handler = Handler(Looper.getMainLooper())
    val scope = CoroutineScope(Dispatchers.Main + Job())

    val delayMillis: Long = 500

    /**
     * Hands the queued arguments to onUpdate and empties the queue.
     */
    var refreshTask: Runnable = Runnable {
        // The snapshot is copied before clearing, so onUpdate gets a list that later queue changes
        // cannot alter. An empty queue yields an empty list.
        val items = pendingItems.toList()
        pendingItems.clear()
        onUpdate?.invoke(items)
    }
}
