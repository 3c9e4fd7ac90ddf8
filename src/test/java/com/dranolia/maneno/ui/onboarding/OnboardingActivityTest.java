/*
 * Moves the onboarding screen through its pager and checks that the got-it button shows only on
 * the third and last page. After the click, the test polls the default shared preferences until
 * the onboarding flag is written, idling the main looper between tries. It then checks that the
 * flag is false, that the login screen was started and that onboarding finished itself.
 */
package com.dranolia.maneno.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** First run: three pages, "got it" on the last one, then login and no onboarding next time. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    @Test
    public void gotItOnTheLastPageLeadsToLogin() throws Exception {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        View gotIt = activity.findViewById(R.id.gotItButton);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, gotIt.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.INVISIBLE, gotIt.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, gotIt.getVisibility());

        gotIt.performClick();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The loop runs at most 1000 rounds of 20 ms, about 20 seconds. If the key never appears
        // the loop simply ends, and the assertion below then fails on its default of true.
        for (int i = 0; i < 1000 && !preferences.contains("show_onboarding_screen"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertFalse(preferences.getBoolean("show_onboarding_screen", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
