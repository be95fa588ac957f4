/*
 * Holds direct references to the views of a web-view layout: a root ConstraintLayout with an icon,
 * a progress bar and a custom web view. Callers reach these views through the fields, and getRoot
 * returns the root view for attaching to the screen.
 */
package app.webview2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnenor.universal.common.base.CustomWebView;

import androidx.viewbinding.ViewBinding;

public final class WebViewLayoutBinding implements ViewBinding {
    public final AppCompatImageView icon;
    public final ProgressBar progressBarBinding;
    public final ConstraintLayout rootView;
    public final CustomWebView webView;

    public WebViewLayoutBinding(ConstraintLayout rootView, AppCompatImageView icon, ProgressBar progressBarBinding, CustomWebView webView) {
        this.rootView = rootView;
        this.icon = icon;
        this.progressBarBinding = progressBarBinding;
        this.webView = webView;
    }

    @Override // app.binding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
