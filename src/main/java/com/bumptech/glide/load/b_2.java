/*
 * Reads an image's orientation through a ParcelFileDescriptorRewinder: a FileInputStream over the
 * descriptor from the rewinder's a() is wrapped in v_2 with the array pool and passed, with that
 * pool, to the parser's d. c_2.b casts its getter to this class, and on success or failure the
 * stream is closed and the rewinder's a() is called again.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import z5.v_2;

public final class b_2 implements c_2.a_2 {

    public final ParcelFileDescriptorRewinder a;

    public final t5.b_2 b;

    public b_2(ParcelFileDescriptorRewinder rewinder, t5.b_2 arrayPool) {
        this.a = rewinder;
        this.b = arrayPool;
    }

    public final int a(ImageHeaderParser parser) throws IOException {
        v_2 rewindableStream = null;
        int orientation;
        try {
            rewindableStream = new v_2(new FileInputStream(this.a.a().getFileDescriptor()), this.b);
            orientation = parser.d(rewindableStream, this.b);
        } catch (Throwable e) {
            if (rewindableStream != null) {
                try {
                    rewindableStream.close();
                } catch (IOException ignored) {
                }
            }
            this.a.a();
            throw e;
        }
        // An IOException from close is dropped so the orientation already read is still returned.
        try {
            rewindableStream.close();
        } catch (IOException ignored) {
        }
        this.a.a();
        return orientation;
    }
}
