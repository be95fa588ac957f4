// Stand-in for Firebase (com.google.firebase), which no registry serves, for this port.
// Firebase Performance's wrapper around URL reads: here the read is made without being measured.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
