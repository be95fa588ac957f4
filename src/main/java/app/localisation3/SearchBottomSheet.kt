/*
 * Drives a search bottom sheet whose concrete views come from a subclass through abstract
 * properties. bindListeners connects the search field, the buttons and the sheet state to mutable
 * callback properties, which default to no-op objects. Each listener reads its callback property
 * when it fires, so a callback can be replaced at any time. The other methods set view visibility
 * for loading, full content and header-only states. Sheet expansion and collapse swap the
 * container background and show or hide the keyboard. Every abstract view must already return a
 * usable view when bindListeners runs.
 */
package app.localisation3

import app.support.setGone
import app.support.setInvisible
import app.support.setVisible
import app.support.hideKeyboard
import app.support.showKeyboard
import com.facebook.shimmer.ShimmerFrameLayout
import com.talnenor.universal.R
import com.talnenor.universal.widget.bottomsheet.BottomSheetLayout
import com.talnenor.universal.widget.textfield.CustomSearchTextField
import androidx.recyclerview.widget.RecyclerView
import android.view.View

@Suppress("TooManyFunctions", "UnsafeCallOnNullableType", "LongParameterList")
abstract class SearchBottomSheet {
    abstract val bottomSheet: BottomSheetLayout
    abstract val closeButton: View
    abstract val backButton: View
    abstract val confirmButton: View
    abstract val searchField: CustomSearchTextField
    abstract val recyclerView: RecyclerView
    abstract val shimmerLayout: ShimmerFrameLayout
    abstract val resultsView: View
    abstract val headerView: View
    abstract val footerView: View

    /**
     * Receives the search field's current text on each searching event. The default ignores it.
     */
    var onSearchingCallback: (String) -> Unit = StringConsumerNoOp

    /**
     * Each listener lambda reads the callback property when its event fires instead of capturing
     * the current value, so assigning a callback after binding still takes effect.
     */
    open fun bindListeners() {
        searchField.onSearchingListener = {
            onSearchingCallback(it)
        }
        searchField.onIdleListener = {
            onIdleCallback(Unit)
        }
        searchField.onClearListener = {
            onClearCallback(Unit)
        }
        confirmButton.setOnClickListener { onConfirmClickCallback() }
        backButton.setOnClickListener { onBackClickCallback() }
        bindBottomSheetStateHandler()
        closeButton.setOnClickListener { onCloseClickCallback() }
    }

    /**
     * Null counts as not loading. Only an explicit true starts and shows the shimmer; false or
     * null stops it and makes it invisible.
     */
    open fun setLoading(isLoading: Boolean?) {
        if (isLoading == true) {
            // Start the shimmer animation only while its drawable is attached to a view.
            shimmerLayout.startShimmer()
        } else {
            shimmerLayout.stopShimmer()
        }
        if (isLoading == true) {
            shimmerLayout.setVisible()
        } else {
            shimmerLayout.setInvisible()
        }
    }

    /**
     * Shows the header, footer and result list and hides resultsView as gone. Compare
     * toggleContentVisibility, which keeps only the header.
     */
    fun showContentState() {
        headerView.setVisible()
        footerView.setVisible()
        resultsView.setGone()
        recyclerView.setVisible()
    }

    fun setSearchEnabled(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }

    /**
     * Only collapses the sheet. It does not touch the search field's text.
     */
    fun clearSearch() {
        bottomSheet.collapse()
    }

    /**
     * The idle and clear callbacks take a Unit parameter, so the field listeners pass Unit
     * explicitly.
     */
    var onIdleCallback: (Unit) -> Unit = UnitConsumerNoOpAlt

    var onClearCallback: (Unit) -> Unit = UnitConsumerNoOp

    var onCloseClickCallback: () -> Unit = UnitSupplierNoOp

    var onBackClickCallback: () -> Unit = UnitSupplierNoOpAlt

    var onConfirmClickCallback: () -> Unit = UnitSupplierNoOpBack

    private fun bindBottomSheetStateHandler() {
        // The first child is looked up once at bind time and captured by the state listener, so
        // the sheet must already have a child when bindListeners runs.
        val container = bottomSheet.getChildAt(0)

        bottomSheet.setOnStateChangedListener { bottomSheetState ->
            container.setBackgroundResource(if (bottomSheetState == BottomSheetLayout.STATE_EXPANDED) {
                R.drawable.card_no_corner_bg
            } else {
                R.drawable.card_top_corner_bg
            })

            // Only the expanded and collapsed states act on the search field. Other states change
            // just the background.
            when (bottomSheetState) {
                BottomSheetLayout.STATE_EXPANDED -> searchField.binding.etInput.showKeyboard()
                BottomSheetLayout.STATE_COLLAPSED -> hideKeyboard(searchField)
            }
        }
    }

    /**
     * Always applies one fixed state rather than flipping between states: the header is visible,
     * and the footer, results and list are gone.
     */
    fun toggleContentVisibility() {
        headerView.setVisible()
        footerView.setGone()
        resultsView.setGone()
        recyclerView.setGone()
    }

    /**
     * Separate no-op singletons serve as the defaults for the callback properties, so an
     * unassigned callback does nothing when its event fires.
     */
    object StringConsumerNoOp : (String) -> Unit {
        override fun invoke(p0: String) = Unit
    }

    object UnitConsumerNoOp : (Unit) -> Unit {
        override fun invoke(p0: Unit) = Unit
    }

    object UnitConsumerNoOpAlt : (Unit) -> Unit {
        override fun invoke(p0: Unit) = Unit
    }

    object UnitSupplierNoOp : () -> Unit {
        override fun invoke() = Unit
    }

    object UnitSupplierNoOpAlt : () -> Unit {
        override fun invoke() = Unit
    }

    object UnitSupplierNoOpBack : () -> Unit {
        override fun invoke() = Unit
    }
}
