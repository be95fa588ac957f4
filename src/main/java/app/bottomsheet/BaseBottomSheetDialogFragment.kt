package app.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui.notice.NoticeProvider
import com.fullstory.FS
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talnenor.universal.R

abstract class BaseBottomSheetDialogFragment(@LayoutRes private val layoutRes: Int) : BottomSheetDialogFragment() {

    private var cancelableCondition = { true }
    private var onCancelCallback: () -> Unit = { }

    /**
     * Final so the callback always runs, before the default cancel handling.
     */
    final override fun onCancel(dialog: DialogInterface) {
        onCancelCallback()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_FLAGS, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomBottomSheetDialog(requireContext()).apply {
            // The fragment stays the dialog's cancel and dismiss listener, so onCancel and
            // onDismiss still fire.
            setOnCancelListener(this@BaseBottomSheetDialogFragment)
            setOnDismissListener(this@BaseBottomSheetDialogFragment)
            // Read on every back press, so an override's current condition decides.
            cancelableCondition = { this@BaseBottomSheetDialogFragment.provideCancelableCondition().invoke() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this is NoticeProvider) {
            ownerList().owners.forEach {
                presenter().attach(this, it)
            }
        }
        // Lets FullStory record this view's contents.
        FS.unmask(view)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false; the dialog attaches the view itself.
        return inflater.inflate(layoutRes, container, false)
    }

    /** Condition checked on back press to decide whether the dialog may be dismissed. */
    open fun provideCancelableCondition(): () -> Boolean = cancelableCondition

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
