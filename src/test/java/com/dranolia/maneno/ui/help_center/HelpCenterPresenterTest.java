/*
 * Runs HelpCenterPresenter with its real type and video use cases wired to a fake remote API and a
 * fake local store. The fake store keeps saved videos in a list and answers per-type queries from
 * that list, so what the presenter shows depends on what the videos use case saved. The fake view
 * records showTypes and showVideos payloads in shown and the play-related calls in calls, and last
 * fetches the newest payload of a kind. Both tests call start(null) first.
 */
package com.dranolia.maneno.ui.help_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.helpvideo.HelpVideoTypesUseCaseFactory;
import com.dranolia.maneno.domain.helpvideo.HelpVideosUseCaseFactory;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.HelpVideo;
import com.dranolia.maneno.domain.model.HelpVideoType;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The help center lists the server's video types that have videos, groups the videos and plays one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpCenterPresenterTest {

    /**
     * Pairs of a kind and its payload, in call order.
     */
    private final List<Object[]> shown = new ArrayList<>();
    /**
     * updateTitle is logged as playFirst and scrollToPosition as play plus its position; the tests
     * read these as a video starting.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<HelpVideo> saved = new ArrayList<>();
    private HelpCenterPresenter presenter;

    private static HelpVideoType type(int id, String name) {
        HelpVideoType t = new HelpVideoType();
        t.setId(id);
        t.setDescription(name);
        return t;
    }

    private static HelpVideo video(String title, int type) {
        HelpVideo v = new HelpVideo();
        v.setTitle(title);
        v.setVideoType(type);
        v.setUrl("http://127.0.0.1/videos/" + title + ".mp4");
        return v;
    }

    @Before
    public void setUp() {
        Fakes<HelpCenterView> view = Fakes.of(HelpCenterView.class);
        view.on("showTypes", a -> shown.add(new Object[]{"types", a[0]}))
                .on("showVideos", a -> shown.add(new Object[]{"videos", a[0]}))
                .on("updateTitle", a -> calls.add("playFirst"))
                .on("scrollToPosition", a -> calls.add("play " + a[0]));
        Fakes<RemoteApi> remote = Fakes.of(RemoteApi.class)
                .returns("getHelpVideoTypes", Arrays.asList(type(1, "Start"), type(2, "Reading"), type(3, "Empty")))
                .returns("getHelpVideos", Arrays.asList(video("login", 1), video("books", 2), video("aids", 2)));
        Fakes<LocalDataStore> local = Fakes.of(LocalDataStore.class)
                .on("saveHelpVideos", a -> saved.addAll((List<HelpVideo>) a[0]))
                .on("getAllHelpVideos", a -> new ArrayList<>(saved))
                .on("getHelpVideosFor", a -> {
                    List<HelpVideo> of = new ArrayList<>();
                    // Filters the saved list by the type id argument, so a query made before
                    // saveHelpVideos returns an empty list.
                    for (HelpVideo v : saved) if (v.getVideoType().equals(a[0])) of.add(v);
                    return of;
                });

        presenter = new HelpCenterPresenter(view.instance);
        BasePresenter_MembersInjector.injectSession(presenter, Fakes.of(Logger.class).instance);
        presenter.typesUseCase = HelpVideoTypesUseCaseFactory.newInstance();
        presenter.videosUseCase = HelpVideosUseCaseFactory.newInstance();
        // Both use cases get the same fakes, so the types use case sees the videos the other one
        // saved.
        Fakes.inject(presenter.typesUseCase, remote.instance, local.instance, Fakes.of(Logger.class).instance);
        Fakes.inject(presenter.videosUseCase, remote.instance, local.instance, Fakes.of(Logger.class).instance);
    }

    @SuppressWarnings("unchecked")
    private <T> T last(String what) {
        // Scans from the end so the newest payload of that kind wins; throws if that kind was
        // never shown.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i)[0].equals(what)) return (T) shown.get(i)[1];
        throw new AssertionError("nothing shown: " + what);
    }

    @Test
    public void typesWithoutVideosAreDroppedAndTheFirstVideoPlays() {
        presenter.start(null);

        List<HelpVideoType> types = last("types");
        // Type 3 is dropped because no video has type 3; comparing new objects relies on
        // HelpVideoType's equals.
        assertEquals(Arrays.asList(type(1, "Start"), type(2, "Reading")), types);
        LinkedHashMap<HelpVideoType, List<HelpVideo>> videos = last("videos");
        assertEquals(2, videos.size());
        assertEquals(2, videos.get(type(2, "Reading")).size());
        // All three remote videos were saved locally.
        assertEquals(3, saved.size());
        // Exactly one updateTitle call and no scroll, so only the first video played.
        assertEquals(Arrays.asList("playFirst"), calls);
    }

    @Test
    public void aSelectedTypeShowsOnlyItsVideosAndAClickedVideoPlays() {
        presenter.start(null);

        // Selecting type 2 narrows the map to that one key, with "books" first as in the remote
        // order.
        presenter.showSelectedType(type(2, "Reading"));
        LinkedHashMap<HelpVideoType, List<HelpVideo>> videos = last("videos");
        assertEquals(Arrays.asList(type(2, "Reading")), new ArrayList<>(videos.keySet()));
        assertEquals("books", videos.get(type(2, "Reading")).get(0).getTitle());

        presenter.showMessage(2);
        // showMessage(2) leads to scrollToPosition(2).
        assertTrue(calls.contains("play 2"));
    }
}
