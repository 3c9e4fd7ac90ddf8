// Plain stand-in for the PDF engine's document (com.shockwave.pdfium, a native renderer that is
// not served here): reads the page count and each page's MediaBox from the file's page objects;
// it has no renderer and no text layer.
package com.shockwave.pdfium;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class PdfDocument {

    // US Letter in points, for pages without a MediaBox of their own.
    private static final float DEFAULT_WIDTH = 612f;
    private static final float DEFAULT_HEIGHT = 792f;

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    private static final Pattern OBJECT_STREAM = Pattern.compile(
            "/Type\\s*/ObjStm[^>]*>>\\s*stream\\r?\\n");
    private static final Pattern PAGE_COUNT = Pattern.compile("/Type\\s*/Pages\\b[^>]*?/Count\\s+(\\d+)");

    private final List<PdfPage> pages = new ArrayList<>();

    public PdfDocument(File file) throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("No PDF file: " + file);
        }
        // ISO-8859-1 keeps every byte as one char, so offsets match the file.
        String content = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        if (!content.startsWith("%PDF")) {
            throw new IOException("Not a PDF file: " + file);
        }
        content = content + unpackObjectStreams(content);
        float[] inherited = findMediaBox(content, 0, content.length());
        Matcher page = PAGE_OBJECT.matcher(content);
        while (page.find()) {
            int start = content.lastIndexOf("obj", page.start());
            int end = content.indexOf("endobj", page.end());
            float[] box = findMediaBox(content, start < 0 ? page.start() : start, end < 0 ? content.length() : end);
            if (box == null) {
                box = inherited;
            }
            pages.add(box == null ? new PdfPage(DEFAULT_WIDTH, DEFAULT_HEIGHT)
                    : new PdfPage(Math.abs(box[2] - box[0]), Math.abs(box[3] - box[1])));
        }
        // Page objects packed in compressed object streams are not visible; the page tree's
        // count still is.
        if (pages.isEmpty()) {
            Matcher count = PAGE_COUNT.matcher(content);
            int pageCount = count.find() ? Integer.parseInt(count.group(1)) : 0;
            for (int i = 0; i < pageCount; i++) {
                pages.add(inherited == null ? new PdfPage(DEFAULT_WIDTH, DEFAULT_HEIGHT)
                        : new PdfPage(Math.abs(inherited[2] - inherited[0]), Math.abs(inherited[3] - inherited[1])));
            }
        }
    }

    public int getPageCount() {
        return pages.size();
    }

    public PdfPage getPage(int index) {
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }

    // Newer files pack their page objects into compressed object streams; their text is appended
    // so the page objects are found there too.
    private static String unpackObjectStreams(String content) {
        StringBuilder unpacked = new StringBuilder();
        Matcher stream = OBJECT_STREAM.matcher(content);
        while (stream.find()) {
            int start = stream.end();
            int end = content.indexOf("endstream", start);
            if (end < 0) {
                break;
            }
            Inflater inflater = new Inflater();
            inflater.setInput(content.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            try {
                while (!inflater.finished()) {
                    int count = inflater.inflate(buffer);
                    if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        break;
                    }
                    out.write(buffer, 0, count);
                }
            } catch (DataFormatException e) {
                // Not a deflated stream: nothing to add.
            } finally {
                inflater.end();
            }
            // Each packed object is given its own "obj ... endobj" frame for the page search.
            unpacked.append("\nobj ").append(out.toString().replace("<</Type", "endobj obj <</Type"))
                    .append(" endobj\n");
        }
        return unpacked.toString();
    }

    private static float[] findMediaBox(String content, int start, int end) {
        Matcher box = MEDIA_BOX.matcher(content);
        box.region(start, end);
        if (!box.find()) {
            return null;
        }
        return new float[]{Float.parseFloat(box.group(1)), Float.parseFloat(box.group(2)),
                Float.parseFloat(box.group(3)), Float.parseFloat(box.group(4))};
    }
}
