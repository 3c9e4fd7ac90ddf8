/*
 * Loads one book for reading and reports on the way through a stream of LoadResult values.
 * buildObservable takes the stored book, or the session copy if none is stored, and emits the
 * user's reading settings. It then drops chapter data whose files are gone. A book with neither
 * chapters nor a PDF path has its archive downloaded with retries, the unpacked files sorted into
 * EPUB, PDF and dictionary JSON, and the EPUB parsed. Chapter offsets and fixed layout pagination
 * are filled in, the book is saved, and the book goes out with its word map; unsubscribe stops the
 * download loop through a shared flag.
 */
package com.dranolia.maneno.domain.usecase2;

import com.google.common.base.Charsets;
import com.dranolia.maneno.domain.epub.EpubBook;
import com.dranolia.maneno.domain.epub.EpubParser;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.BookType;
import com.dranolia.maneno.domain.model.Chapter;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.model.Word;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Progress runs from 0 to 90 during the download, then 95 after unpacking, then 99 with the
 * finished book; the settings result carries no progress at all.
 */
public class BookLoadUseCase extends UseCase<BookLoadUseCase.LoadParams, BookLoadUseCase.LoadResult> {
    /**
     * Parses an unpacked EPUB folder into chapters, title, author and layout, both on first load
     * and when media overlay paths must be recovered.
     */
    @Inject
    EpubParser epubLoader;
    @Inject
    BookDownloader bookFileLoader;

    /**
     * Written by unsubscribe and read by the download loop; nothing here clears it, so once true
     * it stays true for the life of this instance.
     */
    private boolean cancelled;

    @Inject
    public BookLoadUseCase() {
    }

    /**
     * Every step runs in order inside one emitter body, and onBackpressureBuffer queues progress
     * values when the subscriber is slower than the emitter.
     */
    @Override
    protected Observable<LoadResult> buildObservable(LoadParams params) {
        return ObservableHelper.<LoadResult>fromEmitter(true, subscriber -> {
                BookInfo book = localDataSource.findBook(params.bookId, true);
                BookInfo transientBook = session.getBook(params.bookId);

                // The stored book wins; the session copy is used only when nothing is stored, and
                // it is kept as transientBook so it can be synced at the end.
                if (book == null) book = transientBook;

                // The first emission hands over the book name and the current user's font,
                // spacing, mode and speech rate settings before any slow work starts.
                subscriber.onNext(new LoadResult(book.getName(), localDataSource.getCurrentUser()));
                viewCallbacks.setTrackIndex(book.getName(), book.getId());

                // clear out chapters and folder name if chapter files are missing
                clearInvalidChapters(book);

                // Only a book with no chapters and no PDF path is fetched, and
                // clearInvalidChapters above can push a book into this branch by nulling its
                // chapters.
                if (book.getChapters() == null && book.getPdfFilePath() == null) {
                    final int DOWNLOAD_ATTEMPTS = 15;
                    final long DELAY_BETWEEN_ATTEMPTS = 2000L;

                    // only the last attempt lets its exception through
                    File zipFile = null;
                    int i = 0;
                    // With 15 attempts and 2000 ms between them, the loop sleeps at most 14 times,
                    // about 28 seconds on top of download time. It stops early on the first file
                    // it gets or once unsubscribe sets cancelled.
                    while (i < DOWNLOAD_ATTEMPTS && zipFile == null && !cancelled) {
                        if (i != 0) {
                            Thread.sleep(DELAY_BETWEEN_ATTEMPTS);
                        }
                        if (i < DOWNLOAD_ATTEMPTS - 1) {
                            zipFile = loadFileSafely(params.bookId, subscriber);
                        } else {
                            zipFile = loadFile(params.bookId, subscriber);
                        }
                        i++;
                    }

                    // Only the file name is kept; fileStorage treats it as the folder holding the
                    // unpacked contents, and it becomes the book's unique folder name below.
                    String path = zipFile.getName();
                    File epubFile = null;
                    File pdfFile = null;

                    // When several files share an extension, the last one listed wins; the
                    // dictionary path is stored as folder name, separator, file name.
                    for (File file : fileStorage.listFiles(path)) {
                        String ext = ManenoUtils.fileExtension(file);
                        if ("epub".equals(ext)) {
                            epubFile = file;
                        } else if ("pdf".equals(ext)) {
                            pdfFile = file;
                        } else if ("json".equals(ext)) {
                            book.setDictionaryFilePath(path + File.separator + file.getName());
                        }
                    }

                    if (epubFile != null) {
                        // The EPUB is imported into the same folder and its own file deleted
                        // before parseBook is given the folder path.
                        fileStorage.importFile(epubFile, path);
                        fileStorage.deleteFile(epubFile);

                        EpubBook epubBook = epubLoader.parseBook(path, book.getId());
                        book.setChapters(epubBook.getChapters());
                        // An existing book name is kept and only an empty one takes the EPUB
                        // title, while a non-empty EPUB author always replaces the stored author.
                        if (!ManenoUtils.isNotEmpty((Object) book.getName())) {
                            book.setName(epubBook.getTitle());
                        }
                        book.setHasFixedLayout(epubBook.isFixedLayout());
                        if (ManenoUtils.isNotEmpty((Object) epubBook.getAuthor())) {
                            book.setAuthorName(epubBook.getAuthor());
                        }
                        // Runs the full pass with fresh parsing, then saves the chapters so that
                        // later loads find offsets set and skip this work.
                        computeOffsets(book, true);
                        localDataSource.saveChapters(book.getId(), book.getChapters());
                    } else if (pdfFile != null) {
                        book.setPdfFilePath(pdfFile.getAbsolutePath());
                    }

                    subscriber.onNext(new LoadResult(95));
                    book.setUniqueFolderName(path);
                    book.setBookLoadDate(new Date());
                }

                BookType type = book.getType();
                if (type == BookType.EPUB_AUDIO && book.getChapters() != null) {
                    // Overlay paths are copied back by index from a fresh parse only when no
                    // chapter has one; this needs the fresh parse to yield at least as many
                    // chapters, in the same order.
                    boolean hasMediaOverlays = false;
                    for (Chapter chapter : book.getChapters()) {
                        if (chapter.getMediaOverlayPath() != null) {
                            hasMediaOverlays = true;
                            break;
                        }
                    }
                    if (!hasMediaOverlays) {
                        EpubBook bookWithoutMediaOverlays = epubLoader.parseBook(book.getUniqueFolderName(), book.getId());
                        for (int i = 0; i < book.getChapters().size(); i++) {
                            book.getChapters().get(i).setMediaOverlayPath(bookWithoutMediaOverlays.getChapters().get(i).getMediaOverlayPath());
                        }
                        localDataSource.saveChapters(book.getId(), book.getChapters());
                    }
                }

                // The first chapter stands for the whole book. A null offset means offsets were
                // never computed, so the full pass runs and is saved. Otherwise a fixed layout
                // book without word counts gets pagination only, which is not passed to
                // saveChapters here.
                if ((type == BookType.EPUB || type == BookType.EPUB_AUDIO) && ManenoUtils.isNotEmpty((Object) book.getChapters())) {
                    Chapter chapter = book.getChapters().get(0);
                    if (chapter.getOffsetInBook() == null) {
                        computeOffsets(book, true);
                        localDataSource.saveChapters(book.getId(), book.getChapters());
                    } else if (book.getHasFixedLayout()) {
                        if (chapter.getWordCountPerPage() == null) {
                            computeOffsets(book, false);
                        }
                    }
                }

                // With cacheEnabled false the last opened time is left as it was.
                if (params.cacheEnabled) {
                    book.setLastTimeOpened(new Date());
                }
                // When the stored copy was used, the session copy gets the same metadata so both
                // agree; chapters are not copied over.
                if (book != transientBook && transientBook != null) {
                    transientBook.setDictionaryFilePath(book.getDictionaryFilePath());
                    transientBook.setName(book.getName());
                    transientBook.setAuthorName(book.getAuthorName());
                    transientBook.setPdfFilePath(book.getPdfFilePath());
                    transientBook.setHasFixedLayout(book.getHasFixedLayout());
                    transientBook.setUniqueFolderName(book.getUniqueFolderName());
                    transientBook.setBookLoadDate(book.getBookLoadDate());
                    transientBook.setLastTimeOpened(book.getLastTimeOpened());
                }
                // The book is saved before the dictionary is read, so a missing or unreadable
                // dictionary still leaves it saved, and the final result then carries a null word
                // map.
                localDataSource.saveBook(book);
                Map<String, Word> words = buildWordMap(book);
                subscriber.onNext(new LoadResult(book, words));
        }).onBackpressureBuffer();

    }

    @Override
    public void unsubscribe() {
        // Setting cancelled before close2 means that if closing makes a running attempt fail, the
        // loop finds the flag and stops instead of retrying. Any exception from close2 is printed,
        // and the base class unsubscribe still runs.
        try {
            cancelled = true;
            bookFileLoader.close2();
        } catch (Exception e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        super.unsubscribe();
    }

    @Override
    protected int getPriority() {
        return 128;
    }

    /**
     * Turns any failure into null so the retry loop in buildObservable simply tries again.
     */
    private File loadFileSafely(Integer id, rx.Subscriber<? super LoadResult> subscriber) {
        try {
            return loadFile(id, subscriber);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Multiplying before dividing keeps integer precision: 50 becomes 45, 33 becomes 2970 / 100 =
     * 29, and 100 becomes 90.
     */
    private File loadFile(Integer id, rx.Subscriber<? super LoadResult> subscriber) throws Exception {
        // download progress is scaled to the range 0..90
        return bookFileLoader.download(id, progress -> subscriber.onNext(new LoadResult(progress.intValue() * 90 / 100)));
    }

    /**
     * Returns null when the book has no dictionary path, the file is not found, or no charset
     * parses it; a duplicated word keeps its last entry, since HashMap.put replaces.
     */
    private Map<String, Word> buildWordMap(BookInfo book) {
        if (book != null && book.getDictionaryFilePath() != null) {
            File wordsFile = fileStorage.getFile(book.getDictionaryFilePath());
            if (wordsFile != null) {
                Word[] words = readWords(wordsFile);
                if (words != null) {
                    Map<String, Word> wordMap = new HashMap<String, Word>();
                    for (Word word : words) {
                        wordMap.put(word.getWord(), word);
                    }
                    return wordMap;
                }
            }
        }
        return null;
    }

    private Word[] readWords(File file) {
        // Order matters: UTF-8 is tried first, then the UTF-16 and UTF-32 forms, big-endian before
        // little-endian.
        String[] charsets = new String[]{"utf-8", "utf-16be", "utf-16le", "utf-32be", "utf-32le"};
        return readWordsWithEncodings(file, charsets);
    }

    // tries each charset in turn until the dictionary parses
    private Word[] readWordsWithEncodings(File file, String[] charSets) {
        // Each charset gets a fresh stream because the previous attempt consumed it.
        // InputStreamReader replaces malformed bytes rather than throwing, so moving on to the
        // next charset depends on Gson failing to parse the decoded text. Errors on close are
        // ignored.
        for (String encoding : charSets) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                return parseWords(inputStream, encoding);
            } catch (Exception e) {
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    private Word[] parseWords(InputStream inputStream, String encoding) throws Exception {
        // The reader is not closed here; the caller closes the underlying stream.
        Reader reader = new InputStreamReader(inputStream, encoding);
        Word[] words = gson.fromJson(reader, Word[].class);
        return words;
    }

    /**
     * With withOffsets true every chapter is parsed and offsets are running sums: lengths 120, 80
     * and 300 give offsets 0, 120 and 200. The fixed layout check comes after all chapters are
     * processed, so a viewport in any chapter turns on old offsets for all of them. With
     * withOffsets false the new offsets are left untouched.
     */
    private void computeOffsets(BookInfo book, boolean withOffsets) throws Exception {
        for (Chapter chapter : book.getChapters()) {
            processChapter(book, chapter, withOffsets);
        }

        int offsetInBookOld = 0;
        if (withOffsets) {
            int offsetInBook = 0;
            for (Chapter chapter : book.getChapters()) {
                chapter.setOffsetInBook(offsetInBook);
                offsetInBook += chapter.getTextLength();
            }
        }
        if (book.getHasFixedLayout()) {
            for (Chapter chapter : book.getChapters()) {
                chapter.setOffsetInBookOld(offsetInBookOld);
                offsetInBookOld += chapter.getTextLengthOld();
            }
        }
    }

    private void processChapter(BookInfo book, Chapter chapter, boolean withOffsets) throws IOException {
        // Read from the book, so once an earlier chapter sets the flag, later chapters are
        // paginated even without their own viewport tag.
        boolean hasFixedLayout = book.getHasFixedLayout();
        File contentFile = fileStorage.getFile(chapter.getContentPath());
        org.jsoup.nodes.Document doc = null;

        String text = null;
        if (withOffsets) {
            // Each chapter is parsed at most once, and the fixed layout step below reuses this
            // document.
            doc = org.jsoup.Jsoup.parse(contentFile, Charsets.UTF_8.name());

            // a viewport meta tag marks a fixed layout book
            if (!hasFixedLayout) {
                if (!doc.getElementsByAttributeValue("name", "viewport").isEmpty()) {
                    book.setHasFixedLayout(true);
                    hasFixedLayout = true;
                }
            }

            collectImages(chapter, doc);

            text = doc.body().text();
            setTextLengthFromText(chapter, text);
        }

        if (hasFixedLayout) {
            // In the pagination-only pass the file is first parsed here, and computePagination
            // reuses the text length stored by an earlier pass.
            if (doc == null) {
                doc = org.jsoup.Jsoup.parse(contentFile, Charsets.UTF_8.name());
            }
            if (text == null) {
                text = doc.body().text();
            }
            computePagination(chapter, doc, text);
        }
    }

    private void collectImages(Chapter chapter, org.jsoup.nodes.Document doc) {
        // Image paths are built from the chapter's resolved path plus the src value; only files
        // that exist are recorded, keyed by src exactly as written in the tag.
        String chapterPath = fileStorage.resolvePath(chapter.getContentPath());
        for (org.jsoup.nodes.Element image : doc.getElementsByTag("img")) {
            String file = image.attr("src");
            File imageFile = new File(chapterPath + "/" + file);
            if (imageFile.exists()) {
                chapter.putImage(file, imageFile.getAbsolutePath());
            }
        }
    }

    private void setTextLengthFromText(Chapter chapter, String text) {
        // Counts non-whitespace characters, so " Hello  world" gives 10; an empty body is raised
        // to 1, so each chapter moves the next offset forward.
        int textLength = text.replaceAll("\\s+", "").length();
        if (textLength == 0) textLength++;
        chapter.setTextLength(textLength);
    }

    // a fixed layout chapter is treated as a single page
    private void computePagination(Chapter chapter, org.jsoup.nodes.Document doc, String text) {
        // The old length counts raw text with whitespace included, unlike textLength, so the two
        // differ for the same chapter.
        chapter.setTextLengthOld(countTextLength(doc));

        chapter.setPageCount(1);
        chapter.setTextLengthPerPage(new int[]{chapter.getTextLength()});
        chapter.setTextLengthPerPageOld(new int[]{chapter.getTextLengthOld()});
        chapter.setPagesTextOffsets(new int[]{0});
        // Splits on runs of non-word characters, so "It's a test" gives It, s, a, test, which is
        // 4; empty text still gives 1, because split returns one empty string.
        int totalWordCount = text.split("\\W+").length;
        chapter.setWordCountPerPage(new int[]{totalWordCount});
        chapter.setPerPageIds(new String[]{collectElementIds(doc)});
    }

    /**
     * Sums the whole text of every body text node, whitespace included: a paragraph "Hi there", a
     * lone newline, then a paragraph "Yo" count 8 + 2 = 10.
     */
    private int countTextLength(org.jsoup.nodes.Document doc) {
        int textLength = 0;

        List<org.jsoup.nodes.TextNode> textNodes = getTextNodes(doc.body());

        for (org.jsoup.nodes.TextNode node : textNodes) {
            String text = node.getWholeText();
            org.jsoup.nodes.Element parent;
            if (node.parent() instanceof org.jsoup.nodes.Element) {
                parent = (org.jsoup.nodes.Element) node.parent();
            } else {
                parent = null;
            }
            // skip bare line breaks and script contents
            if (text.contains("\n") && text.length() < 2) {
                continue;
            } else if (parent != null && parent.tagName().equalsIgnoreCase("script")) {
                continue;
            }
            textLength += text.length();
        }

        return textLength;
    }

    private List<org.jsoup.nodes.TextNode> getTextNodes(org.jsoup.nodes.Element body) {
        List<org.jsoup.nodes.TextNode> result = new ArrayList<org.jsoup.nodes.TextNode>();
        // getAllElements includes body itself and textNodes gives only direct children, so each
        // text node is listed exactly once.
        for (org.jsoup.nodes.Element tag : body.getAllElements()) {
            result.addAll(tag.textNodes());
        }
        return result;
    }

    private String collectElementIds(org.jsoup.nodes.Document doc) {
        StringBuilder ids = new StringBuilder();

        // The selector excludes elements with an empty id, so the output looks like
        // {intro}{p1}{fig2}, in document order.
        for (org.jsoup.nodes.Element element : doc.select("[id]:not([id=\"\"])")) {
            ids.append('{').append(element.id()).append('}');
        }

        return ids.toString();
    }

    /**
     * One chapter with no content path or a missing file invalidates the whole list: chapters are
     * nulled in memory and in the store and the folder name is cleared, so buildObservable
     * downloads again unless a PDF path is set.
     */
    private void clearInvalidChapters(BookInfo book) {
        if (book.getChapters() != null) {
            boolean valid = true;
            for (Chapter chapter : book.getChapters()) {
                if (chapter.getContentPath() == null ||
                        !fileStorage.fileExists(chapter.getContentPath())
                        ) {
                    valid = false;
                    break;
                }
            }
            if (!valid) {
                ManenoUtils.isNotEmpty((Object) book.getUniqueFolderName());
                book.setChapters(null);
                localDataSource.deleteBookChapters(book.getId());
                book.setUniqueFolderName(null);
            }
        }
    }

    /**
     * The one-argument constructor leaves cacheEnabled true; false only skips updating the last
     * opened time.
     */
    public static class LoadParams {
        private Integer bookId;
        private boolean cacheEnabled = true;

        public LoadParams(Integer bookId) {
            this.bookId = bookId;
        }

        public LoadParams(Integer bookId, boolean cacheEnabled) {
            this.bookId = bookId;
            this.cacheEnabled = cacheEnabled;
        }
    }

    /**
     * Three kinds of emission share this class and are told apart by which fields are set:
     * progress only, name and user settings with null progress, or the finished book and word map
     * at 99.
     */
    public static class LoadResult {
        private Integer progress;
        private String message;

        private Float fontSize;
        private Integer adjustment;
        private Float lineSpacing;
        private Boolean uppercaseMode;
        private Integer readingMode;
        private Float ttsSpeechRate;

        private Map<String, Word> wordMap;
        private BookInfo bookInfo;

        public LoadResult(int progress) {
            this.progress = progress;
        }

        /**
         * With a null user every settings field stays null.
         */
        public LoadResult(String message, User user) {
            this.message = message;
            if (user != null) {
                this.fontSize = user.getFontSize();
                this.adjustment = user.getAdjustment();
                this.lineSpacing = user.getLineSpacing();
                this.uppercaseMode = user.isUppercaseMode();
                this.readingMode = user.getReadingMode();
                this.ttsSpeechRate = user.getTtsSpeechRate();
            }
        }

        public LoadResult(BookInfo bookInfo, Map<String, Word> wordMap) {
            this.progress = 99;
            this.wordMap = wordMap;
            this.bookInfo = bookInfo;
        }

        public Integer getProgress() {
            return progress;
        }

        public Map<String, Word> getWordMap() {
            return wordMap;
        }

        public BookInfo getBookInfo() {
            return bookInfo;
        }

        public String getMessage() {
            return message;
        }

        public Float getFontSize() {
            return fontSize;
        }

        public Integer getAdjustment() {
            return adjustment;
        }

        public Float getLineSpacing() {
            return lineSpacing;
        }

        public Boolean getUppercaseMode() {
            return uppercaseMode;
        }

        public Integer getReadingMode() {
            return readingMode;
        }

        public Float getTtsSpeechRate() {
            return ttsSpeechRate;
        }
    }
}
