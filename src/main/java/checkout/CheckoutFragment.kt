package checkout

// Stand-in for the checkout sheet (job 12, another helper's area) so that the cart screen, which
// opens it, compiles here; the checkout branch brings the real screen.

import app.bottomsheet.BaseBottomSheetDialogFragment

class CheckoutFragment : BaseBottomSheetDialogFragment(0) {
    var onCancelCallback: (() -> Unit)? = null
}
