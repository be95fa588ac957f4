/*
 * Base for continuations that keep a coroutine context and lazily wrap themselves through its
 * ContinuationInterceptor. intercepted() asks the interceptor at most once and caches the wrapper,
 * or caches itself when there is no interceptor. releaseIntercepted() hands a wrapper other than
 * itself back to the interceptor, then stores CompletedContinuation, which intercepted() returns
 * thereafter.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Transient

internal abstract class ContinuationImpl : BaseContinuationImpl {
    constructor(completion: Continuation<Any?>?) : super(completion) {
        // A null completion leaves the context null, and reading context then throws.
        _context = completion?.context
    }

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        _context = context
    }

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    private val _context: CoroutineContext?

    fun intercepted(): Continuation<Any?> {
        return intercepted
                ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                        .also { intercepted = it }
    }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
