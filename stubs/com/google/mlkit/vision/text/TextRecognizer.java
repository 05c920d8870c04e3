// Stand-in for ML Kit, whose recognizer is native Android code that this JVM cannot load.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface TextRecognizer {

    Task<Text> process(InputImage image);

    /** Each run's tesseract process ends with it, so there is nothing left to release. */
    default void close() {
    }
}
