// Stand-in for the Branch SDK (io.branch), which no registry serves, for this port.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Branch session. With no Branch server, init() answers at once with the referring params
 * that a Branch link carries in its own query (e.g. "?$deeplink_path=...&action_name=...").
 */
public class Branch {
    /** Set when an activity asks for a session. */
    public static boolean initRequested;
    /** Set when the host activity goes away. */
    public static boolean sessionEnded;

    /** The one Branch instance, once it is built. */
    public static Branch branchReferral;
    /** Whether session init waits for a plugin runtime to start it. */
    public static boolean deferInitForPluginRuntime;

    /** The application context the instance was built with. */
    public Context context;
    /** The key the instance was built with. */
    public final String branchKey;
    /** Where requests to Branch wait their turn. */
    public final ServerRequestQueue requestQueue = new ServerRequestQueue();
    /** The events logged through this instance, in order (there is no Branch server to send them to). */
    public final java.util.List<io.branch.referral.util.BranchEvent> loggedEvents =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    private Branch(Context context, String branchKey) {
        this.context = context;
        this.branchKey = branchKey;
    }

    /** The instance built so far, or null when none is built yet. */
    public static Branch getInstance() {
        if (branchReferral == null) {
            BranchLogger.w("Branch instance is not created yet. Make sure you call getAutoInstance(Context).");
        }
        return branchReferral;
    }

    /** Builds a new instance on the application context with the given key. */
    public static Branch initBranchSDK(Context context, String branchKey) {
        return new Branch(context.getApplicationContext(), branchKey);
    }

    public static void enableLogging() {
        BranchLogger.loggingEnabled = true;
    }

    public static void deferInitForPluginRuntime(boolean isDeferred) {
        deferInitForPluginRuntime = isDeferred;
    }

    /** Receives the last attributed touch data, or an error. */
    public interface BranchLastAttributedTouchDataListener {
        void onDataFetched(JSONObject jsonObject, BranchError error);
    }

    /** Receives the result of a session init. */
    public interface InitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    /** Builds and starts a session for an activity. */
    public static class InitSessionBuilder {
        private final Activity activity;
        private InitListener callback;
        private Uri data;
        private boolean forceNewSession;

        public InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public void setCallback(InitListener callback) {
            this.callback = callback;
        }

        public Uri getData() {
            return data;
        }

        public void setData(Uri data) {
            this.data = data;
        }

        public boolean getForceNewSession() {
            return forceNewSession;
        }

        public void setForceNewSession(boolean forceNewSession) {
            this.forceNewSession = forceNewSession;
        }

        /** Starts the session: the link is the data given, else the activity's intent data. */
        public void init() {
            sessionEnded = false;
            Uri link = data;
            if (link == null && activity != null && activity.getIntent() != null) {
                link = activity.getIntent().getData();
            }
            JSONObject params = new JSONObject();
            try {
                params.put("+clicked_branch_link", link != null);
                if (link != null) {
                    params.put("~referring_link", link.toString());
                    if (link.isHierarchical()) {
                        for (String name : link.getQueryParameterNames()) {
                            params.put(name, link.getQueryParameter(name));
                        }
                    }
                }
            } catch (JSONException e) {
                if (callback != null) callback.onInitFinished(null, new BranchError(e.getMessage()));
                return;
            }
            if (callback != null) callback.onInitFinished(params, null);
        }
    }
}
