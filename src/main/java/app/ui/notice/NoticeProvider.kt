/*
 * Supplies a notice presenter together with a list of view models.
 */
package app.ui.notice

interface NoticeProvider {
    fun presenter(): NoticePresenter
    fun ownerList(): NoticePresenter.OwnerList
}
