// Stand-in for Play services' SMS Retriever (com.google.android.gms:play-services-auth-api-phone),
// which Maven Central does not serve. Starting the retriever succeeds at once; a code
// arrives only if something broadcasts SMS_RETRIEVED_ACTION with the status and the message, as
// Play services does when an SMS carrying the app's hash comes in.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }

    /** Starts listening for one SMS with the app's code, for five minutes. */
    public static final class SmsRetrieverClient {
        private final Context context;

        SmsRetrieverClient(Context context) {
            this.context = context;
        }

        public Task<Void> startSmsRetriever() {
            return Tasks.forResult(null);
        }
    }
}
