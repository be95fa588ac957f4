/*
 * An OkHttp EventListener factory that returns the same listener instance for every call.
 */
package net.renvanix

import okhttp3.Call
import okhttp3.EventListener

class ConstantEventListenerFactory(
    private val listener: EventListener,
) : EventListener.Factory {
    override fun create(call: Call) = listener
}
