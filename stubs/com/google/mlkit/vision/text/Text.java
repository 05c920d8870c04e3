// Stand-in for ML Kit, whose recognizer is native Android code that this JVM cannot load: the
// text that tesseract-ocr read.
package com.google.mlkit.vision.text;

public class Text {
    private final String text;

    public Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
