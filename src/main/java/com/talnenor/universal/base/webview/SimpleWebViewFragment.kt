/*
 * Shows one URL in a web view under a toolbar. Callers build the arguments with createArguments,
 * and onCreate reads them back under the shared params key. onViewCreated then sets up the
 * toolbar, the web view's lifecycle observer and its client listeners before loading the URL. The
 * content launcher and filePathCallback together return a file the user picked to a pending page
 * request.
 */
package com.talnenor.universal.base.webview

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import app.support.fragmentViewBinding
import com.fullstory.instrumentation.InstrumentInjector
import com.talnenor.universal.R
import com.talnenor.universal.common.FragmentParams
import com.talnenor.universal.common.FragmentParams.ParamsBundler.toBundle
import androidx.activity.result.contract.ActivityResultContracts.GetContent as ContentContract
import app.helpers.emptyIfNull
import handlers.ToolbarHandler
import handlers.WebChromeClientListener
import handlers.WebClientListener
import app.toolbar.TitleToolbarState as ToolbarState
import ui.base.BaseFragment

class SimpleWebViewFragment : BaseFragment(R.layout.fragment_simple_webview) {

    val binding by fragmentViewBinding(BindingFunction)

    var params: SimpleWebViewFragmentParam? = null

    /**
     * Null unless a chooser request is waiting; the launcher's result clears it, so each stored
     * callback gets one answer.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    // Hands the picked content back to the web view's pending file chooser.
    val contentLauncher = registerForActivityResult(ContentContract()) { uri ->
        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        // A cancelled pick gives a null uri, which is passed on as null; clearing afterwards stops
        // a later result from reaching the same callback again.
        filePathCallback = null
    }

    companion object {
        fun createArguments(title: String, url: String): Bundle = SimpleWebViewFragmentParam(
            title = title,
            url = url
        ).toBundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null if the arguments hold no params, and then loadUrlFromParams loads nothing.
        params = arguments?.getParcelable(FragmentParams.ParamsBundler.EXTRA_PARAMS_KEY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyState(ToolbarState::class, ToolbarHandler(this))
        binding.webView.apply {
            // It observes the view's lifecycle, not the fragment's, so its events follow the view
            // being created and destroyed.
            viewLifecycleOwner.lifecycle.addObserver(this)
            setWebClientListener(WebClientListener(this@SimpleWebViewFragment))
            setWebChromeClientListener(WebChromeClientListener(this@SimpleWebViewFragment))
        }
        loadUrlFromParams()
    }

    // PDF links are opened through the Google Drive viewer.
    fun loadUrlFromParams() {
        params?.let { param ->
            binding.webView.apply {
                InstrumentInjector.trackWebView(this)
                param.url.takeIf {
                    // Only the text after the last dot is compared, case-sensitively. For example,
                    // "a/b.pdf" gives "pdf" and goes through the viewer, while "b.pdf?x=1" gives
                    // "pdf?x=1" and "B.PDF" gives "PDF", and both load directly.
                    it.split(".").last().emptyIfNull() == "pdf"
                }?.let { "https://drive.google.com/viewerng/viewer?embedded=true&url=$it" }
                    ?.let { loadUrl(it) }
                    ?: run { loadUrl(param.url) }
            }
        }
    }
}
