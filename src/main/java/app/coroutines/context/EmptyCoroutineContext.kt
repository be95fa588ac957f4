/*
 * A context with no elements: get returns null, fold returns the initial value untouched, plus
 * returns the other context, and minusKey returns this object.
 */
package app.coroutines.context

import app.coroutines.context.CoroutineContext.CoroutineContextElement
import app.coroutines.context.CoroutineContext.CoroutineContextKey
import java.io.Serializable

public object EmptyCoroutineContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0

    /**
     * Deserialization resolves to this single object, so identity checks like the ===
     * EmptyCoroutineContext tests in CombineContexts still hold for restored values.
     */
    private fun readResolve(): Any = EmptyCoroutineContext

    public override operator fun <E : CoroutineContextElement> get(key: CoroutineContextKey<E>): E? =
        null

    public override fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R =
        initial

    public override fun plus(context: CoroutineContext): CoroutineContext = context

    public override fun minusKey(key: CoroutineContextKey<*>): CoroutineContext = this

    public override fun hashCode(): Int = 0

    public override fun toString(): String = "EmptyCoroutineContext"
}
