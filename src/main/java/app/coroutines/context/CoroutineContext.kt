/*
 * A keyed collection of elements. get finds an element by key, minusKey removes one, plus merges
 * in another context, and fold visits each element. Every element is itself a context holding only
 * itself, and the shared logic for that case lives in CoroutineContextElementOps.
 */
package app.coroutines.context

public interface CoroutineContext {
    public operator fun <E : CoroutineContextElement> get(key: CoroutineContextKey<E>): E?

    public fun minusKey(key: CoroutineContextKey<*>): CoroutineContext

    public fun plus(context: CoroutineContext): CoroutineContext

    public fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R

    public interface CoroutineContextKey<E : CoroutineContextElement>

    public interface CoroutineContextElement : CoroutineContext {
        public override operator fun <E : CoroutineContextElement> get(key: CoroutineContextKey<E>): E?
        public val key: CoroutineContextKey<*>
        public object CoroutineContextElementOps {
            public fun plusContext(element: CoroutineContextElement, context: CoroutineContext): CoroutineContext {
                return if (context !== EmptyCoroutineContext) {
                    // The element is the starting value, so CombineContexts runs once for each
                    // element of context, and right-hand entries replace left-hand ones with the
                    // same key.
                    context.fold(element, CombineContexts)
                } else {
                    element
                }
            }

            @Suppress("UNCHECKED_CAST")
            public fun <E : CoroutineContextElement> getElement(element: CoroutineContextElement, key: CoroutineContextKey<E>): E? {
                // Keys compare with equals, and a match is cast to E unchecked. This relies on
                // each key being used only by elements of type E.
                return if (element.key == key) {
                    element as E
                } else null
            }

            public fun minusElement(element: CoroutineContextElement, key: CoroutineContextKey<*>): CoroutineContext {
                // Removing this element's own key leaves EmptyCoroutineContext, and any other key
                // leaves the element as it is.
                return if (element.key == key) EmptyCoroutineContext else element
            }
        }
    }
}
