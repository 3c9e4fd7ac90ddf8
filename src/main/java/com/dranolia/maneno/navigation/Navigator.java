/*
 * Opens app screens and external pages from a given Context. Each method does nothing when the
 * context is null; otherwise it builds the target and starts it from that context. Activities are
 * started either through intents built by their own helpers or through plain explicit intents.
 * Fragment screens are hosted in FragmentWrapperActivity through its builder, and web addresses
 * open in a Custom Tab. The class has no fields, so one instance can serve any number of callers.
 */
package com.dranolia.maneno.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;

import com.dranolia.maneno.ui.achievements.AchievementsFragment;
import com.dranolia.maneno.ui.bookdetails.BookDetailsListActivity;
import com.dranolia.maneno.ui.common.FragmentWrapperActivity;
import com.dranolia.maneno.ui.friends.FriendsFragment;
import com.dranolia.maneno.ui.help_center.HelpCenterFragment;
import com.dranolia.maneno.ui.introduction.IntroductionFragment;
import com.dranolia.maneno.ui.leaderboard.LeaderboardFragment;
import com.dranolia.maneno.ui.library.LibraryFragment;
import com.dranolia.maneno.ui.login.LoginActivity;
import com.dranolia.maneno.ui.notifications.NotificationsFragment;
import com.dranolia.maneno.ui.onboarding.OnboardingActivity;
import com.dranolia.maneno.ui.profile.ProfileFragment;
import com.dranolia.maneno.ui.reading.ReadingActivity;
import com.dranolia.maneno.ui.reading.audio.AudioReadingActivity;
import com.dranolia.maneno.ui.reading.base.BaseReadingActivity;
import com.dranolia.maneno.ui.reading.epub.EpubReadingActivity;
import com.dranolia.maneno.ui.settings.SettingsFragment;
import com.dranolia.maneno.ui.signup.NotaMemberSignupActivity;
import com.dranolia.maneno.ui.signup.PrivateConsumerSignupActivity;
import com.dranolia.maneno.ui.signup.SchoolUserSignupActivity;
import com.dranolia.maneno.ui.signup.SignupActivity;
import com.dranolia.maneno.ui.subscription.SubscriptionRequiredActivity;
import com.dranolia.maneno.ui.your_dragon.YourDragonFragment;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Navigator {
    @Inject
    public Navigator(){

    }

    /**
     * Wraps the single id in a one-element list and opens the list screen at position 0, so one
     * book and many books share one screen. A null bookId opens nothing.
     */
    public void openBookDetails(Context context, Integer bookId){
        if (context != null
                && bookId != null){
            ArrayList <Integer> bookIds = new ArrayList<>();

            bookIds.add(bookId);

            openBookDetailsList(context, bookIds, 0);
        }
    }

    /**
     * bookIds and selectedPosition go to BookDetailsListActivity unchecked. openBookDetails passes
     * a one-element list with position 0.
     */
    public void openBookDetailsList(Context context, ArrayList <Integer> bookIds,
                                    Integer selectedPosition){
        if (context != null){
            Intent intent = BookDetailsListActivity.newIntent(context, bookIds, selectedPosition);

            context.startActivity(intent);
        }
    }

    /**
     * The three reading methods differ only in the activity class handed to
     * BaseReadingActivity.createIntent: plain, EPUB or audio reading.
     */
    public void openReading(Context context, Integer bookId){
        if (context != null){
            Intent intent = BaseReadingActivity.createIntent(context, bookId, ReadingActivity.class);

            context.startActivity(intent);
        }
    }

    public void openEpubReading(Context context, Integer bookId){
        if (context != null){
            Intent intent = BaseReadingActivity.createIntent(context, bookId, EpubReadingActivity.class);

            context.startActivity(intent);
        }
    }

    public void openAudioReading(Context context, Integer bookId){
        if (context != null){
            Intent intent = BaseReadingActivity.createIntent(context, bookId, AudioReadingActivity.class);

            context.startActivity(intent);
        }
    }

    /**
     * The user id travels in the arguments bundle built by ProfileFragment's ArgsBuilder. That
     * bundle becomes the extras of the wrapper activity, which hosts ProfileFragment.
     */
    public void openProfile(Context context, Integer userId){
        if (context != null){
            Bundle args = new ProfileFragment.ArgsBuilder()
                    .setUserId(userId)
                    .build();

            new FragmentWrapperActivity.FragmentWrapperBuilder(ProfileFragment.class)
                    .setExtras(args)
                    .start(context);
        }
    }

    public void openOnboarding(Context context){
        if (context != null){
            Intent intent = new Intent(context, OnboardingActivity.class);

            context.startActivity(intent);
        }
    }

    /**
     * With resetBackStack, FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK together start
     * login in a cleared task, so back does not return to earlier screens. CLEAR_TASK has effect
     * only alongside NEW_TASK.
     */
    public void openLogin(Context context, boolean resetBackStack){
        if (context != null){
            Intent intent = LoginActivity.createIntent(context);

            if (resetBackStack){
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        }
    }

    /**
     * The three member-type signup screens are started by plain explicit intents with no extras.
     */
    public void openPrivateConsumerSignup(Context context){
        if (context != null){
            Intent intent = new Intent(context, PrivateConsumerSignupActivity.class);

            context.startActivity(intent);
        }
    }

    public void openSchoolUserSignup(Context context){
        if (context != null){
            Intent intent = new Intent(context, SchoolUserSignupActivity.class);

            context.startActivity(intent);
        }
    }

    public void openNotaMemberSignup(Context context){
        if (context != null){
            Intent intent = new Intent(context, NotaMemberSignupActivity.class);

            context.startActivity(intent);
        }
    }

    /**
     * The three signup methods choose among SignupActivity.createIntent overloads. One takes only
     * the package flag, one a plan sub-code plus the flag, and one a plan id.
     */
    public void openSignup(Context context, boolean packageSelected){
        if (context != null){
            Intent intent = SignupActivity.createIntent(context, packageSelected);

            context.startActivity(intent);
        }
    }

    public void openSignupWithName(Context context,
                                   String subscriptionPlanSubCode, boolean packageSelected){
        if (context != null){
            Intent intent = SignupActivity.createIntent(context,
                    subscriptionPlanSubCode, packageSelected);

            context.startActivity(intent);
        }
    }

    public void openSignupWithId(Context context, Integer subscriptionPlanId){

        if (context != null){
            Intent intent = SignupActivity.createIntent(context, subscriptionPlanId);

            context.startActivity(intent);
        }
    }

    public void openSubscriptionRequired(Context context, boolean welcomeNewUser){
        if (context != null){
            Intent intent = SubscriptionRequiredActivity.createIntent(context, welcomeNewUser);

            context.startActivity(intent);
        }
    }

    /**
     * Each screen from here to openHelpCenter is a fragment with no arguments, hosted in
     * FragmentWrapperActivity and differing only in the fragment class.
     */
    public void openLeaderboard(Context context){
        if (context != null){
            new FragmentWrapperActivity.FragmentWrapperBuilder(LeaderboardFragment.class)
                    .start(context);
        }
    }

    public void openAchievements(Context context){
        if (context != null){
            new FragmentWrapperActivity.FragmentWrapperBuilder(AchievementsFragment.class)
                    .start(context);
        }
    }

    public void openLibrary(Context context){
        if (context != null){
            new FragmentWrapperActivity.FragmentWrapperBuilder(LibraryFragment.class)
                    .start(context);
        }
    }

    public void openYourDragon(Context context){
        if (context != null){
            new FragmentWrapperActivity.FragmentWrapperBuilder(YourDragonFragment.class)
                    .start(context);
        }
    }

    public void openNotifications(Context context){
        if (context != null){
            new FragmentWrapperActivity.FragmentWrapperBuilder(NotificationsFragment.class)
                    .start(context);
        }
    }

    public void openSettings(Context context){
        if (context != null){
            new FragmentWrapperActivity.FragmentWrapperBuilder(SettingsFragment.class)
                    .start(context);
        }
    }

    public void openIntroduction(Context context){
        if (context != null){
            new FragmentWrapperActivity.FragmentWrapperBuilder(IntroductionFragment.class)
                    .start(context);
        }
    }

    public void openFriends(Context context){
        if (context != null){
            new FragmentWrapperActivity.FragmentWrapperBuilder(FriendsFragment.class)
                    .start(context);
        }
    }

    public void openHelpCenter(Context context){
        if (context != null){
            new FragmentWrapperActivity.FragmentWrapperBuilder(HelpCenterFragment.class)
                    .start(context);
        }
    }

    /**
     * The string is parsed into a Uri and opened in a Custom Tab. setShowTitle(true) makes the
     * tab's toolbar show the page title.
     */
    public void openUri(Context context, String uri){
        if (context != null){
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .build();

            customTabsIntent.launchUrl(context, Uri.parse(uri));
        }
    }
}
