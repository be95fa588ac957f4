/*
 * Turns the web view screen's root view into its binding by finding the progress bar, then the
 * toolbar, then the web view, and stopping at the first child that is absent.
 */
package com.talnenor.universal.base.webview

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.talnenor.universal.R
import com.talnenor.universal.common.base.CustomWebView
import com.talnenor.universal.widget.toolbar.AppToolbar
import com.talnenor.universal.databinding.FragmentSimpleWebviewBinding
import androidx.viewbinding.ViewBindings

object BindingFunction : (View) -> FragmentSimpleWebviewBinding {

    override fun invoke(view: View): FragmentSimpleWebviewBinding {
        var id = R.id.progressBar
        val progressBar = ViewBindings.findChildViewById(view, id) as ProgressBar?
        if (progressBar != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(view, id) as AppToolbar?
            if (toolbar != null) {
                id = R.id.web_view
                val webView = ViewBindings.findChildViewById(view, id) as CustomWebView?
                if (webView != null) {
                    return FragmentSimpleWebviewBinding(view as ConstraintLayout, progressBar, toolbar, webView)
                }
            }
        }
        // At this point id still holds the ID of the lookup that failed, so the message names the
        // missing view. The root must also be a ConstraintLayout, or the cast in the return throws
        // instead.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
