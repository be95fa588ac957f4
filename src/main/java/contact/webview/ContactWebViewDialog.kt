/*
 * Full-screen dialog showing a web page under a toolbar with a title and close button. Its title
 * and content come from params read from the arguments. WebClientListener and WebChromeListener
 * reach back into its binding, logger and navigator to drive the progress bar and to intercept
 * links.
 */
package contact.webview

import android.os.Bundle
import android.view.View
import app.support.fragmentViewBinding
import com.talnenor.universal.R
import com.talnenor.universal.databinding.DialogSimpleWebviewBinding
import com.talnenor.universal.feature.checkout.contact.ContactWebViewParams
import deeplink.Logger2
import org.koin.android.ext.android.inject
import ui.base.FullScreenDialogFragment

/**
 * Contact web view dialog
 */
class ContactWebViewDialog : FullScreenDialogFragment(R.layout.dialog_simple_webview) {
    /**
     * These fields are public because the web listeners read them through the dialog.
     */
    val binding by fragmentViewBinding(DialogSimpleWebviewBinding::bind)
    val logger by inject<Logger2>()
    val navigator by inject<HomeNavigator>()
    private var params: ContactWebViewParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no value under this key, params stays null: the title is cleared
        // and nothing is loaded.
        params = arguments?.getParcelable<ContactWebViewParams>("fragment:params")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title.text = params?.title
        binding.toolbar.closeButton.setOnClickListener {
            // dismissAllowingStateLoss lets the close button dismiss even after the instance state
            // has been saved.
            dismissAllowingStateLoss()
        }

        with(binding.webView) {
            // Registering on the view lifecycle, not the fragment's, ties the web view's lifecycle
            // events to the dialog's view.
            viewLifecycleOwner.lifecycle.addObserver(this)
            setWebClientListener(WebClientListener(this@ContactWebViewDialog))
            setWebChromeClientListener(WebChromeListener(this@ContactWebViewDialog))
            params?.let {
                // url wins when present; html is loaded only when url is null, and with both null
                // the web view stays empty.
                it.url?.also { url -> loadUrl(url) } ?: it.html?.also { html ->
                    loadData(html, "text/html", "utf-8")
                }
            }
        }
    }

    companion object
}
