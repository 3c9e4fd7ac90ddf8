/*
 * Builds an unpacked EPUB in a temporary folder and parses it with EpubParser, checking the title,
 * the author, chapter order and titles, and the restored font bytes. The parser's collaborators
 * are injected through EpubParserMembersInjector: a file storage fake that hands back real files
 * only when they exist and an empty list for findFiles, a font provider fake and a logger fake.
 * The manifest lists ch2 before ch1 while the spine lists ch1 first, so the chapter order shows
 * which of the two decides.
 */
package com.dranolia.maneno.ui.reading.epub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.epub.EpubBook;
import com.dranolia.maneno.domain.epub.EpubParser;
import com.dranolia.maneno.domain.epub.EpubParserMembersInjector;
import com.dranolia.maneno.domain.logging.Logger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An unpacked EPUB becomes the reader's chapters: container.xml names the OPF, the spine gives the
 * order, the NCX the titles, and fonts obfuscated by the IDPF rule are restored with the SHA-1 of
 * the book's identifier.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EpubBookParsingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Missing parent folders are created first, so nested paths such as META-INF/container.xml can
     * be written directly.
     */
    private void write(File dir, String path, byte[] content) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
    }

    private void write(File dir, String path, String content) throws Exception {
        write(dir, path, content.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void spineOrderNcxTitlesAndDeobfuscatedFont() throws Exception {
        // parseBook receives this folder's path, together with 7.
        File book = folder.newFolder("7_100");
        // container.xml points to OEBPS/content.opf, the path the package is read from.
        write(book, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
        // Two creators, with roles aut and ill; the assertion below expects Anna, the aut creator
        // listed first. The uid identifier is also the source of the font key.
        write(book, "OEBPS/content.opf", "<?xml version=\"1.0\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"uid\">"
                + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:opf=\"http://www.idpf.org/2007/opf\">"
                + "<dc:title>Two Tales</dc:title><dc:creator opf:role=\"aut\">Anna</dc:creator><dc:creator opf:role=\"ill\">Bo</dc:creator>"
                + "<dc:identifier id=\"uid\">urn:uuid:1234</dc:identifier></metadata>"
                + "<manifest><item id=\"c2\" href=\"ch2.xhtml\" media-type=\"application/xhtml+xml\"/>"
                + "<item id=\"c1\" href=\"ch1.xhtml\" media-type=\"application/xhtml+xml\"/>"
                + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/></manifest>"
                + "<spine toc=\"ncx\"><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine></package>");
        // The NCX navPoints pair each chapter file with its title.
        write(book, "OEBPS/toc.ncx", "<?xml version=\"1.0\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\">"
                + "<docTitle><text>Two Tales</text></docTitle><navMap>"
                + "<navPoint id=\"n1\" playOrder=\"1\"><navLabel><text>The Cave</text></navLabel><content src=\"ch1.xhtml\"/></navPoint>"
                + "<navPoint id=\"n2\" playOrder=\"2\"><navLabel><text>The Moon</text></navLabel><content src=\"ch2.xhtml\"/></navPoint>"
                + "</navMap></ncx>");
        write(book, "OEBPS/ch1.xhtml", "<html><body><p id=\"p1\">Hello world</p></body></html>");
        write(book, "OEBPS/ch2.xhtml", "<html><body><p id=\"p1\">Good night</p></body></html>");

        // The font as stored in the book: its first bytes XOR-ed with the SHA-1 of the identifier.
        byte[] font = "FONTDATA-abcdefghijklmnopqrstuvwxyz".getBytes(StandardCharsets.US_ASCII);
        // SHA-1 of the identifier as written in the OPF; the digest is 20 bytes, so the loop wraps
        // with i % 20, and byte 20 reuses key byte 0.
        byte[] key = MessageDigest.getInstance("SHA-1").digest("urn:uuid:1234".getBytes(StandardCharsets.UTF_8));
        byte[] stored = font.clone();
        for (int i = 0; i < stored.length; i++) {
            stored[i] ^= key[i % 20];
        }
        write(book, "OEBPS/fonts/f.otf", stored);
        write(book, "META-INF/encryption.xml", "<?xml version=\"1.0\"?><encryption xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\" "
                + "xmlns:enc=\"http://www.w3.org/2001/04/xmlenc#\"><enc:EncryptedData>"
                + "<enc:EncryptionMethod Algorithm=\"http://www.idpf.org/2008/embedding\"/>"
                + "<enc:CipherData><enc:CipherReference URI=\"OEBPS/fonts/f.otf\"/></enc:CipherData>"
                + "</enc:EncryptedData></encryption>");

        EpubParser parser = new EpubParser();
        // getFile answers with the file for a path that exists and null otherwise, so the parser
        // sees the real book folder.
        EpubParserMembersInjector.injectFileProvider(parser, Fakes.of(FileStorage.class)
                .on("getFile", args -> new File((String) args[0]).exists() ? new File((String) args[0]) : null)
                .returns("findFiles", new ArrayList<File>()).instance);
        EpubParserMembersInjector.injectFontProvider(parser, Fakes.of(LocalDataStore.class).instance);
        EpubParserMembersInjector.injectLogger(parser, Fakes.of(Logger.class).instance);

        EpubBook parsed = parser.parseBook(book.getAbsolutePath(), 7);

        assertEquals("Two Tales", parsed.getTitle());
        assertEquals("Anna", parsed.getAuthor());
        assertEquals(2, parsed.getChapters().size());
        assertEquals("The Cave", parsed.getChapters().get(0).getTitle());
        assertEquals("The Moon", parsed.getChapters().get(1).getTitle());
        // Indexes are zero-based in spine order, so the second chapter has index 1.
        assertEquals(1, (int) parsed.getChapters().get(1).getIndex());
        assertTrue(parsed.getChapters().get(0).getContentPath().endsWith("OEBPS/ch1.xhtml"));
        // The file on disk equals the original bytes again: parsing restored it in place, since
        // XOR with the same key twice gives back the input.
        assertArrayEquals(font, Files.readAllBytes(new File(book, "OEBPS/fonts/f.otf").toPath()));
    }
}
