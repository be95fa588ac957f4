/*
 * Each call reads the fragment's search presenter at that moment and asks its bottom sheet to
 * peek.
 */
package delivery.searchzipcode.ui

import com.talnenor.universal.feature.localization.delivery.searchzipcode.DeliverySearchZipcodeFragment

internal class BottomSheetPeekHandler(private val fragment: DeliverySearchZipcodeFragment) : Function0<Unit> {
    override fun invoke() {
        with(fragment) {
            with(searchPresenter) {
                bottomSheet.peek()
            }
        }
    }
}
