/*
 * Stand-in for the Emarsys SDK's set-up values (the SDK is not served by any registry): what the
 * app hands to Emarsys.setup.
 */
package com.emarsys.config;

import android.app.Application;

import java.util.List;

/**
 * Holds the values handed to Emarsys.setup in public final fields, each set once by the
 * constructor exactly as passed.
 */
public final class EmarsysConfig {
    public final Application application;
    public final String applicationCode;
    public final String merchantId;
    public final List<?> experimentalFeatures;
    public final boolean automaticPushTokenSendingEnabled;
    public final List<String> sharedPackageNames;
    public final String sharedSecret;
    public final boolean verboseConsoleLoggingEnabled;

    public EmarsysConfig(Application application, String applicationCode, String merchantId,
                         List<?> experimentalFeatures, boolean automaticPushTokenSendingEnabled,
                         List<String> sharedPackageNames, String sharedSecret,
                         boolean verboseConsoleLoggingEnabled) {
        this.application = application;
        this.applicationCode = applicationCode;
        this.merchantId = merchantId;
        this.experimentalFeatures = experimentalFeatures;
        this.automaticPushTokenSendingEnabled = automaticPushTokenSendingEnabled;
        this.sharedPackageNames = sharedPackageNames;
        this.sharedSecret = sharedSecret;
        this.verboseConsoleLoggingEnabled = verboseConsoleLoggingEnabled;
    }
}
