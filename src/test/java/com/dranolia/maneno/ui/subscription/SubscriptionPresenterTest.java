/*
 * Checks that purchase() opens exactly the payment address the server returns and then finishes
 * the screen. It also checks that an empty reply or a failed request shows the general error
 * instead. The presenter is built over a faked ActivityView whose calls are recorded by name, and
 * a Navigator that only collects opened URIs. Its payment task is the real PaymentUrlTask, talking
 * to the shared RemoteApi fake. Each test first sets how getPaymentUrl answers, then calls
 * purchase() and inspects opened and view.calls.
 */
package com.dranolia.maneno.ui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.dranolia.maneno.domain.Fakes;
import com.dranolia.maneno.domain.account.PaymentUrlTask;
import com.dranolia.maneno.domain.account.PaymentUrlTaskFactory;
import com.dranolia.maneno.domain.api.LocalDataStore;
import com.dranolia.maneno.domain.api.RemoteApi;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.PaymentUrl;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.base.ActivityView;
import com.dranolia.maneno.ui.base.BasePresenter_MembersInjector;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The subscription screen opens only the payment page the server hands out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionPresenterTest {

    private final Fakes<ActivityView> view = Fakes.of(ActivityView.class);
    private final Fakes<RemoteApi> remote = Fakes.of(RemoteApi.class);
    private final List<String> opened = new ArrayList<>();
    private SubscriptionPresenter presenter;

    @Before
    public void setUp() {
        presenter = new SubscriptionPresenter(view.instance);
        BasePresenter_MembersInjector.injectSession(presenter, Fakes.of(Logger.class).instance);
        // Records each URI instead of launching anything, so opened holds everything purchase()
        // tried to show; the context argument is ignored.
        BasePresenter_MembersInjector.injectNavigator(presenter, new Navigator() {
            @Override
            public void openUri(Context context, String uri) {
                opened.add(uri);
            }
        });
        // The payment task is the real one from its factory, with remote, local store and logger
        // replaced by fakes. Because remote is the same fake the tests configure, answers set
        // inside a test body reach this task.
        PaymentUrlTask task = PaymentUrlTaskFactory.newInstance();
        Fakes.inject(task, remote.instance, Fakes.of(LocalDataStore.class).instance, Fakes.of(Logger.class).instance);
        presenter.paymentUrlUseCase = task;
    }

    @Test
    public void purchaseOpensThePaymentPageAndCloses() {
        PaymentUrl url = new PaymentUrl();
        url.setUrl("http://127.0.0.1:8080/pay/7");
        remote.returns("getPaymentUrl", url);

        // The assertions follow at once, so they rely on purchase() having done all its work by
        // the time it returns.
        presenter.purchase();

        assertEquals(1, opened.size());
        assertEquals("http://127.0.0.1:8080/pay/7", opened.get(0));
        assertTrue(view.calls.contains("finish"));
    }

    @Test
    public void noPaymentUrlShowsTheErrorAndStays() {
        // A PaymentUrl with no url set is the reply without a page, which must leave the screen
        // open and show the error.
        remote.returns("getPaymentUrl", new PaymentUrl());

        presenter.purchase();

        assertTrue(opened.isEmpty());
        assertTrue(view.calls.contains("showGeneralError"));
        assertFalse(view.calls.contains("finish"));
    }

    @Test
    public void serverErrorShowsTheError() {
        remote.on("getPaymentUrl", args -> {
            throw new java.io.IOException("offline");
        });

        presenter.purchase();

        assertTrue(opened.isEmpty());
        assertTrue(view.calls.contains("showGeneralError"));
    }
}
