/*
 * Wires a fragment to a view model's error, loading and data LiveData: errors open an info dialog,
 * loading toggles a LoadingDialog, and data shows a floating top message. attach must run once the
 * fragment's view exists, since it uses viewLifecycleOwner. It also registers itself on that
 * lifecycle, so onDestroy dismisses the dialog.
 */
package app.ui.notice

import androidx.fragment.app.Fragment
import app.base.BaseViewModel
import app.support.showInfoDialog
import app.ui.model.MessageUi
import app.ui.model.UiMessage
import extensions.orDefault as orIf
import com.talnenor.universal.R
import com.talnenor.universal.widget.floatingtopmessage.FloatingTopMessageView
import dialogs.LoadingDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ErrorNoticePresenter : NoticePresenter, DefaultLifecycleObserver {
    private var loadingDialog: LoadingDialog? = null
    private var messageView: FloatingTopMessageView? = null

    override fun attach(fragment: Fragment, owner: BaseViewModel) {
        messageView = FloatingTopMessageView.bindToFragment(fragment)
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)

        owner.errorState.observe(fragment.viewLifecycleOwner) {
            (it ?: UiMessage.Placeholder).let { state ->
                val it = (state as? UiMessage.TitledMessage)

                // A null state becomes Placeholder; title and message each fall back to default
                // strings when the state is not a TitledMessage or the field is null.
                fragment.showInfoDialog(
                    title = it?.title ?: fragment.getString(R.string.oops),
                    msg = it?.message
                        ?: fragment.getString(R.string.error_general_error_message),
                    positiveText = fragment.getString(R.string.text_got_it)
                )
            }
        }

        owner.loadingState.observe(fragment.viewLifecycleOwner) {
            val context = fragment.requireContext()

            // A new dialog is created only when the value is true and none is showing.
            if (it.orIf(false) && !loadingDialog?.dialog?.isShowing.orIf(false)) {
                loadingDialog = LoadingDialog(context).apply { dialog.show() }

            } else {
                loadingDialog?.dismissIfShowing()
            }
        }

        // A null message, or one whose text is blank, is replaced by a general error Info message.
        owner.dataState.observe(fragment.viewLifecycleOwner) {
            (it
                ?.takeIf { message -> message.message.toString().isNotBlank() }
                ?: MessageUi.Info(fragment.getString(R.string.error_general_error_message)))
                .let { message ->
                    messageView?.apply {
                        setMessage2(message)
                        scheduleDismiss()
                    }
                }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        loadingDialog?.dismissIfShowing()
    }
}
