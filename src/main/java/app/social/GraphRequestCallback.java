/*
 * Handles a Graph API response for one access token. An error goes to the callback's onError.
 * Otherwise the JSON body is stored in TokenCache under that token and then passed to onSuccess.
 */
package app.social;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;

import kotlin.jvm.internal.Intrinsics;

import app.core.GraphResponse;

import org.json.JSONObject;

final public class GraphRequestCallback implements GraphRequest.b_2 {
    final public BundleUtils.TokenCallback callback;
    final public String accessToken;

    @Override final public void a(final GraphResponse response) {
        final BundleUtils.TokenCallback callback = this.callback;
        final String accessToken = this.accessToken;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(accessToken, "$accessToken");
        final FacebookRequestError error;
        // On error, only the error's j value reaches the callback; the cache is left alone and
        // onSuccess is not called.
        if ((error = response.error) != null) {
            callback.onError(error.j);
        } else {
            final JSONObject jsonObject = response.jsonObject;
            // A response with neither an error nor a JSON body throws IllegalStateException and
            // reaches neither callback method.
            if (jsonObject == null) {
                throw new IllegalStateException("Required value was null.");
            }
            // The cache entry is written before onSuccess runs, so code called from onSuccess can
            // already find this token.
            TokenCache.cache.put(accessToken, jsonObject);
            callback.onSuccess(response.jsonObject);
        }
    }

    public GraphRequestCallback(final BundleUtils.TokenCallback callback, final String accessToken) {
        super();
        this.callback = callback;
        this.accessToken = accessToken;
    }
}
