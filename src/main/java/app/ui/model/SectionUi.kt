/*
 * Models list sections as a title alone or a title with content. Both kinds carry type 1, and both
 * diff checks are final and always answer false.
 */
package app.ui.model

sealed class SectionUi(
    val title: String,
    val content: String? = null,
    final override val type: Int = 1,
) : DiffableItem {

    final override fun isSameItem(other: DiffableItem): Boolean {
        return false
    }

    final override fun isSameContent(other: DiffableItem): Boolean {
        return false
    }

    class TitleSectionUi(
        title: String
    ) : SectionUi(title)

    class ContentSectionUi(
        title: String,
        content: String
    ) : SectionUi(title, content)

}
