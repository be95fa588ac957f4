/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each value to it. Equality and
 * hash use the wrapped function, so two adapters around the same function compare equal.
 */
package com.talnenor.universal.feature.localization.delivery

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class DeliveryMapObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function(t)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    override fun hashCode() = function.hashCode()
}
