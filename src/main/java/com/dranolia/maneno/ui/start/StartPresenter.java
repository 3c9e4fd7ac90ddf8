/*
 * Chooses where the app goes at launch. start subscribes a StartSubscriber to the
 * RememberMeStateTask and runs two background tasks that report errors to the logger.
 * navigateOnStart opens main, onboarding or login from its two flags, then finishes the view.
 */
package com.dranolia.maneno.ui.start;

import com.dranolia.maneno.domain.sync.RememberMeStateTask;
import com.dranolia.maneno.domain.sync.ReferenceDataCacheTask;
import com.dranolia.maneno.domain.sync.VideoPrecacheTask;
import com.dranolia.maneno.domain.usecase.ErrorCallbackSubscriber;
import com.dranolia.maneno.domain.usecase.reading.ClearStatisticsUseCase;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.start.subscriber.StartSubscriber;

import javax.inject.Inject;

public class StartPresenter extends BasePresenter<StartView> {

    @Inject RememberMeStateTask startUseCase;
    @Inject ClearStatisticsUseCase navigationUseCase;
    @Inject ReferenceDataCacheTask analyticsUseCase;
    @Inject VideoPrecacheTask sessionUseCase;

    @Inject
    StartPresenter(StartView view) {
        super(view);
    }

    public void start() {
        // StartSubscriber is given this presenter, so results of the task can come back into it.
        startUseCase.subscribe(new StartSubscriber(this));
        analyticsUseCase.runWithRetry(new ErrorCallbackSubscriber(logger), 83);
        sessionUseCase.runSafely( new ErrorCallbackSubscriber(logger));
    }

    public void navigateOnStart(boolean loggedIn, boolean showLanding) {
            if(loggedIn) {
                if (isViewAttached()) {
                    getView().navigateToMain();
                }
                // Runs even when no view is attached, so ClearStatisticsUseCase still fires after
                // a logged-in launch.
                navigationUseCase.subscribe(new ErrorCallbackSubscriber(logger));
            } else {
                // Logged out: showLanding true opens onboarding, and false opens login with false;
                // neither path checks for an attached view.
                if(showLanding)
                    navigator.openOnboarding(getContext());
                else
                    navigator.openLogin(getContext(), false);
            }

            // On every path, finishing is skipped when no view is attached.
            if(isViewAttached())
                getView().finish();
    }
}
