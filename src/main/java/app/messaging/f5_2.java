/*
 * s2_2 handler that logs and then asks the Sdk instance for the stored context to refresh Content
 * Cards, passing false to that request.
 */
package app.messaging;

import android.content.Context;

import sdk.Sdk;

import v4.Logger;

public final class f5_2 implements s2_2 {

    private final Context a_5;

    @Override
    public void a() {
        Logger.log(Logger.INSTANCE, this, null, null,
                () -> "Content Cards enabled in server config. Requesting Content Cards refresh.", 7);
        Sdk.Companion.getInstance(this.a_5).requestContentCardsRefresh(false);
    }

    public f5_2(Context context) {
        this.a_5 = context;
    }
}
