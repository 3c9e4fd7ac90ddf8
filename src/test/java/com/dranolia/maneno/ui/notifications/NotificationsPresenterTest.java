/*
 * Drives the notifications presenter with fakes in place of the view and the remote API. Each page
 * the view is asked to show is recorded as its size plus whether it replaced or appended. setUp
 * wires the presenter's two use cases by hand and gives both the same fake remote, local store and
 * loggers, so one call log on the remote covers both fetching and marking read. The first test
 * follows paging from the first load to the last page. The second checks that an empty result
 * never reaches showNotifications but still updates the title.
 */
package com.dranolia.maneno.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.model.ResultList;
import com.dranolia.maneno.domain.notifications.CheckAllNotificationsReadFactory;
import com.dranolia.maneno.domain.notifications.LoadNotificationsFactory;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The notification list: pages are shown (the first replaces, later ones append) and then marked read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationsPresenterTest {

    private final List<String> shown = new ArrayList<>();
    /**
     * Each showNotifications call is logged as a string such as "10 replaced": args[0] is the
     * list, whose size is used, and args[1] is the append flag, where true gives "appended".
     */
    private final Fakes<NotificationsView> view = Fakes.of(NotificationsView.class)
            .on("showNotifications", args -> shown.add(((List<?>) args[0]).size() + (((Boolean) args[1]) ? " appended" : " replaced")));
    private final Fakes<RemoteApi> remote = Fakes.of(RemoteApi.class);
    private NotificationsPresenter presenter;

    /**
     * Builds a page of rows empty notifications whose totalRows is total; page(10, 15) is a first
     * page of ten out of fifteen, which leaves five to load.
     */
    private static ResultList<Notification> page(int rows, int total) {
        ResultList<Notification> list = new ResultList<>();
        List<Notification> notifications = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            notifications.add(new Notification());
        }
        list.setRows(notifications);
        list.setTotalRows(total);
        return list;
    }

    @Before
    public void setUp() {
        presenter = new NotificationsPresenter(view.instance);
        BasePresenter_MembersInjector.injectSession(presenter, Fakes.of(Logger.class).instance);
        presenter.fetchUseCase = LoadNotificationsFactory.newInstance();
        presenter.markSeenUseCase = CheckAllNotificationsReadFactory.newInstance();
        LocalDataStore local = Fakes.of(LocalDataStore.class).instance;
        // Both use cases share the remote fake, so remote.calls records every request from either
        // of them in order, which the assertions below search and count.
        Fakes.inject(presenter.fetchUseCase, remote.instance, local, Fakes.of(Logger.class).instance);
        Fakes.inject(presenter.markSeenUseCase, remote.instance, local, Fakes.of(Logger.class).instance);
    }

    @Test
    public void pagesAreShownAndMarkedRead() {
        remote.returns("getNotifications", page(10, 15));
        presenter.loadNotifications();
        assertEquals(Collections.singletonList("10 replaced"), shown);
        // Besides fetching the page, the server was told the notifications were seen.
        assertTrue(remote.calls.stream().anyMatch(call -> !call.equals("getNotifications")));

        remote.returns("getNotifications", page(5, 15));
        // With ten of fifteen loaded, this call fetches the second page, and the view receives
        // those five rows as appended.
        presenter.loadMoreIfNeeded(10, 8);
        assertEquals("5 appended", shown.get(1));

        // All 15 are loaded, so scrolling to the end asks for nothing more.
        int fetches = (int) remote.calls.stream().filter("getNotifications"::equals).count();
        presenter.loadMoreIfNeeded(15, 14);
        // count() returns a long while fetches is an int, so assertEquals compares the two as
        // longs; equal counts mean this call made no new fetch.
        assertEquals(fetches, remote.calls.stream().filter("getNotifications"::equals).count());
    }

    @Test
    public void noNotificationsShowsTheEmptyState() {
        remote.returns("getNotifications", page(0, 0));
        presenter.loadNotifications();
        // A page of 0 rows out of 0 never reaches showNotifications, yet the view is still asked
        // to update its title.
        assertTrue(shown.isEmpty());
        assertTrue(view.calls.contains("updateTitle"));
    }
}
