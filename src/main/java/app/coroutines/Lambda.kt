/*
 * Base for suspend lambdas that also report their arity; toString uses Reflection's lambda
 * rendering only while no completion is attached.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class Lambda(
        override val arity: Int,
        completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {

    constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
            if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
