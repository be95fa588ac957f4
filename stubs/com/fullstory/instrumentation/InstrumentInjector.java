// Stand-in for the FullStory Android SDK (com.fullstory), which no registry serves, for this port.
// The calls FullStory's build plugin puts in place of framework calls: here they make the framework
// call themselves, and keep the WebViews they were asked to track.
package com.fullstory.instrumentation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class InstrumentInjector {
    private static final Set<WebView> trackedWebViews = Collections.newSetFromMap(new WeakHashMap<>());

    private InstrumentInjector() {
    }

    public static synchronized void trackWebView(WebView webView) {
        if (webView != null) trackedWebViews.add(webView);
    }

    public static synchronized boolean isTracked(WebView webView) {
        return trackedWebViews.contains(webView);
    }

    public static int log_d(String tag, String message) {
        return Log.d(tag, message);
    }

    public static int log_d(String tag, String message, Throwable throwable) {
        return Log.d(tag, message, throwable);
    }

    public static int log_e(String tag, String message, Throwable throwable) {
        return Log.e(tag, message, throwable);
    }

    @SuppressWarnings("deprecation")
    public static Drawable Resources_getDrawable(Resources resources, int id) {
        return resources.getDrawable(id);
    }
}
