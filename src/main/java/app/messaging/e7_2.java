/*
 * One class serves as four callbacks: a window-insets listener, a result listener, a send callback
 * and a success listener. It keeps two untyped objects from its constructor, and each callback
 * method casts them to the types its own role needs. An instance therefore works only in the role
 * its constructor arguments were chosen for; any other call fails with ClassCastException.
 */
package app.messaging;

import android.content.Context;
import android.view.View;

import callback.CompletionListener;
import callback.Outcome;
import callback.ResultListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import inappmessage.ApplyingWindowInsetsLog;
import inappmessage.InAppMessageViewWrapper;
import inappmessage.WindowInsetsAlreadyAppliedLog;

import java.util.List;

import network.RequestMethod;
import network.RequestModel;

import remoteconfig.RemoteConfigClient;
import remoteconfig.RemoteConfigResponseCallback;
import remoteconfig.RemoteConfigResultHandler;

import request.RequestContext;

import app.storage3.SecurePrefsMigrator;

import transport.SendCallback;

import v4.Logger;

import viewinsets.WindowInsetsListener;

import views.InAppMessageView;

/* Shared callback: each interface method reads the two captured objects as its own types. */
public final class e7_2 implements OnSuccessListener, WindowInsetsListener, ResultListener, SendCallback {

    public final Object b;

    public final Object c;

    @Override
    public final androidx.core.view.f_2 applyWindowInsets(View view, androidx.core.view.f_2 windowInsets) {
        View inAppMessageView = (View) b;
        InAppMessageViewWrapper wrapper = (InAppMessageViewWrapper) c;
        InAppMessageView messageView = (InAppMessageView) inAppMessageView;
        // Insets are applied only while the view reports they have not been applied yet; otherwise
        // the call just logs, and either way the same insets object is returned.
        if (!messageView.getHasAppliedWindowInsets()) {
            Logger.log(Logger.INSTANCE, wrapper, Logger.Priority.V, null, ApplyingWindowInsetsLog.INSTANCE, 6);
            messageView.applyWindowInsets(windowInsets);
        } else {
            Logger.log(Logger.INSTANCE, wrapper, null, null, WindowInsetsAlreadyAppliedLog.INSTANCE, 7);
        }
        return windowInsets;
    }

    @Override
    public final void onResult(Object obj) {
        RemoteConfigClient client = (RemoteConfigClient) b;
        CompletionListener completionListener = (CompletionListener) c;
        Outcome outcome = (Outcome) obj;
        String value = (String) outcome.value;
        // A non-null value starts a GET to the remote config endpoint, built with the request
        // context's timestamp and uuid providers and with the application code appended to the
        // base URL; the response reaches RemoteConfigResultHandler through
        // RemoteConfigResponseCallback.
        if (value != null) {
            RemoteConfigResultHandler resultHandler = new RemoteConfigResultHandler(client, value, completionListener);
            SecurePrefsMigrator securePrefsMigrator = client.securePrefsMigrator;
            RequestContext requestContext = (RequestContext) securePrefsMigrator.requestContext;
            RequestModel.Builder builder = new RequestModel.Builder(requestContext.timestampProvider, requestContext.uuidProvider);
            builder.method(RequestMethod.GET);
            builder.url("https://mobile-sdk-config.gservice.emarsys.net/" + ((RequestContext) securePrefsMigrator.requestContext).applicationCode);
            RequestModel requestModel = builder.build();
            client.requestManager.submit(requestModel, new RemoteConfigResponseCallback(resultHandler));
        }
        // This check is independent of the value check, so an outcome with both set both submits
        // the request and reports failure, and one with neither does nothing.
        Throwable error = outcome.error;
        if (error != null) {
            client.handleFailure();
            // The listener is optional and is only notified when present.
            if (completionListener != null) {
                completionListener.onCompleted(error);
            }
        }
    }

    public e7_2(Object obj, Object obj2) {
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Passes the captured task source and report, together with the exception, to the sender's
        // static helper.
        DataTransportCrashlyticsReportSender.b((TaskCompletionSource) b, (CrashlyticsReportWithSessionId) c, exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        r1_2.h((Context) b, (List) c, (Void) obj);
    }
}
