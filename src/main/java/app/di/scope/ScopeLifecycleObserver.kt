/*
 * Drives a KoinScopeHolder from lifecycle events. onCreate makes the scope, and onDestroy closes
 * it if it is still open and sets it to null, so the next createScope starts over.
 */
package app.di.scope

import lifecycle.Closeable
import androidx.lifecycle.LifecycleOwner
import logging.Logger

class ScopeLifecycleObserver(
    private val scopeHolder: KoinScopeHolder<Any>,
    private val logger: Logger
) : Closeable {
    override fun onCreate(owner: LifecycleOwner) {
        scopeHolder.createScope()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        logger.log("Closing scope: ${scopeHolder.scope} for ${scopeHolder.lifecycleOwner}")
        scopeHolder.scope?.let { if (!it.closed) it.close() }
        scopeHolder.scope = null
    }
}
