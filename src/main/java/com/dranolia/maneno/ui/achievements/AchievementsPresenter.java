/*
 * Loads achievements for an AchievementsView. loadAchievements shows loading, subscribes to the
 * injected use case, and forwards the result list (or null on failure) to showAchievements. Every
 * callback checks that the view is still attached before touching it, because the result can
 * arrive after the view has gone.
 */
package com.dranolia.maneno.ui.achievements;

import com.dranolia.maneno.domain.model.Achievement;
import com.dranolia.maneno.domain.achievements.AchievementsUseCase;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

import java.util.List;

import javax.inject.Inject;

public class AchievementsPresenter extends BasePresenter<AchievementsView> {

    @Inject
    AchievementsUseCase getAchievementsUseCase;

    @Inject
    AchievementsPresenter(AchievementsView view) {
        super(view);
    }

    public void loadAchievements() {
        if (this.isViewAttached()) {
            this.getView().showLoading();
        }

        // BaseSubscriber receives this presenter, and each override calls the matching super
        // method before it updates the view.
        this.getAchievementsUseCase.subscribe(new BaseSubscriber<List<Achievement>>(this) {
            @Override
            public void onNext(List<Achievement> achievements) {
                this.handleAchievements(achievements);
            }

            public void handleAchievements(List<Achievement> achievements) {
                super.onNext(achievements);
                if (AchievementsPresenter.this.isViewAttached()) {
                    AchievementsPresenter.this.getView().showAchievements(achievements);
                    AchievementsPresenter.this.getView().getSession();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (AchievementsPresenter.this.isViewAttached()) {
                    // Passing null makes the view show its empty state instead of stale data.
                    AchievementsPresenter.this.getView().showAchievements(null);
                    AchievementsPresenter.this.getView().getSession();
                }
            }
        }, new AchievementsUseCase.AchievementsParams(false));
    }
}
