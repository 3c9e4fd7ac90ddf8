// Stand-in for the PDF engine's document (com.shockwave.pdfium, a native renderer that is not
// served here) that hands on to Apache PDFBox: it opens the file and gives its pages.
package com.shockwave.pdfium;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfDocument {

    final PDDocument document;
    private final List<PdfPage> pages = new ArrayList<>();

    public PdfDocument(File file) throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("No PDF file: " + file);
        }
        document = PDDocument.load(file);
        for (int i = 0; i < document.getNumberOfPages(); i++) {
            PDPage page = document.getPage(i);
            // The page as shown: its crop box, turned by its rotation.
            PDRectangle box = page.getCropBox();
            boolean turned = page.getRotation() % 180 != 0;
            pages.add(new PdfPage(this, file.getPath(), i,
                    turned ? box.getHeight() : box.getWidth(), turned ? box.getWidth() : box.getHeight()));
        }
    }

    public int getPageCount() {
        return pages.size();
    }

    public PdfPage getPage(int index) {
        return index >= 0 && index < pages.size() ? pages.get(index) : null;
    }
}
