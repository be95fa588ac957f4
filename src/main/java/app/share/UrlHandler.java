/*
 * Extends BaseAction with empty completion and error callbacks, and validateUrl only reads the
 * request's url parameter and never calls the callback.
 */
package app.share;

import android.content.Context;

import org.json.JSONObject;

public final class UrlHandler
    extends BaseAction {
    public UrlHandler(ActionContext actionContext, JSONObject jsonObject, Context context) {
        super(actionContext, jsonObject, context);
    }

    @Override
    public final void onDone() {
    }

    @Override
    public final void onError(int code, String message) {
    }

    @Override
    public final void validateUrl(ActionRequest actionRequest, ActionCallback actionCallback) {
        try {
            // The value is discarded, and any exception from reading it is logged and swallowed,
            // so the method returns normally.
            actionRequest.getParameters().getString("url");
        } catch (Exception e) {
            Logger2.log(android.support.v4.media.b_2.c("Caught Exception ").append(Logger2.exceptionToString(e)).toString());
        }
    }
}
