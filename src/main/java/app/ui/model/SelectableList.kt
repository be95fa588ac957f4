/*
 * ArrayList that also remembers one selected element, which can be set to the first element on
 * construction.
 */
package app.ui.model

class SelectableList<T> : ArrayList<T> {
    var selected: T? = null

    constructor() {
    }

    constructor(c: Collection<T>, selectFirst: Boolean) : super(c) {
        if (selectFirst) {
            selected = firstOrNull()
        }
    }

    fun indexOfSelected(): Int {
        return indexOf(selected as T)
    }

    fun select(i: Int) {
        // Indexes out of range are ignored, so the previous selection is kept.
        if (i < 0 || i >= size) return
        selected = this[i]
    }
}
