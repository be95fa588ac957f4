package state

/** The list as a screen's selectable state, nothing selected. */
fun <T> List<T>.applyState(): app.ui.model.SelectableList<T> = app.helpers.toLazyIterable(this)
