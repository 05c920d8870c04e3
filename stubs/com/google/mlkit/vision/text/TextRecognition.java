// Stand-in for ML Kit, whose recognizer is native Android code that this JVM cannot load: hands
// the picture to Debian's tesseract-ocr on a worker thread and completes the task with the text it
// reads, or fails it with the error.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TextRecognition {

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return image -> {
            TaskCompletionSource<Text> result = new TaskCompletionSource<>();
            new Thread(() -> {
                try {
                    result.setResult(new Text(recognize(image.getBytes(), options.getLanguage())));
                } catch (IOException | InterruptedException e) {
                    result.setException(e);
                }
            }).start();
            return result.getTask();
        };
    }

    private static String recognize(byte[] picture, String language) throws IOException, InterruptedException {
        File file = File.createTempFile("recognize", ".img");
        try {
            Files.write(file.toPath(), picture);
            Process tesseract = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", language)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (tesseract.waitFor() != 0) {
                throw new IOException("tesseract could not read the picture");
            }
            return text.trim();
        } finally {
            file.delete();
        }
    }
}
