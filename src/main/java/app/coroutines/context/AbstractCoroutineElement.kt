/*
 * A context element that is also a one-entry context holding only itself: fold calls the operation
 * once with this element, get and minusKey compare only this element's key, and plus hands off to
 * the shared helpers in CoroutineContextElementOps. Subclasses pass the key in through the
 * constructor.
 */
package app.coroutines.context

import app.coroutines.context.CoroutineContext.CoroutineContextElement
import app.coroutines.context.CoroutineContext.CoroutineContextElement.CoroutineContextElementOps
import app.coroutines.context.CoroutineContext.CoroutineContextKey

public abstract class AbstractCoroutineElement : CoroutineContext.CoroutineContextElement {
    override val key: CoroutineContextKey<*>

    constructor(key: CoroutineContextKey<*>) {
        this.key = key
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R =
        operation(initial, this)

    override operator fun <E : CoroutineContextElement> get(key: CoroutineContextKey<E>): E? =
        CoroutineContextElementOps.getElement(this, key)

    override fun minusKey(key: CoroutineContextKey<*>): CoroutineContext =
        CoroutineContextElementOps.minusElement(this, key)

    /**
     * Adding EmptyCoroutineContext returns this element unchanged; any other context is folded
     * onto this element with CombineContexts.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        CoroutineContextElementOps.plusContext(this, context)
}
