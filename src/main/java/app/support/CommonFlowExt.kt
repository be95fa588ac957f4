/*
 * Suspends until the flow completes and joins the emitted lists in order: [a,b] then [c] gives
 * [a,b,c].
 */
package app.support

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.toCollection

suspend inline fun <reified T> Flow<List<T>>.flattenToList() = flatMapConcat { it.asFlow() }.toCollection(mutableListOf())
