/*
 * Base for continuations with restricted suspension: construction throws IllegalArgumentException
 * unless the completion is null or has EmptyCoroutineContext, and the context is always
 * EmptyCoroutineContext.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal abstract class RestrictedContinuationImpl(completion: Continuation<Any?>?) :
        BaseContinuationImpl(completion) {

    init {
        require(completion == null || completion.context == EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    final override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
