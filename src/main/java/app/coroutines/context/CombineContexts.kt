/*
 * This is the fold step that plus uses, and each call merges a single element into the accumulated
 * context.
 */
package app.coroutines.context

import app.coroutines.context.CoroutineContext.CoroutineContextElement

/** Adds an element to an accumulated context, keeping any continuation interceptor last. */
public object CombineContexts : (CoroutineContext, CoroutineContextElement) -> CoroutineContext {
    public override fun invoke(
        acc: CoroutineContext,
        element: CoroutineContextElement
    ): CoroutineContext {
        // Dropping the same key first means a later element replaces an earlier one with that key.
        val left = acc.minusKey(element.key)
        if (left === EmptyCoroutineContext) {
            return element
        }
        val interceptor = left[ContinuationInterceptor.ContinuationInterceptorKey]
        return if (interceptor == null) {
            CombinedContext(left, element)
        } else {
            val remaining = left.minusKey(ContinuationInterceptor.ContinuationInterceptorKey)
            if (remaining === EmptyCoroutineContext) {
                // Only the interceptor was left, so the new element goes before it.
                CombinedContext(element, interceptor)
            } else {
                CombinedContext(CombinedContext(remaining, element), interceptor)
            }
        }
    }
}
