/*
 * Opens a dialog built by ListConfigFactory for menuPages under the tag
 * "disposition_selector_bottom_sheet"; the argument is ignored and may be null.
 */
package app.menu4

import app.support.showFragmentDialog

class ShowDispositionSelectorAction(
    val menuPages: MenuPageFragment,
) : (Unit?) -> Unit {
    override
    operator fun invoke(args: Unit?) { menuPages.showFragmentDialog("disposition_selector_bottom_sheet", ListConfigFactory(menuPages)) }
}
