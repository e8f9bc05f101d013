// Stand-in for Google Play services' on-device text recognition (not available here): the frame's
// bitmap goes to the `tesseract` program (Debian tesseract-ocr, tesseract-ocr-eng) as a temporary PNG,
// and its TSV output (level page block par line word left top width height conf text) becomes
// blocks, lines and words. Not operational when the program is not on the PATH.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {

    private final Context context;

    private TextRecognizer(Context context) {
        this.context = context;
    }

    public boolean isOperational() {
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String dir : path.split(File.pathSeparator)) {
            if (new File(dir, "tesseract").canExecute()) {
                return true;
            }
        }
        return false;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        File png = null;
        try {
            png = File.createTempFile("frame", ".png", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(png)) {
                frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            TextBlock block = null;
            Line line = null;
            String blockNum = null;
            String lineKey = null;
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String row;
                while ((row = reader.readLine()) != null) {
                    String[] cols = row.split("\t", -1);
                    // word rows only (level 5), with a confidence and a non-empty word
                    if (cols.length < 12 || !"5".equals(cols[0]) || cols[10].startsWith("-")
                            || cols[11].trim().isEmpty()) {
                        continue;
                    }
                    if (!cols[2].equals(blockNum)) {
                        blockNum = cols[2];
                        block = new TextBlock();
                        blocks.put(blocks.size(), block);
                        lineKey = null;
                    }
                    if (!(cols[3] + "." + cols[4]).equals(lineKey)) {
                        lineKey = cols[3] + "." + cols[4];
                        line = new Line();
                        block.lines.add(line);
                    }
                    line.elements.add(new Element(cols[11].trim()));
                }
            }
            process.waitFor();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (png != null) {
                png.delete();
            }
        }
        return blocks;
    }

    // Nothing is held between frames: each detect() runs the program and deletes its file.
    public void release() {
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TextRecognizer build() {
            return new TextRecognizer(context);
        }
    }
}
