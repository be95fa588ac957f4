/*
 * A key for a subtype element that holds a cast from any element to E, plus the root of its
 * base-key chain.
 */
package app.coroutines.context

import app.coroutines.context.CoroutineContext.CoroutineContextElement
import app.coroutines.context.CoroutineContext.CoroutineContextKey

public abstract class AbstractCoroutineKey<B : CoroutineContextElement, E : B> : CoroutineContextKey<E> {
    public constructor(
        baseKey: CoroutineContextKey<B>,
        safeCast: (CoroutineContextElement) -> E?
    ) {
        this.safeCast = safeCast
        // If baseKey is itself an AbstractCoroutineKey, its root is reused, so every key in a
        // chain shares one topLevelKey.
        topLevelKey = if (baseKey is AbstractCoroutineKey<*, *>) baseKey.topLevelKey else baseKey
    }

    public val safeCast: (CoroutineContextElement) -> E?
    public val topLevelKey: CoroutineContextKey<*>
}
