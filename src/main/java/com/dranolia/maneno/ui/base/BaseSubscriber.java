/*
 * Supplies the shared terminal handling for presenter subscriptions. When built with
 * hideLoadingOnTerminate, it hides the view's loading on each item, on completion and on error,
 * through the presenter's runWithView so a detached view is skipped. On error it logs out for an
 * expired auth token and otherwise logs the throwable if a logger is set.
 */
package com.dranolia.maneno.ui.base;

import com.dranolia.maneno.backend.AuthTokenExpiredException;

/**
 * Base subscriber for presenters. Optionally hides the view's loading indicator, logs errors
 * and logs the user out when the auth token has expired.
 */
public abstract class BaseSubscriber<T> extends rx.Subscriber<T> {
    protected BasePresenter<? extends BaseView> presenter;
    private boolean hideLoadingOnTerminate;

    public BaseSubscriber(BasePresenter<? extends BaseView> presenter) {
        this(presenter, false);
    }

    public BaseSubscriber(BasePresenter<? extends BaseView> presenter, boolean hideLoadingOnTerminate) {
        this.presenter = presenter;
        this.hideLoadingOnTerminate = hideLoadingOnTerminate;
    }

    @Override
    public void onCompleted() {
        if (hideLoadingOnTerminate)
            presenter.runWithView(BaseView::getSession);
    }

    @Override
    public void onError(Throwable e) {
        if (hideLoadingOnTerminate)
            presenter.runWithView(BaseView::getSession);

        if (e instanceof AuthTokenExpiredException) {
            presenter.getLogger().logWarning("Authentication token expired.");
            presenter.logout();
        } else if (presenter.getLogger() != null) {
            presenter.getLogger().logWarning(e);
        }
    }

    @Override
    public void onNext(T o) {
        // Hides on every emitted item, not just the first.
        if (hideLoadingOnTerminate)
            presenter.runWithView(BaseView::getSession);
    }
}
