/*
 * Adapts one owner object to many callback interfaces: each interface method casts the owner to
 * the one type it needs and forwards the call, so an instance works only through the method that
 * matches its owner. Most methods ignore kind; apply and onResult switch on it to choose a cursor
 * handler or a result handler. The cursor handlers either fill a map supplied as the owner or
 * record one event per row. The result handlers either finish a permission activity or run a
 * granted or denied callback, and parseAttribution derives a campaign session from attribution
 * JSON.
 */
package app.dispatch;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.moengage.pushbase.internal.activity.PermissionActivity;
import com.moengage.pushbase.internal.activity.PermissionActivity$f;
import com.moengage.pushbase.internal.activity.PermissionActivity$g;
import com.moengage.pushbase.internal.activity.PermissionActivity$h;
import com.moengage.pushbase.internal.activity.PermissionActivity$i;
import com.optimizely.ab.android.datafile_handler.DatafileLoadedListener;
import com.optimizely.ab.android.sdk.OptimizelyManager;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import branch.Utm;
import bundles.BundleFactory;
import callback.ValueCallback;
import app.dialog.DialogRunnable;
import debuglog.DebugLog;
import deeplink.DeepLinkClient;
import eventlog.EventLogger;
import executors.ExecutorHolder;
import app.helpers.AppHelpers;
import app.analytics3.BranchInitializer;
import app.analytics3.PermissionRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import location2.LocationSettingsController;
import permission.AttributionTask;
import permission.ErrorLogTask;
import permission.LogTask;
import permission.ReviewRunnable;
import result.ResultCallback;
import retry.RetryManager.RetryReason;
import sdklog.Logger;
import storage.CursorMapper;
import storage.CursorMapper.Row;
import storage.TaskResult;
import sync.Guard;

/**
 * The creator chooses owner and kind together; calling any interface method other than the
 * matching one throws ClassCastException at the owner cast.
 */
public final class CallbackAdapter
        implements ValueCallback,
                   Guard.Section,
                   CursorMapper.Producer,
                   CursorMapper.CursorFunction,
                   Continuation,
                   OnFailureListener,
                   SuccessContinuation,
                   ResultCallback,
                   DatafileLoadedListener,
                   OnCompleteListener,
                   DeepLinkClient.InitListener {
    /**
     * Read only by apply (3 versus anything else) and onResult (8, 10, anything else); every other
     * method ignores it.
     */
    public final int kind;
    /**
     * Its runtime type must be the one expected by whichever method is invoked, since each method
     * casts it without checking.
     */
    public final Object owner;

    public CallbackAdapter( Object owner, int kind ) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Returns whatever TaskResult.compute yields, unchanged.
     */
    @Override public final Object execute() {
        return ( (TaskResult) owner ).compute();
    }

    @Override
    public final void onDatafileLoaded( String str ) {
        // Passes the manager and the loaded datafile string together to the static
        // OptimizelyManager.a.
        OptimizelyManager.a( (OptimizelyManager) owner, str );
    }

    @Override
    public final void onFailure( Exception exc ) {
        // The failure is not handled here; it is handed with the owner to RemoteConfigManager.b.
        RemoteConfigManager.b( (RemoteConfigManager) owner, exc );
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then( Object obj ) {
        // The incoming success value is cast to Void, so the preceding task must complete with a
        // Void result, normally null; the returned Task continues the chain.
        return FirebaseRemoteConfig.f( (FirebaseRemoteConfig) owner, (Void) obj );
    }

    @Override
    public final Object apply( Object objRaw ) {
        switch ( kind ) {
            case 3:
                // Kind 3 groups rows by id into the owner map: column 0 is the key, and columns 1
                // and 2 form a Row added to that key's set.
                Map row = (Map) owner;
                Cursor cursor = (Cursor) objRaw;
                EventLogger eventLogger = CursorMapper.LOGGER;
                // Example: rows (5,"a","b"), (5,"c","d"), (7,"e","f") leave the map as 5 mapped to
                // {Row(a,b), Row(c,d)} and 7 mapped to {Row(e,f)}.
                while ( cursor.moveToNext() ) {
                    long j = cursor.getLong( 0 );
                    Set hashSet = (Set) row.get( Long.valueOf( j ) );
                    // The set is created on the first row carrying a given id, so later rows with
                    // that id join the same set instead of replacing it.
                    if ( hashSet == null ) {
                        hashSet = new HashSet();
                        row.put( Long.valueOf( j ), hashSet );
                    }
                    hashSet.add( new Row( cursor.getString( 1 ), cursor.getString( 2 ) ) );
                }
                // The result reaches the caller only through the mutated map; the return value is
                // always null.
                return null;
            default:
                CursorMapper cursorMapper = (CursorMapper) owner;
                Cursor cursor2 = (Cursor) objRaw;
                EventLogger eventLogger2 = CursorMapper.LOGGER;
                // Throws NullPointerException before touching the cursor if no mapper was
                // supplied.
                Objects.requireNonNull( cursorMapper );
                while ( cursor2.moveToNext() ) {
                    // Every row becomes one recordEvent call with column 0 as the int, column 1 as
                    // the string, and the same MAX_RETRIES_REACHED reason for all rows.
                    int kind = cursor2.getInt( 0 );
                    String string = cursor2.getString( 1 );
                    cursorMapper.recordEvent( kind, RetryReason.MAX_RETRIES_REACHED, string );
                }
                return null;
        }
    }

    @Override
    public final Object then( Task task ) {
        // Hands the latch and the finished task to Utils.c and returns whatever it produces.
        return Utils.c( (CountDownLatch) owner, task );
    }

    @Override
    public final void onResult( Object obj ) {
        switch ( kind ) {
            case 8:
                // Kind 8 receives the Boolean outcome of a permission request made by the activity
                // held as owner.
                PermissionActivity this_activity = (PermissionActivity) owner;
                boolean booleanValue = ( (Boolean) obj ).booleanValue();
                int i = PermissionActivity.d;
                Intrinsics.checkNotNullParameter( this_activity, "this$0" );
                try {
                    ExecutorHolder executorHolder = ExecutorHolder.INSTANCE;
                    // The ReviewRunnable is queued with the outcome before branching, so it runs
                    // whether permission was granted or denied.
                    executorHolder.getExecutor().execute( new ReviewRunnable( booleanValue ) );
                    if ( booleanValue ) {
                        Logger.LogCompanion companion = Logger.companion;
                        Logger.LogCompanion.log( 0, null, null, new PermissionActivity$f( this_activity ), 7 );
                        Context applicationContext = this_activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue( applicationContext, "getApplicationContext(...)" );
                        // Intent.getExtras returns null when the intent carries no extras, and
                        // that null is passed on as it is.
                        AttributionTask.handle( applicationContext, this_activity.getIntent().getExtras() );
                    } else {
                        Logger.LogCompanion companion = Logger.companion;
                        Logger.LogCompanion.log( 0, null, null, new PermissionActivity$g( this_activity ), 7 );
                        Context applicationContext2 = this_activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue( applicationContext2, "getApplicationContext(...)" );
                        Bundle extras = this_activity.getIntent().getExtras();
                        // This inner try keeps a failure to queue the dialog work confined to one
                        // log entry at level 1, so the activity is still finished below.
                        try {
                            Logger.LogCompanion.log( 0, null, null, LogTask.INSTANCE, 7 );
                            executorHolder.getExecutor().submit( new DialogRunnable( applicationContext2, false, extras ) );
                        } catch ( Throwable th ) {
                            Logger.LogCompanion errorCompanion = Logger.companion;
                            Logger.LogCompanion.log( 1, th, null, ErrorLogTask.INSTANCE, 4 );
                        }
                    }
                    // Both branches reach this point and finish the activity; if anything outside
                    // the inner try throws, the outer catch logs it and returns without finishing.
                    Logger.LogCompanion companion = Logger.companion;
                    Logger.LogCompanion.log( 0, null, null, new PermissionActivity$h( this_activity ), 7 );
                    this_activity.finish();
                    return;
                } catch ( Throwable th2 ) {
                    Logger.LogCompanion companion = Logger.companion;
                    Logger.LogCompanion.log( 1, th2, null, new PermissionActivity$i( this_activity ), 4 );
                    return;
                }
            case 10:
                // Kind 10 ignores the ActivityResult entirely; whatever result code came back, the
                // controller only re-reports its current state.
                LocationSettingsController this_LocationSettingsController = (LocationSettingsController) owner;
                ActivityResult it = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter( this_LocationSettingsController, "this$0" );
                this_LocationSettingsController.notifyCurrentState();
                return;
            default:
                // Any other kind treats owner as a PermissionRequester: true selects onGranted,
                // false selects onDenied.
                PermissionRequester this_PermissionRequester = (PermissionRequester) owner;
                final boolean it2 = ( (Boolean) obj ).booleanValue();
                Intrinsics.checkNotNullParameter( this_PermissionRequester, "this$0" );
                Function0 function0 = null;
                if ( it2 ) {
                    Function0<Unit> function02 = this_PermissionRequester.onGranted;
                    // A callback that was never set means the result is dropped with nothing run.
                    if ( function02 == null ) {
                        return;
                    }
                    function0 = function02;
                } else {
                    Function0<Unit> function03 = this_PermissionRequester.onDenied;
                    if ( function03 == null ) {
                        return;
                    }
                    function0 = function03;
                }
                function0.invoke();
                return;
        }
    }

    /**
     * Sets or clears the owner's session from the nested object at
     * last_attributed_touch_data.data; the session is always reassigned, either to a new Utm or to
     * null.
     */
    public final void parseAttribution( JSONObject jSONObject ) {
        try {
            BranchInitializer this_BranchInitializer = (BranchInitializer) owner;
            Intrinsics.checkNotNullParameter( this_BranchInitializer, "this$0" );
            // All four checks must pass: non-null input, key present, value not JSON null, and a
            // data key inside it; failing any one skips to clearing the session.
            if ( jSONObject != null && jSONObject.has( "last_attributed_touch_data" ) && !jSONObject.isNull( "last_attributed_touch_data" ) && jSONObject.getJSONObject("last_attributed_touch_data").has("data")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("last_attributed_touch_data").getJSONObject("data");
                // One of the three keys is enough; the others are still read through optString and
                // emptyIfNull. Example: data {"~channel":"x"} yields Utm(channel value, feature
                // value, campaign value) in that argument order.
                if (jSONObject2.has("~campaign") || jSONObject2.has("~feature") || jSONObject2.has("~channel")) {
                    BranchInitializer branchInitializer = this_BranchInitializer;
                    branchInitializer.session = new Utm( AppHelpers.emptyIfNull( BundleFactory.optString( jSONObject2, "~channel" ) ), AppHelpers.emptyIfNull( BundleFactory.optString( jSONObject2, "~feature" ) ), AppHelpers.emptyIfNull( BundleFactory.optString( jSONObject2, "~campaign" ) ) );
                    return;
                }
            }
            // Reached whenever no qualifying data exists, so a session from an earlier call does
            // not survive a response without attribution.
            this_BranchInitializer.session = null;
        } catch ( Throwable th ) {
            // getJSONObject throws JSONException when the value is not an object; rethrow passes
            // it on unchanged without the method declaring it.
            throw rethrow( th );
        }
    }

    @Override
    public final void onComplete( Task task ) {
        // Owner is the callback to run once the task finishes; onComplete is called on success and
        // on failure alike, so it runs either way.
        Function0 onCompleteListener = (Function0) owner;
        Intrinsics.checkNotNullParameter( onCompleteListener, "$onCompleteListener" );
        Intrinsics.checkNotNullParameter( task, "it" );
        // The debug line is written only while DebugLog.count reports more than zero.
        int i2 = DebugLog.count();
        if ( i2 > 0 ) {
            DebugLog.debug( "launchReviewFlow isComplete" );
        }
        onCompleteListener.invoke();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T {
        // The cast is to an erased type parameter, so it cannot fail; the original throwable
        // propagates, and the RuntimeException return type lets callers write throw rethrow(th) so
        // the compiler sees the path ends.
        throw (T) thrown;
    }
}
