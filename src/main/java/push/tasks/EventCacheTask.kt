/*
 * Defers work to a handler. run itself does nothing but post a DealItemPresenter, built from the
 * event handler, this task and 3, onto concurrentHandlerHolder.
 */
package push.tasks

import android.content.Context
import app.dispatch.DealItemPresenter
import concurrency.ConcurrentHandlerHolder
import event.CacheableEventHandler
import org.json.JSONObject

class EventCacheTask(
    val context: Context,
    val cacheableEventHandler: CacheableEventHandler,
    val concurrentHandlerHolder: ConcurrentHandlerHolder,
    val name: String,
    val payload: JSONObject?
) : Runnable {

    override fun run() {
        concurrentHandlerHolder.post(DealItemPresenter(cacheableEventHandler, this, 3))
    }

}
