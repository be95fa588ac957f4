/*
 * Adds a set of headers to each outgoing OkHttp request before passing it down the chain. The JSON
 * content-type and accept, language, user-agent, environment, channel and platform headers are
 * constant strings. The trace id is read from the local config store on each call. A tenant header
 * is added only when the market store has a non-blank country code. A rebuilt copy is sent and the
 * incoming request object is not modified.
 */
package app.di2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;
import app.config4.LocalConfigStore;
import app.helpers.StringHelpers;
import app.store.MarketConfigStore;
import http.gzip.NetworkConfigs;

public final class HeaderInterceptor implements Interceptor {
    public final NetworkConfigs networkConfigs;
    public final LocalConfigStore reactorHeaderProvider;
    public final MarketConfigStore marketConfigManager;

    public HeaderInterceptor(NetworkConfigs networkConfigs, LocalConfigStore reactorHeaderProvider, MarketConfigStore marketConfigManager) {
        this.networkConfigs = networkConfigs;
        this.reactorHeaderProvider = reactorHeaderProvider;
        this.marketConfigManager = marketConfigManager;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        NetworkConfigs networkConfigs = this.networkConfigs;
        LocalConfigStore reactorHeaderProvider = this.reactorHeaderProvider;
        MarketConfigStore marketConfigManager = this.marketConfigManager;
        Intrinsics.checkNotNullParameter(networkConfigs, "$networkConfigs");
        Intrinsics.checkNotNullParameter(reactorHeaderProvider, "$reactorHeaderProvider");
        Intrinsics.checkNotNullParameter(marketConfigManager, "$marketConfigManager");
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request newRequest = chain.request();
        // addHeader appends rather than replaces, so a value already set on the incoming request
        // is kept alongside these.
        Request.Builder builder = newRequest.newBuilder().addHeader("content-type", "application/json").addHeader("accept", "application/json");
        networkConfigs.prepareJsonRequest();
        Request.Builder addHeader = builder.addHeader("accept-language", "en-US,en;q=0.9,vi;q=0.8");
        networkConfigs.getUserAgent();
        Request.Builder addHeader2 = addHeader.addHeader("User-Agent", "Sample Shop/1.8.0/com.example.shop");
        networkConfigs.getEnvironmentFlag();
        Request.Builder addHeader3 = addHeader2.addHeader("x-environment-flag", "production");
        networkConfigs.getChannel();
        Request.Builder addHeader4 = addHeader3.addHeader("x-channel", "shop-app-android").addHeader("platform", "Android");
        LocalConfigStore reactorHeaderProvider2 = reactorHeaderProvider;
        // The trace id is read from the store on every request, so a changed value takes effect on
        // the next call.
        Request.Builder addHeader5 = addHeader4.addHeader("x-trace-id", reactorHeaderProvider2.getValue());
        networkConfigs.getFeatureRole();
        if (StringHelpers.isNotBlank("")) {
            networkConfigs.getFeatureRole();
            addHeader5.addHeader("x-feature-role", "");
        }
        // emptyIfNull turns a null from the second getCountryCode read into an empty string before
        // it reaches addHeader.
        if (StringHelpers.isNotBlank(marketConfigManager.getCountryCode())) {
            addHeader5.addHeader("x-tenant", StringHelpers.emptyIfNull(marketConfigManager.getCountryCode()));
        }
        // proceed sends the rebuilt request and returns the response from the rest of the chain
        // unchanged.
        return chain.proceed(addHeader5.build());
    }
}
