/*
 * Stand-in for the Emarsys SDK (not served by any registry): told when a request is done, with
 * its error or null.
 */
package com.emarsys.core.api.result;

public interface CompletionListener {
    void onCompleted(Throwable errorCause);
}
