/*
 * Attaches a view model's notices to a fragment; OwnerList holds several view models.
 */
package app.ui.notice

import androidx.fragment.app.Fragment
import app.base.BaseViewModel

interface NoticePresenter {
    fun attach(fragment: Fragment, owner: BaseViewModel)

    class OwnerList(vararg val owners: BaseViewModel)
}
