package com.dranolia.maneno.ui.equipment_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.common.FragmentWrapperActivity;
import com.dranolia.maneno.ui.login.LoginActivity;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Anna (30 diamonds on the stand-in) buys in the shop from her dragon's den, then finds it in her chest. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentShopScreenTest {

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("maneno.api.url");
        System.clearProperty("maneno.ping.command");
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void purchaseWithinTheDiamondsLowersTheBalanceAndFillsTheChest() throws Exception {
        server = new StubServer(new File("stubs/server/data")).start(0);
        System.setProperty("maneno.api.url", server.apiUrl());
        System.setProperty("maneno.ping.command", "curl -s -o /dev/null " + server.apiUrl());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameEditText)).setText("anna");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("anna123");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(login::isFinishing);

        new Navigator().openYourDragon(login);
        Intent intent = shadowOf(login).getNextStartedActivity();
        while (!FragmentWrapperActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(login).getNextStartedActivity();
        }
        Activity den = Robolectric.buildActivity(FragmentWrapperActivity.class, intent).setup().get();
        den.findViewById(R.id.equipment_shop).performClick();
        waitFor(() -> den.findViewById(R.id.equipments) != null
                && ((RecyclerView) den.findViewById(R.id.equipments)).getAdapter().getItemCount() == 2);
        RecyclerView items = (RecyclerView) den.findViewById(R.id.equipments);
        assertEquals("30", text(den, R.id.diamonds));

        // The crown costs 50: more than she has, so it cannot be bought.
        items.getChildAt(1).performClick();
        assertEquals("Krone", text(den, R.id.equipment_name));
        assertFalse(den.findViewById(R.id.purchase).isEnabled());

        // The wings of the second type cost 5.
        RecyclerView types = (RecyclerView) den.findViewById(R.id.equipment_types);
        types.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1000, 200);
        types.getChildAt(1).performClick();
        waitFor(() -> "Vinger".equals(((TextView) items.getChildAt(0).findViewById(R.id.name)).getText().toString()));
        items.getChildAt(0).performClick();
        assertTrue(den.findViewById(R.id.purchase).isEnabled());
        den.findViewById(R.id.purchase).performClick();
        waitFor(() -> "25".equals(text(den, R.id.diamonds)));

        assertEquals("25", text(den, R.id.diamonds));
        assertEquals(den.getString(R.string.already_purchased), text(den, R.id.purchase));
        assertFalse(den.findViewById(R.id.purchase).isEnabled());

        den.onBackPressed();
        waitFor(() -> den.findViewById(R.id.storage_chest) != null);
        den.findViewById(R.id.storage_chest).performClick();
        waitFor(() -> den.findViewById(R.id.face_items) != null
                && ((RecyclerView) den.findViewById(R.id.face_items)).getAdapter().getItemCount() == 1);
        assertEquals(1, ((RecyclerView) den.findViewById(R.id.face_items)).getAdapter().getItemCount());
    }
}
