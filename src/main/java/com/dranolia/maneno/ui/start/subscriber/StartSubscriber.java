/*
 * Receives the remember-me state result, runs the base subscriber's own onNext handling, and then
 * passes its rememberMe and wasSynced flags to StartPresenter.navigateOnStart.
 */
package com.dranolia.maneno.ui.start.subscriber;

import com.dranolia.maneno.domain.sync.RememberMeStateTask;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.start.StartPresenter;

public class StartSubscriber extends BaseSubscriber {
    @Override
    public void onNext(Object obj) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // RememberMeState.
        showResult((RememberMeStateTask.RememberMeState) obj);
    }

    public StartSubscriber(StartPresenter presenter) {
        super(presenter);
    }

    public void showResult(RememberMeStateTask.RememberMeState result) {
        super.onNext(result);
        ((StartPresenter) presenter).navigateOnStart(result.rememberMe, result.wasSynced);
    }
}
