/*
 * Gives presenters a weakly held view, injected services and RxJava subscriber factories.
 * subscribe wraps caller consumers in a BaseSubscriber that reaches the view through runWithView,
 * so only a live view is touched, and that logs errors or logs out on an expired auth token.
 * handleNotification shows loading and runs the notification use case. It then hides loading and
 * routes by notification type, either to the navigator or back to the view.
 */
package com.dranolia.maneno.ui.base;

import android.content.Context;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.login.LogoutUseCase;
import com.dranolia.maneno.domain.notifications.EnrichNotification;
import com.dranolia.maneno.domain.usecase.ErrorCallbackSubscriber;
import com.dranolia.maneno.domain.util.Functions;
import com.dranolia.maneno.navigation.Navigator;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Common base class for presenters. Holds a weak reference to the view and the injected
 * services shared by presenters.
 */
public class BasePresenter<T extends BaseView> {
    /**
     * Null after detachView, and its referent may also be collected, so code here reads it through
     * getView or isViewAttached.
     */
    private WeakReference<T> view;

    @Inject
    protected Logger logger;

    @Inject
    protected Navigator navigator;

    @Inject
    protected LogoutUseCase logoutUseCase;

    @Inject
    protected ViewCallbacks viewCallbacks;

    @Inject
    ReadingSessionStore readingSessionStore;

    @Inject
    EnrichNotification notificationUseCase;

    public BasePresenter(T view) {
        attachView(view);
    }

    /**
     * Rewraps only when a different object is passed, so re-attaching the same view keeps the
     * current reference. Passing null while a view is live wraps null, after which getView returns
     * null.
     */
    public void attachView(T view) {
        if (getView() != view)
            this.view = new WeakReference<>(view);
    }

    public void detachView() {
        if (view != null) {
            view.clear();
            view = null;
        }
    }

    public T getView() {
        return view != null ? view.get() : null;
    }

    protected boolean isViewAttached() {
        return view != null && view.get() != null;
    }

    /**
     * The local keeps a strong reference, so the view cannot be collected between the null check
     * and the call.
     */
    protected void runWithView(Functions.Consumer<T> consumer) {
        T view = getView();
        if (view != null)
            consumer.accept(view);
    }

    protected <E> rx.Subscriber<E> subscribe(Functions.Consumer<E> onNextConsumer) {
        return subscribe(false, onNextConsumer);
    }

    protected <E> rx.Subscriber<E> subscribe(boolean hideLoading, Functions.Consumer<E> onNextConsumer) {
        return subscribe(hideLoading, onNextConsumer, null);
    }

    protected <E> rx.Subscriber<E> subscribe(Functions.Consumer<E> onNextConsumer, Functions.Consumer<Throwable> onErrorConsumer) {
        return subscribe(false, onNextConsumer, onErrorConsumer);
    }

    /**
     * Base handling runs before each consumer: onNext may hide loading first, and onError logs or
     * logs out before the optional onErrorConsumer. onCompleted keeps only the base behavior.
     */
    protected <E> rx.Subscriber<E> subscribe(boolean hideLoading, Functions.Consumer<E> onNextConsumer, Functions.Consumer<Throwable> onErrorConsumer) {
        return new BaseSubscriber<E>(this, hideLoading) {
            @Override
            public void onNext(E o) {
                super.onNext(o);
                onNextConsumer.accept(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (onErrorConsumer != null)
                    onErrorConsumer.accept(e);
            }
        };
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Reached from BaseSubscriber on an expired auth token. getContext yields null when no view is
     * attached, and that null is what openLogin receives.
     */
    public void logout() {
        // run the logout use case and open the login page
        logoutUseCase.run(new ErrorCallbackSubscriber(logger));
        navigator.openLogin(getContext(), true);
    }

    protected Context getContext() {
        if (isViewAttached())
            return getView().getContext();
        else
            return null;
    }

    /**
     * If the view is gone at either point, the loading show or hide is skipped. The notification
     * passed in is what gets routed, not the result the use case emits, and a failure shows an
     * error message without routing.
     */
    public void handleNotification(Notification notification) {
        if (isViewAttached())
            getView().showLoading();

        // Run the notification use case, then navigate depending on the type of the given notification.
        notificationUseCase.execute(
                new BaseSubscriber<Notification>(BasePresenter.this) {
                    @Override
                    public void onNext(Notification result) {
                        super.onNext(result);
                        // This subscriber was built without hideLoadingOnTerminate, so loading is
                        // hidden here through getSession, whose default calls hideLoading.
                        if (isViewAttached())
                            getView().getSession();

                        // navigate depending on the type
                        routeNotification(notification);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            getView().getSession();
                            getView().showMessage(R.string.general_error_popup_message);
                        }
                    }
                }, notification);
    }

    /**
     * Returns without action for a null notification or type. Types 1 and 6 open the initiator's
     * profile, 3 and 7 the book, 2 achievements and 8 the leaderboard. Type 29 shows a video on
     * the view, 4 does nothing and 5 opens the book or else the library. Types 12, 13 and all
     * others go back to the view.
     */
    private void routeNotification(Notification notification) {
        if (notification == null || notification.getType() == null)
            return;

        switch (notification.getType()) {
            case 29:
                if (isViewAttached()) {
                    getView().showVideo(notification.getTitle(), notification.getMessage(), notification.getVideo());
                }
                break;
            case 1:
                openUserProfile(notification);
                break;
            case 2:
                navigator.openAchievements(getContext());
                break;
            case 3:
                openBook(notification);
                break;
            case 4:
                // nothing to open for this type
                break;
            case 5:
                // openBook returns false only without a book id, so the library opens only then; a
                // book missing from the store shows a message and still returns true.
                if (!openBook(notification))
                    navigator.openLibrary(getContext());
                break;
            case 6:
                openUserProfile(notification);
                break;
            case 7:
                openBook(notification);
                break;
            case 8:
                navigator.openLeaderboard(getContext());
                break;
            case 12:
                if (isViewAttached()) {
                    getView().handleNotification(notification);
                }
                break;
            case 13:
                if (isViewAttached()) {
                    getView().handleNotification(notification);
                }
                break;
            default:
                if (isViewAttached()) {
                    getView().handleNotification(notification);
                }
                break;
        }
    }

    private void openUserProfile(Notification notification) {
        if (notification == null || notification.getInitiatorUserId() == null)
            return;

        navigator.openProfile(getContext(), notification.getInitiatorUserId());
    }

    private boolean openBook(Notification notification) {
        if (notification == null || notification.getBookId() == null)
            return false;

        // Access depends only on whether the store returns a book for the id.
        if (readingSessionStore.getBook(notification.getBookId()) != null) {
            navigator.openBookDetails(getContext(), notification.getBookId());
        } else {
            if (isViewAttached())
                getView().showMessage(R.string.you_do_not_have_access_to_open_this_book_message);
        }

        return true;
    }
}
