/*
 * A context element that maps a continuation to the one to run and can release one it handed out.
 * Its single key object lets CombineContexts find it and move it last.
 */
package app.coroutines.context

import app.coroutines.context.CoroutineContext.CoroutineContextElement
import app.coroutines.context.CoroutineContext.CoroutineContextKey

public interface ContinuationInterceptor : CoroutineContextElement {
    public object ContinuationInterceptorKey : CoroutineContextKey<ContinuationInterceptor>

    public fun <T> interceptContinuation(continuation: Continuation2<T>): Continuation2<T>
    public fun releaseInterceptedContinuation(continuation: Continuation2<*>)

    public companion object {
        public const val PRIORITY_DEFAULT = 0
    }
}
