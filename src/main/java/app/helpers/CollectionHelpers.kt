@file:JvmName("CollectionHelpers")

package app.helpers

import app.ui.model.SelectableList

/** Wraps the items in a SelectableList with nothing selected yet. */
fun <T> toLazyIterable(collection: Collection<T>): SelectableList<T> = SelectableList(collection, false)

@JvmName("toLazyIterableExt")
fun <T> Collection<T>.toLazyIterable(): SelectableList<T> = SelectableList(this, false)
