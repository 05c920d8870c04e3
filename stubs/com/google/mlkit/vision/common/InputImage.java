// Stand-in for ML Kit, whose recognizer is native Android code that this JVM cannot load: the
// picture's bytes, read from its uri, for TextRecognition's tesseract-ocr.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class InputImage {
    private final byte[] bytes;

    private InputImage(byte[] bytes) {
        this.bytes = bytes;
    }

    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("No picture at " + uri);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return new InputImage(bytes.toByteArray());
        }
    }

    public byte[] getBytes() {
        return bytes;
    }
}
