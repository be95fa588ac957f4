package app.tags

/** Carries one tag beside its data, e.g. the store selected in a list of stores. */
interface TagHolder {
    var tag: Any?
}
