/*
 * Turns an unpacked EPUB directory into an EpubBook and rewrites some of the files under that
 * directory. parseBook reads META-INF/container.xml to find the OPF package, maps manifest ids to
 * hrefs, reads the NCX table of contents when one exists, and builds one Chapter per spine entry.
 * Every path it produces is rooted at epubDirPath. It then XORs the start of each file that
 * META-INF/encryption.xml lists under an embedding method, using a key derived from the package
 * identifier, and overwrites certain Times font files with streams from the LocalDataStore. Both
 * disk steps change files in place and log their exceptions as warnings instead of failing the
 * parse.
 */
package com.dranolia.maneno.domain.epub;

import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.epub.model.container.Container;
import com.dranolia.maneno.domain.epub.model.container.RootFile;
import com.dranolia.maneno.domain.epub.model.encryption.CipherData;
import com.dranolia.maneno.domain.epub.model.encryption.CipherReference;
import com.dranolia.maneno.domain.epub.model.encryption.EncryptedData;
import com.dranolia.maneno.domain.epub.model.encryption.Encryption;
import com.dranolia.maneno.domain.epub.model.encryption.EncryptionMethod;
import com.dranolia.maneno.domain.epub.model.opf.Creator;
import com.dranolia.maneno.domain.epub.model.opf.Item;
import com.dranolia.maneno.domain.epub.model.opf.ItemRef;
import com.dranolia.maneno.domain.epub.model.opf.Meta;
import com.dranolia.maneno.domain.epub.model.opf.OpfPackage;
import com.dranolia.maneno.domain.epub.model.toc.NavPoint;
import com.dranolia.maneno.domain.epub.model.toc.Ncx;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.Chapter;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URLDecoder;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.Type;
import org.simpleframework.xml.strategy.Visitor;
import org.simpleframework.xml.strategy.VisitorStrategy;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeMap;
import org.simpleframework.xml.stream.OutputNode;

@Singleton
public class EpubParser {

    /**
     * Every file lookup below goes through this, and a null File is treated as absent. It also
     * lists a directory's files and writes streams to paths for replaceFonts.
     */
    @Inject
    FileStorage fileProvider;

    /**
     * Supplies the replacement streams that replaceFonts writes over the Times font files.
     */
    @Inject
    LocalDataStore fontProvider;

    /**
     * Receives the exceptions from the encryption and font steps, which are logged and not
     * rethrown.
     */
    @Inject
    Logger logger;

    /**
     * The fields are still empty after this runs. EpubParserMembersInjector assigns them, and
     * EpubParserFactory.newInstance does so right after calling this constructor.
     */
    @Inject
    public EpubParser() {

    }

    /**
     * Synchronized on the parser, so this singleton parses one book at a time. bookId is copied
     * onto every Chapter.
     */
    public synchronized EpubBook parseBook(String epubDirPath, Integer bookId) throws Exception {
        // Removes any class attribute from each element before Simple XML maps it, so the
        // library's default strategy cannot treat that attribute as the Java type to create. The
        // write side is empty because this serializer only reads.
        Serializer serializer = new Persister(new VisitorStrategy(new Visitor() {
            @Override public void read(Type type, NodeMap<InputNode> node) throws Exception {
                node.remove("class");
            }

            @Override public void write(Type type, NodeMap<OutputNode> node) throws Exception {}
        }));

        Container container = serializer.read(Container.class, fileProvider.getFile(epubDirPath + "/META-INF/container.xml"));
        String opfPackagePath = null;
        // Takes the first root file with the OPF media type. If none has that type, it falls back
        // to the first entry, and get(0) throws when the container lists no root files at all.
        for (RootFile rootFile : container.getRootFiles()) {
            if ("application/oebps-package+xml".equals(rootFile.getMediaType())) {
                opfPackagePath = rootFile.getFullPath();
                break;
            }
        }
        if (opfPackagePath == null) {
            // Use first one
            opfPackagePath = container.getRootFiles().get(0).getFullPath();
        }

        // This keeps everything up to and including the last slash, so "OEBPS/content.opf" gives
        // "OEBPS/". A path with no slash gives "", because lastIndexOf returns -1 and -1 + 1 is 0.
        String opfDir = opfPackagePath.substring(0, opfPackagePath.lastIndexOf("/") + 1);
        OpfPackage opfPackage = serializer.read(OpfPackage.class, fileProvider.getFile(epubDirPath + "/" + opfPackagePath));

        // Maps manifest id to href so spine idrefs can be resolved. If several items have the NCX
        // media type, the last one becomes tocHref.
        Map<String, String> contentIdToHref = new HashMap<>();
        String tocHref = null;
        for (Item item : opfPackage.getItems()) {
            contentIdToHref.put(item.getId(), item.getHref());
            if ("application/x-dtbncx+xml".equals(item.getMediaType())) {
                tocHref = opfDir + item.getHref();
            }
        }

        // When no File comes back, the NCX is skipped. Chapter titles then fall back to positions,
        // and the book title comes from the OPF.
        File tocFile = fileProvider.getFile(epubDirPath + "/" + tocHref);
        Ncx ncx = null;
        Map<String, String> hrefToLabel = null;
        if (tocFile != null) {
            ncx = serializer.read(Ncx.class, tocFile);
            hrefToLabel = new HashMap<>();
            // Keyed by each NavPoint's href as it stands. If two points share an href, the later
            // label wins.
            for (NavPoint point : ncx.getNavPoints()) {
                hrefToLabel.put(point.getHref(), point.getLabel());
            }
        }

        List<Chapter> chapters = new ArrayList<>();
        int order = 0;
        for (ItemRef joinsRef : opfPackage.getSpine()) {
            // The idref is resolved through the manifest and percent-decoded, so "ch%201.xhtml"
            // becomes "ch 1.xhtml". The decoded form is used both for the title lookup and for the
            // content path.
            String href = URLDecoder.decode(contentIdToHref.get(joinsRef.getIdRef()), "utf-8");
            Item item = findItemById(opfPackage, joinsRef.getIdRef());
            // The spine item's media overlay holds another manifest id and is resolved the same
            // way. A missing attribute or unknown id leaves the overlay path null.
            Item mediaOverlayItem = findItemById(opfPackage, item != null ? item.getMediaOverlay() : null);
            String mediaOverlayPath = mediaOverlayItem != null ? epubDirPath + "/" + opfDir + mediaOverlayItem.getHref() : null;
            Chapter chapter = new Chapter();
            chapter.setBookId(bookId);
            chapter.setIndex(order);
            // With an NCX, the title is the label whose href equals the decoded href exactly, or
            // null if none matches. Without one, it is the 1-based position, so index 2 gets "3".
            chapter.setTitle(hrefToLabel != null ? hrefToLabel.get(href) : String.valueOf(order + 1));
            chapter.setContentPath(epubDirPath + "/" + opfDir + href);
            chapter.setMediaOverlayPath(mediaOverlayPath);
            chapters.add(chapter);
            order++;
        }

        // Only creators with role "aut" count. Two such creators give "A, B", and none gives a
        // null author.
        String authors = null;
        if (opfPackage.getCreators() != null) {
            for (Creator creator : opfPackage.getCreators()) {
                if ("aut".equals(creator.getRole())) {
                    if (authors == null) {
                        authors = creator.getName();
                    } else {
                        authors += ", " + creator.getName();
                    }
                }
            }
        }

        EpubBook book = new EpubBook();
        book.setChapters(chapters);
        book.setAuthor(authors);
        // An NCX title takes priority over the OPF title. If neither is present, the book title
        // stays null.
        if (ncx != null && ManenoUtils.isNotEmpty((Object) ncx.getTitle())) {
            book.setTitle(ncx.getTitle());
        } else if (ManenoUtils.isNotEmpty((Object) opfPackage.getTitles())) {
            book.setTitle(opfPackage.getTitles().get(0));
        }

        // The first meta that matches sets the flag, and the loop stops there.
        if (opfPackage.getMetaElements() != null) {
            for (Meta meta : opfPackage.getMetaElements()) {
                if (isFixedLayoutMeta(meta)) {
                    book.setFixedLayout(true);
                    break;
                }
            }
        }

        // Runs only when the package has a non-empty unique identifier, because that identifier is
        // the key source, and only when encryption.xml exists.
        String identifier = opfPackage.getUniqueIdentifierValue();
        File encryptionFile = fileProvider.getFile(epubDirPath + "/META-INF/encryption.xml");
        if (ManenoUtils.isNotEmpty((Object) identifier) && encryptionFile != null) {
            try {
                Encryption encryption = serializer.read(Encryption.class, encryptionFile);
                List<File> files = findObfuscatedFiles(encryption, epubDirPath);
                if (ManenoUtils.isNotEmpty((Object) files)) {
                    deobfuscateFiles(files, identifier);
                }
            } catch (Exception e) {
                logger.logWarning(e);
            }
        }

        // Runs on every parse, whether or not encryption.xml was present.
        try {
            replaceFonts(epubDirPath);
        } catch (Exception e) {
            logger.logWarning(e);
        }
        return book;
    }

    /**
     * Linear search over the manifest. A null id or no match returns null, which callers treat as
     * no item.
     */
    private Item findItemById(OpfPackage opfPackage, String id) {
        if (id == null) {
            return null;
        }
        for (Item item : opfPackage.getItems()) {
            if (id.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Recognises two case-insensitive markings: name "fixed-layout" with content "true", or
     * property "rendition:layout" with text "pre-paginated". The name test is checked first, so a
     * meta named fixed-layout with any other content returns false without the property being
     * checked.
     */
    private boolean isFixedLayoutMeta(Meta meta) {
        if ("fixed-layout".equalsIgnoreCase(meta.getName())) {
            return "true".equalsIgnoreCase(meta.getContent());
        } else if ("rendition:layout".equalsIgnoreCase(meta.getProperty())) {
            return "pre-paginated".equalsIgnoreCase(meta.getText());
        } else {
            return false;
        }
    }

    /**
     * Collects existing files from EncryptedData entries whose method reports embedding. It skips
     * null URIs, URIs that leave the book directory, and paths for which no File is returned. It
     * returns null rather than an empty list when nothing qualifies, which is why the caller
     * checks with isNotEmpty.
     */
    private List<File> findObfuscatedFiles(Encryption encryption, String epubDirPath) {
        List<File> result = null;
        if (encryption.getEncryptedDataElements() != null) {
            for (EncryptedData data : encryption.getEncryptedDataElements()) {
                EncryptionMethod encryptionMethod = data.getEncryptionMethod();
                if (encryptionMethod != null && encryptionMethod.isEmbedding()) {
                    CipherData cipherData = data.getCipherData();
                    if (cipherData != null && cipherData.getCipherReferences() != null) {
                        for (CipherReference ref : cipherData.getCipherReferences()) {
                            if (ref.getUri() != null && isInsideBookDir(ref.getUri())) {
                                String path = epubDirPath + "/" + ref.getUri();
                                File file = fileProvider.getFile(path);
                                if (file != null) {
                                    if (result == null) {
                                        result = new ArrayList<>();
                                    }
                                    result.add(file);
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * The URI is normalized before the check, so "fonts/../../x.otf" becomes "../x.otf" and is
     * rejected. A string that Paths.get cannot parse is also rejected.
     */
    private boolean isInsideBookDir(String uri) {
        try {
            Path relative = Paths.get(uri).normalize();
            return !relative.startsWith("..");
        } catch (InvalidPathException e) {
            return false;
        }
    }

    /**
     * Removes spaces, tabs, CR and LF from the identifier, then hashes it with SHA-1 to get a
     * 20-byte key. The same key is applied to every file.
     */
    private void deobfuscateFiles(List<File> files, String identifier) throws Exception {
        char[] chars = new char[] { ' ', '\t', '\r', '\n' };
        String key = ManenoUtils.removeChars(ManenoUtils.removeChars(identifier, chars), chars);
        byte[] keyBytes = ManenoUtils.sha1Bytes(key);
        for (File file : files) {
            xorFile(file, keyBytes);
        }
    }

    // XORs the first 1040 bytes of the file in place with the 20-byte key
    private void xorFile(File file, byte[] key) throws Exception {
        // XOR undoes itself, so each call flips the stored bytes, and running it twice on the same
        // file restores the original start.
        RandomAccessFile source = new RandomAccessFile(file, "rw");
        byte[] data = new byte[1040];
        int readBytesCount = source.read(data);
        for (int i = 0; i < readBytesCount; i++) {
            // i % 20 repeats the key every 20 bytes, so byte 45 uses key[5]. A file shorter than
            // 1040 bytes is processed only up to the count actually read.
            data[i] ^= key[i % 20];
        }
        // The read moved the file pointer forward, so it must go back to 0 for the write to
        // overwrite the same bytes.
        source.seek(0);
        source.write(data, 0, readBytesCount);
        source.close();
    }

    /**
     * Walks the files returned for the directory and matches them by name, ignoring case. The two
     * Times roman names get the exportData stream, and times-bold.dfont gets the exportBackup
     * stream. The absolute path is taken before the delete so the new content is saved at the same
     * location.
     */
    private void replaceFonts(String epubDirPath) throws IOException {
        List<File> files = fileProvider.findFiles(epubDirPath);
        if (ManenoUtils.isNotEmpty((Object) files)) {
            for (File file : files) {
                if ("times-roman.dfont".equalsIgnoreCase(file.getName()) || "timesltstd-roman.otf".equalsIgnoreCase(file.getName())) {
                    String path = file.getAbsolutePath();
                    file.delete();
                    InputStream stream = fontProvider.exportData();
                    fileProvider.saveFile(path, stream);
                    stream.close();
                } else if ("times-bold.dfont".equalsIgnoreCase(file.getName())) {
                    String path = file.getAbsolutePath();
                    file.delete();
                    InputStream stream = fontProvider.exportBackup();
                    fileProvider.saveFile(path, stream);
                    stream.close();
                }
            }
        }
    }
}
