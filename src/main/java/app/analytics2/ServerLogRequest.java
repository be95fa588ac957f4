/*
 * Subclass of y_2 that passes request outcomes to an EventBuilder.EventCallback: the override f
 * calls onFailure and j calls onSuccess, and each returns first when the callback field is null.
 */
package app.analytics2;

import android.content.Context;

import app.share.c0_2;
import app.share.c_2;
import app.share.p_2;
import app.share.y_2;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class ServerLogRequest extends y_2 {

    public final EventBuilder.EventCallback callback;

    @Override
    public final void f(int i, String str) {
        if (callback == null)
            return;
        new Exception(com.google.android.gms.common.internal.b_2.d(
                "Failed logEvent server request: ",
                i,
                str));
        callback.onFailure();
    }

    @Override public final void j(c0_2 request, c_2 actionCallback) {
        if (callback == null)
            return;
        int responseCode = request.a;
        callback.onSuccess();
    }

    public ServerLogRequest(Context context, p_2 actionContext, String url, HashMap headers, JSONObject params, JSONObject callback, List arrayList) {
        // All arguments, including the JSONObject named callback, go to y_2, and the EventCallback
        // field is set to null here.
        super(context, actionContext, url, headers, params, callback, arrayList);
        this.callback = null;
    }
}
