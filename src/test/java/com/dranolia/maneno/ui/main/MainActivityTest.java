/*
 * Covers the main screen against the server the rule starts. Every test first logs in through the
 * real login screen with remember-me ticked, which lets StartActivity and a freshly built
 * MainActivity skip the login. The tests then pick drawer items through onNavigationItemSelected
 * and wait for the resulting fragment or started activity. The offline banner is toggled by faking
 * connectivity changes through the ConnectivityManager shadow and a broadcast.
 */
package com.dranolia.maneno.ui.main;

import static com.dranolia.maneno.ui.profile.SocialScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.equipment_shop.EquipmentShopFragment;
import com.dranolia.maneno.ui.profile.SocialScreens;
import com.dranolia.maneno.ui.introduction.IntroductionFragment;
import com.dranolia.maneno.ui.login.LoginActivity;
import com.dranolia.maneno.ui.start.StartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start with a remembered user, the main screen, logging out and the offline banner, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The stand-in, with the app's reachability check asking it rather than an outside host. */
    @Rule
    public final SocialScreens app = SocialScreens.standIn();

    @Test
    public void rememberedUserStartsOnTheMainScreenWithTheirNameAndTheIntroduction() throws Exception {
        logInRemembered("anna", "anna123");

        // With a remembered user, the start screen finishes and forwards to the main screen.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(start::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(start).getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = main.findViewById(R.id.userNameTextView);
        // The name is loaded in the background, so the test waits for it.
        waitFor(() -> "Anna Andersen".contentEquals(name.getText()));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof IntroductionFragment);
        // The header shows the user's picture (the placeholder while she has none).
        assertNotNull(((ImageView) main.findViewById(R.id.userPhotoImageView)).getDrawable());
    }

    @Test
    public void theDragonsDenFromTheMenuOpensTheShopInTheMainScreen() throws Exception {
        logInRemembered("anna", "anna123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the menu item directly avoids opening the drawer.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_your_dragon_fragment));
        waitFor(() -> main.findViewById(R.id.equipment_shop) != null);
        // The shop button exists once the dragon screen's fragment is in place, and tapping it
        // swaps the content fragment for the shop.
        main.findViewById(R.id.equipment_shop).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.contentLayout) instanceof EquipmentShopFragment);
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        logInRemembered("anna", "anna123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Logging out starts the login screen.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_logout));

        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void offlineBannerShowsWhileTheConnectionIsDown() throws Exception {
        logInRemembered("anna", "anna123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View banner = main.findViewById(R.id.noConnectionTextView);

        // setConnected idles the main looper, so the banner is checked right after with no wait.
        setConnected(false);
        assertEquals(View.VISIBLE, banner.getVisibility());

        setConnected(true);
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** Logs in through the login screen with "remember me" ticked, until it opens the main screen. */
    private void logInRemembered(String user, String password) throws InterruptedException {
        // A fresh login activity each time. Ticking remember-me is what lets the activities built
        // later start logged in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(user);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        ((CheckBox) login.findViewById(R.id.rememberMeCheckBox)).setChecked(true);
        login.findViewById(R.id.loginButton).performClick();
        // Polls until an intent is queued, then nextScreen takes it off the queue.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextScreen(login).getComponent().getClassName());
    }

    private static void setConnected(boolean connected) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow replaces the active network. Both the detailed and the plain state follow the
        // flag, with type Wi-Fi, subtype 0 and available set to true.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // The broadcast announces the change, and the idle after it runs what the broadcast posted
        // to the main looper.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextScreen(Activity activity) {
        // Takes the intent off the queue and fails the test if none was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }
}
