/*
 * Stand-in for the Emarsys SDK (not served by any registry): keeps the push token it is given.
 */
package com.emarsys.push;

import com.emarsys.core.api.result.CompletionListener;

public final class Push {
    private volatile String pushToken;

    public void setPushToken(String pushToken, CompletionListener completionListener) {
        this.pushToken = pushToken;
        if (completionListener != null) completionListener.onCompleted(null);
    }

    public String getPushToken() {
        return pushToken;
    }
}
