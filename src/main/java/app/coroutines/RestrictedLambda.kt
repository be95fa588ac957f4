/*
 * Restricted counterpart of Lambda with final arity; toString uses Reflection's lambda rendering
 * while no completion is attached, else the inherited text.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class RestrictedLambda(
        final override val arity: Int,
        completion: Continuation<Any?>?
) : RestrictedContinuationImpl(completion), FunctionBase<Any?> {
    final override fun toString(): String =
            if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
