/*
 * Runs the shop end to end against the server of the SocialScreens rule. The reader logs in and
 * the test waits for the preloaded caches, then opens the den and the shop. It checks one
 * unaffordable item and one affordable item, buys the affordable one, and then finds one item in
 * the chest. Each step polls with waitFor because loading and the purchase finish in the
 * background.
 */
package com.dranolia.maneno.ui.equipment_shop;

import static com.dranolia.maneno.ui.profile.SocialScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.util.Constants;
import com.dranolia.maneno.navigation.Navigator;
import com.dranolia.maneno.ui.profile.SocialScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Anna (30 diamonds on the stand-in) buys in the shop from her dragon's den, then finds it in her chest. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentShopScreenTest {

    /** The stand-in, with the app's reachability check asking it rather than an outside host. */
    @Rule
    public final SocialScreens app = SocialScreens.standIn();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void purchaseWithinTheDiamondsLowersTheBalanceAndFillsTheChest() throws Exception {
        // The login preloads the dragon's looks in the background and the den then its equipment; a preload asked
        // for while another runs is skipped, and the shop shows only what was saved.
        Activity login = app.logIn("anna", "anna123");
        // Waiting for the types cache before opening the den keeps the den's own preload from
        // being skipped because an earlier one is still running.
        waitFor(() -> SocialScreens.cached(Constants.equipmentTypesCacheKey(1)));
        Activity den = SocialScreens.open(login, Navigator::openYourDragon);
        waitFor(() -> SocialScreens.cached(Constants.equipmentsCacheKey(1)));
        den.findViewById(R.id.equipment_shop).performClick();
        // The wrapper screen shows its loading indicator until the shop's equipment is there.
        ((FragmentActivity) den).getSupportFragmentManager().executePendingTransactions();
        assertEquals(View.VISIBLE, den.findViewById(R.id.activityIndicator).getVisibility());
        waitFor(() -> den.findViewById(R.id.equipments) != null
                && ((RecyclerView) den.findViewById(R.id.equipments)).getAdapter().getItemCount() == 2);
        RecyclerView items = (RecyclerView) den.findViewById(R.id.equipments);
        assertEquals("30", text(den, R.id.diamonds));
        assertEquals(View.INVISIBLE, den.findViewById(R.id.activityIndicator).getVisibility());

        // The crown costs 50: more than she has, so it cannot be bought.
        items.getChildAt(1).performClick();
        assertEquals("Krone", text(den, R.id.equipment_name));
        assertFalse(den.findViewById(R.id.purchase).isEnabled());

        // The wings of the second type cost 5.
        RecyclerView types = (RecyclerView) den.findViewById(R.id.equipment_types);
        // Measured and laid out by hand at 1000 by 200 so that its second child exists and can be
        // clicked.
        types.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1000, 200);
        types.getChildAt(1).performClick();
        // Choosing a type reloads the item list in the background; polling on the first row's name
        // waits for that reload.
        waitFor(() -> "Vinger".equals(((TextView) items.getChildAt(0).findViewById(R.id.name)).getText().toString()));
        items.getChildAt(0).performClick();
        assertTrue(den.findViewById(R.id.purchase).isEnabled());
        den.findViewById(R.id.purchase).performClick();
        // 30 minus the price of 5.
        waitFor(() -> "25".equals(text(den, R.id.diamonds)));

        assertEquals("25", text(den, R.id.diamonds));
        // After the purchase the button shows the already_purchased text and is disabled.
        assertEquals(den.getString(R.string.already_purchased), text(den, R.id.purchase));
        assertFalse(den.findViewById(R.id.purchase).isEnabled());

        den.onBackPressed();
        waitFor(() -> den.findViewById(R.id.storage_chest) != null);
        den.findViewById(R.id.storage_chest).performClick();
        // Back in the den, the chest lists one face item after the purchase.
        waitFor(() -> den.findViewById(R.id.face_items) != null
                && ((RecyclerView) den.findViewById(R.id.face_items)).getAdapter().getItemCount() == 1);
        assertEquals(1, ((RecyclerView) den.findViewById(R.id.face_items)).getAdapter().getItemCount());
    }
}
