// Stand-in for the AWS Mobile Client (com.amazonaws.mobile.client), which no registry serves, for this port.
// It shares the in-memory user pool of the Amplify stand-in (CognitoUserPool).
package com.amazonaws.mobile.client;

import com.amplifyframework.auth.cognito.CognitoUserPool;

public final class AWSMobileClient {
    private static final AWSMobileClient INSTANCE = new AWSMobileClient();

    private AWSMobileClient() {
    }

    public static AWSMobileClient getInstance() {
        return INSTANCE;
    }

    /** Signs the current user out of the pool (nothing to do when nobody is signed in). */
    public void signOut(SignOutOptions options, Callback<Void> callback) {
        try {
            CognitoUserPool.INSTANCE.signOut(options.isSignOutGlobally());
        } catch (RuntimeException e) {
            callback.onError(e);
            return;
        }
        callback.onResult(null);
    }
}
