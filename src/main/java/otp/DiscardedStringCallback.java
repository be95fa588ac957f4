/*
 * Callback that casts the delivered value to String and does nothing else.
 */
package otp;

import android.webkit.ValueCallback;

public final class DiscardedStringCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
    }
}
