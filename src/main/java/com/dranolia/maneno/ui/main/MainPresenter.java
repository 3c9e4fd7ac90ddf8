/*
 * Drives the main screen. When the view is created, it resets the counters on a fresh start and
 * loads the user's reading progress into the header and the clock. It also loads notifications
 * and, when there are any, splits them: the special ones are counted and the regular ones are
 * shown and then passed to the read-check use case. Each other entry point subscribes one use
 * case. refresh ends by opening login, loadUnreadCount sends an integer to the clock,
 * setProgressVisible(true) runs sign-out, and clearBookMap nulls the store's book map. The user
 * stored by the first load is reused by later clock updates.
 */
package com.dranolia.maneno.ui.main;

import android.os.Bundle;

import com.dranolia.maneno.domain.api.ReadingSessionStore;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.account.ReadingProgressLoader;
import com.dranolia.maneno.domain.account.SignOutUseCase;
import com.dranolia.maneno.domain.account.TodayProgressUseCase;
import com.dranolia.maneno.domain.usecase.ErrorCallbackSubscriber;
import com.dranolia.maneno.domain.notifications.CheckAllNotificationsRead;
import com.dranolia.maneno.domain.notifications.LoadNotifications;
import com.dranolia.maneno.domain.notifications.SplitNotifications;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainView>
{
    @Inject
    ReadingProgressLoader refresh;
    @Inject
    LoadNotifications loadUnreadCount;
    @Inject
    SplitNotifications dragonsUseCase;
    @Inject
    TodayProgressUseCase settingsUseCase;
    @Inject
    CheckAllNotificationsRead saveUseCase;
    @Inject
    SignOutUseCase levelUseCase;
    @Inject
    ReadingSessionStore analyticsTracker;

    /**
     * Holds null until the progress load delivers a non-null user, so loadUnreadCount can pass
     * null to updateClock if it runs first.
     */
    private User user;

    @Inject
    MainPresenter(MainView mainView)
    {
        super(mainView);
    }

    void onCreateView(Bundle savedInstanceState)
    {
        // A null bundle means a fresh start rather than a restore, and only then are the counters
        // reset to zero.
        if (savedInstanceState == null)
        {
            updateCounts(0);
        }
        refresh.runSafely(new BaseSubscriber<ReadingProgressLoader.ReadingProgressResult>(this)
        {
            @Override
            public void onNext(ReadingProgressLoader.ReadingProgressResult result)
            {
                super.onNext(result);
                // A result with no user, or a detached view, leaves both the header and the stored
                // user unchanged.
                if (result !=null && result.getUser() != null && isViewAttached())
                {
                    user = result.getUser();
                    String name = user.getName();
                    // Level may be null, and then dragon level and week streak pass as null
                    // instead of throwing.
                    Integer dragonLevel = user.getLevel()==null?null:user.getLevel().getDragonLevel();
                    String profileImageUrl = user.getProfileImageUrl();
                    Integer weekStreak = user.getLevel()!=null?user.getLevel().getWeekStreak():null;
                    getView().showUserInfo(name, dragonLevel, profileImageUrl, weekStreak);
                    // The clock gets the level carried by the result itself, while the user is
                    // kept for later clock updates.
                    getView().updateClock(user, result.getLevel());
                }
            }
        });
        loadUnreadCount.subscribe(new BaseSubscriber<LoadNotifications.NotificationsResult>(this)
        {
            @Override
            public void onNext(LoadNotifications.NotificationsResult result)
            {
                super.onNext(result);
                // The split starts only for a positive count, so with zero or null totalRows
                // nothing is split, shown or checked.
                if (result != null && result.getTotalRows()!= null && result.getTotalRows()>0)
                    dragonsUseCase.subscribe(new BaseSubscriber<SplitNotifications.SplitResult>(MainPresenter.this)
                                             {
                                                 @Override
                                                 public void onNext(SplitNotifications.SplitResult splitResult)
                                                 {
                                                     super.onNext(splitResult);
                                                     if (splitResult != null)
                                                     {
                                                         // Only the display calls are gated on the view, so
                                                         // the read-check below still runs after the view has
                                                         // detached.
                                                         if (isViewAttached())
                                                         {
                                                             // The dragon count is the size of the special list;
                                                             // three special notifications show 3, and a null
                                                             // list leaves the count untouched.
                                                             if (splitResult.getSpecial() != null)
                                                             {
                                                                 getView().showDragonCount(splitResult.getSpecial().size());
                                                             }
                                                             getView().showNotifications(splitResult.getRegular());
                                                         }
                                                         // A subscriber with no overrides, so it relies on
                                                         // BaseSubscriber's defaults; it is given the same
                                                         // regular list that was just shown.
                                                         saveUseCase.subscribe(new BaseSubscriber(MainPresenter.this)
                                                         {
                                                         }, new CheckAllNotificationsRead.ReadCheckParams(splitResult.getRegular()));
                                                     }
                                                 }
                                             }
                            , new SplitNotifications.SplitParams(result.getRows()));
            }
        },new LoadNotifications.LoadNotificationsParams(false));
    }

    /**
     * All three view calls share one gate, and unreadCount feeds both the notification and the
     * message counts.
     */
    void updateCounts(int unreadCount)
    {
        if (isViewAttached())
        {
            getView().showNotificationCount(unreadCount);
            getView().showMessageCount(unreadCount);
            getView().showEmptyState();
        }
    }

    void refresh()
    {
        // Completion and error both end in the same navigation, so the screen moves on even when
        // the call fails.
        logoutUseCase.subscribe(new BaseSubscriber<Void>(this)
        {
            @Override
            public void onCompleted()
            {
                super.onCompleted();
                hideProgress();
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                hideProgress();
            }
        });
    }

    /**
     * Opens the login screen through navigator with the flag true and the presenter's context; it
     * is called from both terminal callbacks of refresh.
     */
    private void hideProgress()
    {
        navigator.openLogin(getContext(), true);
    }

    void loadUnreadCount()
    {
        settingsUseCase.subscribe(new BaseSubscriber<Integer>(this)
        {
            @Override
            public void onNext(Integer integer)
            {
                super.onNext(integer);
                // This integer takes the place of the level passed to updateClock in onCreateView,
                // and user may still be null here.
                if (isViewAttached())
                    getView().updateClock(user, integer);
            }
        });
    }

    void setProgressVisible(boolean progressVisible)
    {
        // False does nothing, and true subscribes with an ErrorCallbackSubscriber built on the
        // presenter's logger.
        if (progressVisible)
            levelUseCase.subscribe(new ErrorCallbackSubscriber(getLogger()));
    }

    void clearBookMap(){
        // Passing null clears the book map on the injected session store.
        analyticsTracker.setBookMap(null);
    }
}
