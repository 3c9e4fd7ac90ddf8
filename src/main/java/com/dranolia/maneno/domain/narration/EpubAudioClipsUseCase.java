/*
 * Collects the audio clips of an EPUB's media overlays, one per par element in each chapter's SMIL
 * file. For every chapter with an overlay path, it gets the file from fileStorage and parses it
 * with Jsoup as UTF-8. It then pairs the first text and first audio child of each par into an
 * EpubAudioClip. Each clip holds the chapter index, the text fragment as key, the audio file
 * resolved next to the SMIL file, and begin and end times in seconds from parseClipTime. Errors
 * from Jsoup or from missing children propagate out of the callable.
 */
package com.dranolia.maneno.domain.narration;

import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.domain.model.Chapter;
import com.dranolia.maneno.domain.model.narration.EpubAudioClip;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loader for EPUB media overlays,
 * reading audio clips from chapter SMIL files.
 */

public class EpubAudioClipsUseCase extends UseCase<BookInfo, List<EpubAudioClip>> {

    @Override
    protected Observable<List<EpubAudioClip>> buildObservable(final BookInfo bookInfo) {
        return ObservableHelper.fromCallable(() -> {
                List<EpubAudioClip> clips = null;
                for(Chapter chapter : bookInfo.getChapters()){
                    // Chapters without an overlay path are skipped and add no clip.
                    if(chapter.getMediaOverlayPath()!=null){
                        File overlayFile = fileStorage.getFile(chapter.getMediaOverlayPath());
                        Document smil = Jsoup.parse(overlayFile, "UTF-8");
                        for(Element par : smil.getElementsByTag("par")){
                            // Each par must hold at least one text and one audio element.
                            // Otherwise get(0) throws and the whole load fails.
                            Element phrase = par.getElementsByTag("text").get(0);
                            Element audio = par.getElementsByTag("audio").get(0);
                            String phraseSrc = phrase.attr("src");
                            // For example, src "ch1.xhtml#s3" gives the key "s3", and a src
                            // without '#' gives null.
                            String phraseKey = phraseSrc==null ? null : phraseSrc.contains("#") ?
                                    phraseSrc.split("#")[1] : null; //the fragment after '#' is used as the key
                            File audioFiile = new File(overlayFile.getParentFile(), audio.attr("src")); //resolve relative to the media overlay SMIL file location
                            // Jsoup returns an empty string for a missing attribute. That string
                            // fails to parse as a float, so the time becomes null.
                            Float clipBegin = parseClipTime(audio.attr("clipBegin"));
                            Float clipEnd = parseClipTime(audio.attr("clipEnd"));
                            // The list is created on the first clip, so a book with no par
                            // elements at all yields null rather than an empty list.
                            clips = clips == null ? new ArrayList<EpubAudioClip>() : clips;
                            clips.add(new EpubAudioClip(chapter.getIndex(), phraseKey, audioFiile, clipBegin, clipEnd));
                        }
                    }
                }
                return clips;
        });
    }

    /**
     * The unit starts at the first letter, and only a letter after position 0 splits the string.
     * For example, "1.5s" gives 1.5, "250ms" gives 0.25, "2min" gives 120, "1h" gives 3600 and
     * "12" gives 12. Null input gives null, and so do clock values such as "0:00:05", which hold
     * no letter and do not parse as a float.
     */
    private Float parseClipTime(String s){
        // parses a number with an optional unit suffix (h, min, s, ms) into seconds
        if(s != null){
            int mark = -1;
            for(int i=0; i<s.length(); i++){
                if(Character.isLetter(s.charAt(i))){
                    mark = i;
                    break;
                }
            }
            String value = mark > 0 ? s.substring(0, mark) : s;
            String unit = mark > 0 ? s.substring(mark) : null;
            Float vf = null;
            try{
                vf = Float.valueOf(value);
            }catch(Exception ignored){com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ignored);}
            Float v = vf != null ? vf : null;
            if(v != null){
                if(unit==null || unit.equals("s")){
                    return v;
                }else if(unit.equals("ms")){
                    return v / 1000f;
                }else if(unit.equals("min")){
                    return v * 60f;
                }else if(unit.equals("h")){
                    return v * 60f * 60f;
                }else{
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Package-private, so only code in this package, including its factory, can construct it.
     */
    @Inject
    EpubAudioClipsUseCase() {}


}
