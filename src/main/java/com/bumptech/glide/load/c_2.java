/*
 * Runs a list of ImageHeaderParser instances in order and returns the first definite answer; -1
 * means no orientation and UNKNOWN means no type, and an empty list yields exactly that. Streams
 * are marked once and reset after every parser so each parser reads from the same start, while
 * ByteBuffers and the descriptor-based getters get no reset here. The nested interfaces are empty,
 * and b and e cast them to the top-level b_2 and a_2, which do the per-parser work.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import z5.v_2;

public final class c_2 {

    /**
     * Empty; b casts arguments of this type to the top-level b_2, so any other implementation
     * causes a ClassCastException there.
     */
    public interface a_2 {
    }

    public interface b_2 {
    }

    public static int a(List<ImageHeaderParser> list, InputStream inputStream, t5.b_2 byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // A stream without mark support is wrapped in v_2, built with the array pool, before mark
        // is called.
        if (!inputStream.markSupported()) {
            inputStream = new v_2(inputStream, byteArrayPool);
        }
        // Each parser must read no more than 5242880 bytes past this mark, or the reset in the
        // finally block may throw an IOException.
        inputStream.mark(5242880);
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                int orientation = imageHeaderParser.d(inputStream, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // The reset runs whether the parser matched, missed or threw, so the stream is
                // back at the mark every time.
                inputStream.reset();
            }
        }
        return -1;
    }

    public static int b(List<ImageHeaderParser> list, a_2 orientationGetter) throws IOException {
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            int orientation = ((com.bumptech.glide.load.b_2) orientationGetter).a(imageHeaderParser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, InputStream inputStream, t5.b_2 byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new v_2(inputStream, byteArrayPool);
        }
        inputStream.mark(5242880);
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.c(inputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * The same ByteBuffer is handed to each parser in turn; no position is saved or restored here.
     */
    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser.ImageType type = list.get(i).a(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, b_2 typeGetter) throws IOException {
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.a_2) typeGetter).a(imageHeaderParser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
