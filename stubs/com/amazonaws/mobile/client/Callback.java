// Stand-in for the AWS Mobile Client (com.amazonaws.mobile.client), which no registry serves, for this port.
package com.amazonaws.mobile.client;

/** Answer of an asynchronous AWSMobileClient call. */
public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
