package app.tags

/**
 * A read-only list that also holds a tag (TagHolder): the nearby-store list keeps the selected
 * store in it, starting with none.
 */
class TaggedList<T>(private val items: List<T>) : List<T> by items, TagHolder {
    override var tag: Any? = null
}
