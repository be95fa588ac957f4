/*
 * Callback given the new address whenever the current URL changes.
 */
package app.webview3;

public interface UrlListener{
    void onUrlChanged(String url);
}
