/*
 * Lets a screen drive a WebView by handing it callbacks only. The page-event and chrome setters
 * each install a new client that forwards to the listener, the button setter exposes a bridge
 * object to the page's scripts, and the lifecycle hooks forward to WebView's own pause, resume and
 * destroy. Each setter replaces what an earlier call installed, so only one listener of each kind
 * is live.
 */
package com.talnenor.universal.common.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.web.WebChromeCallback
import app.web.WebViewCallback

/**
 * The app's WebView: JavaScript and DOM storage on, page events handed to a WebViewCallback and
 * progress and file choosers to a WebChromeCallback. Added as an observer of a lifecycle, it
 * pauses and resumes with it and is destroyed with it.
 */
@SuppressLint("SetJavaScriptEnabled")
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs), DefaultLifecycleObserver {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    fun setWebClientListener(listener: WebViewCallback) {
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                listener.onPageStarted()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                listener.onPageFinished(view)
            }

            // The listener's answer is returned unchanged: true stops the WebView from loading the
            // request itself, and false lets it load.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                listener.shouldOverrideUrlLoading(request)
        }
    }

    /**
     * Hands each message that the page's buttons post through the "Android" JavaScript bridge to
     * the listener.
     */
    fun setButtonJavascriptClickListener(listener: (String) -> Unit) {
        // An object added here is visible to the page's scripts only after the next page load, so
        // this is set before loading the page.
        addJavascriptInterface(ButtonClickBridge(listener), "Android")
    }

    private class ButtonClickBridge(private val listener: (String) -> Unit) {
        /**
         * Only annotated methods can be called from the page, and those calls arrive on a WebView
         * background thread, not the main thread, so the listener runs there too.
         */
        @JavascriptInterface
        fun postMessage(message: String) = listener(message)
    }

    fun setWebChromeClientListener(listener: WebChromeCallback) {
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                listener.onProgressChanged(view, newProgress)
            }

            // True tells the WebView that the listener will answer through filePathCallback, and
            // false makes the WebView cancel the chooser.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean = listener.onShowFileChooser(filePathCallback)
        }
    }

    /**
     * Calls WebView's own no-argument onResume, not this override, so it resumes what onPause
     * suspended without recursing.
     */
    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Lifecycle events are stopped first, because a destroyed WebView must not be used again.
        owner.lifecycle.removeObserver(this)
        destroy()
    }
}
