/*
 * Writes a SMIL file into a temporary folder, points the second chapter of a BookInfo at it, and
 * runs EpubAudioClipsUseCase. The FileStorage fake resolves relative paths under the folder root.
 * The single emitted list has one clip per par element, in document order. Each clip takes its
 * element id from the text src after "#", has its times converted to seconds, and has its audio
 * path resolved against the SMIL file's own folder.
 */
package com.dranolia.maneno.domain.narration;

import static org.junit.Assert.assertEquals;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.api.FileStorage;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.Chapter;
import com.dranolia.maneno.domain.model.narration.EpubAudioClip;
import com.dranolia.maneno.domain.usecase.UseCaseMembersInjector;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SMIL overlay clips: fragment key, audio beside the SMIL, times in seconds. */
@RunWith(RobolectricTestRunner.class)
public class EpubAudioClipsUseCaseTest {

    @Rule
    public final TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void clipTimesAreReadInSecondsWhateverTheUnit() throws Exception {
        File smil = new File(dir.newFolder("OEBPS"), "ch1.smil");
        // The three pars cover the ms, s, min and h suffixes, a bare number, and a value that
        // cannot be read.
        Files.write(smil.toPath(), ("<smil><body><seq>"
                + par("ch1.xhtml#w1", "1500ms", "2.25s") + par("ch1.xhtml#w2", "2min", "0.5h")
                + par("ch1.xhtml", "3.2", "bad") + "</seq></body></smil>").getBytes(StandardCharsets.UTF_8));
        Chapter narrated = new Chapter();
        // Index 1 matches the chapter's position in the list. The first chapter has no overlay
        // path and yields none of the three clips.
        narrated.setIndex(1);
        narrated.setMediaOverlayPath("OEBPS/ch1.smil");
        BookInfo book = new BookInfo();
        book.setChapters(Arrays.asList(new Chapter(), narrated));
        EpubAudioClipsUseCase useCase = new EpubAudioClipsUseCase();
        Fakes.inject(useCase, null, null, Fakes.of(Logger.class).instance);
        // getFile turns "OEBPS/ch1.smil" into the file written above.
        UseCaseMembersInjector.injectSettings(useCase, Fakes.of(FileStorage.class)
                .on("getFile", a -> new File(dir.getRoot(), (String) a[0])).instance);

        List<EpubAudioClip> clips = useCase.executeWith(book).toBlocking().single();

        assertEquals(3, clips.size());
        assertClip(clips.get(0), "w1", 1.5f, 2.25f);
        // 2min is 120 seconds and 0.5h is 1800 seconds.
        assertClip(clips.get(1), "w2", 120f, 1800f);
        assertEquals(Integer.valueOf(1), clips.get(2).getChapterIndex());
        // A src without "#" gives a null element id, "3.2" is taken as 3.2 seconds, and "bad"
        // leaves the end null.
        assertClip(clips.get(2), null, 3.2f, null);
        // The audio src is resolved against OEBPS, the folder holding the SMIL, not against the
        // book root.
        assertEquals(new File(smil.getParentFile(), "audio/ch1.mp3"), clips.get(0).getAudioSrc());
    }

    private static String par(String text, String begin, String end) {
        return "<par><text src=\"" + text + "\"/><audio src=\"audio/ch1.mp3\" clipBegin=\"" + begin
                + "\" clipEnd=\"" + end + "\"/></par>";
    }

    private static void assertClip(EpubAudioClip clip, String key, Float begin, Float end) {
        assertEquals(key, clip.getElementId());
        // Comparing lists of boxed Floats checks both times exactly and lets either be null.
        assertEquals(Arrays.asList(begin, end), Arrays.asList(clip.getClipBegin(), clip.getClipEnd()));
    }
}
