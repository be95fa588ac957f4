/*
 * Callbacks for page load failures and for changes in load progress.
 */
package app.webview3;

public interface LoadErrorListener{
    void onLoadError(String description, String failingUrl, int errorCode);
    void onProgressChanged(int newProgress);
}
