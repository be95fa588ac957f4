/*
 * Callbacks for page start and finish, SSL errors, reload requests and URL loading.
 */
package app.webview3;

import android.net.http.SslError;

public interface WebViewClientListener{
    void onPageStarted(String url);
    void onPageFinished(String url);
    void onSslError(SslError error);
    void onReloadRequested();
    void onUrlLoading(String url);
}
