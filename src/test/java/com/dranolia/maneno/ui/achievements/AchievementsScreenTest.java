/*
 * Checks end to end that the achievements screen lists exactly the awarded achievements. A reading
 * statistic is first posted through the server of the SocialScreens rule as the reader. The reader
 * then logs in, and the screen is opened through Navigator.openAchievements. The list is read once
 * its adapter exists.
 */
package com.dranolia.maneno.ui.achievements;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.profile.SocialScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The achievements screen lists what the stand-in awarded the reader, and only that. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsScreenTest {

    @Rule
    public final SocialScreens app = SocialScreens.started();

    @Test
    public void listsTheAwardedAchievements() throws Exception {
        // A first minute of reading earns "Første minut"; the book and narration ones are not earned.
        app.call("anna", "anna123", "POST", "books/1/readingorlisteningstatistics",
                "{\"ReadingStatisticsId\":\"s1\",\"TimeInterval\":60,\"completionPercentage\":10}");

        Activity screen = SocialScreens.open(app.logIn("anna", "anna123"), Navigator::openAchievements);
        // The list and its adapter appear only after the screen's data loads in the background, so
        // the test polls before laying the list out.
        SocialScreens.waitFor(() -> screen.findViewById(R.id.achievementsRecyclerView) != null
                && ((RecyclerView) screen.findViewById(R.id.achievementsRecyclerView)).getAdapter() != null);
        RecyclerView list = SocialScreens.laidOut(screen, R.id.achievementsRecyclerView);

        // A count of one shows that achievements that were not earned are absent, not just listed
        // after the earned one.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Første minut", ((TextView) list.getChildAt(0).findViewById(R.id.achievementName)).getText().toString());
    }
}
