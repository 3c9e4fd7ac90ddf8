/*
 * Hosts the drawer-based main screen. It binds the header views, injects MainPresenter and
 * forwards lifecycle points to it: onCreateView on create, loadUnreadCount on every resume, and
 * clearBookMap only when finishing. The presenter answers through MainView to fill the header and
 * badges, and through showEmptyState to pick the first section. sectionId is the only state of its
 * own: it is restored from the saved bundle before the presenter starts, updated by showSection,
 * and saved in onSaveInstanceState, so showEmptyState leaves a restored section in place. Drawer
 * taps either swap the content fragment or start logout through the presenter.
 */
package com.dranolia.maneno.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.achievements.AchievementsFragment;
import com.dranolia.maneno.ui.base.BaseActivity;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.friends.FriendsFragment;
import com.dranolia.maneno.ui.help_center.HelpCenterFragment;
import com.dranolia.maneno.ui.introduction.IntroductionFragment;
import com.dranolia.maneno.ui.leaderboard.LeaderboardFragment;
import com.dranolia.maneno.ui.library.LibraryFragment;
import com.dranolia.maneno.ui.main.di.MainActivityModule;
import com.dranolia.maneno.ui.notifications.NotificationsFragment;
import com.dranolia.maneno.ui.profile.ProfileFragment;
import com.dranolia.maneno.ui.settings.SettingsFragment;
import com.dranolia.maneno.ui.your_dragon.YourDragonFragment;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * The main screen: the user's name, dragon level and streak with the reading clock, badges for
 * unread notifications, messages and dragon news, and a drawer of sections shown below them. The
 * introduction section comes first.
 */
public class MainActivity extends BaseActivity implements MainView, NavigationView.OnNavigationItemSelectedListener
{
    public static Intent createIntent(Context context)
    {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Bundle key for sectionId across recreation.
     */
    private static final String STATE_SECTION = "STATE_SECTION";

    @Inject
    MainPresenter presenter;

    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.userPhotoImageView)
    ImageView userPhotoImageView;
    @BindView(R.id.userNameTextView)
    TextView userNameTextView;
    @BindView(R.id.dragonLevelTextView)
    TextView dragonLevelTextView;
    @BindView(R.id.weekStreakTextView)
    TextView weekStreakTextView;
    @BindView(R.id.notificationCountTextView)
    TextView notificationCountTextView;
    @BindView(R.id.messageCountTextView)
    TextView messageCountTextView;
    @BindView(R.id.dragonCountTextView)
    TextView dragonCountTextView;

    private Unbinder unbinder;
    /**
     * Holds the menu item id of the shown section. It is 0 until a section has been shown, and
     * showEmptyState relies on that 0 to mean a fresh screen.
     */
    private int sectionId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to happen before the next lines, because navigationView and drawerLayout are
        // null until then.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        navigationView.setNavigationItemSelectedListener(this);
        findViewById(R.id.menuButton).setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        // Restored before the presenter starts, so any showEmptyState call sees the saved section
        // and does not swap in the introduction.
        if (savedInstanceState != null)
            sectionId = savedInstanceState.getInt(STATE_SECTION);
        presenter.onCreateView(savedInstanceState);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, not just the first, so the badges catch up after the user returns
        // from another screen.
        presenter.loadUnreadCount();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Stores the current item id, or 0 if no section was ever shown.
        outState.putInt(STATE_SECTION, sectionId);
    }

    @Override
    protected void injectDependencies()
    {
        // Fills the presenter field through the MainActivityModule subcomponent.
        getComponent().plus(new MainActivityModule(this)).inject(this);
    }

    @Override
    protected BasePresenter getUnbinder()
    {
        return presenter;
    }

    @Override
    protected void onDestroy()
    {
        // The cached books are dropped when the app's main screen goes away for good.
        if (isFinishing())
            presenter.clearBookMap();
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the bound views. Nothing after this point may
        // touch them.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onBackPressed()
    {
        // Back closes an open drawer first; the activity is only left once the drawer is closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        // The drawer closes for every item, logout included.
        drawerLayout.closeDrawer(GravityCompat.START);
        if (item.getItemId() == R.id.nav_logout)
        {
            // Uploads the stored reading statistics, then logs out and opens the login screen.
            presenter.setProgressVisible(true);
            presenter.refresh();
            return true;
        }
        // Every other id goes to showSection. The tap is still reported as handled when an id has
        // no section, and then nothing changes.
        showSection(item.getItemId());
        return true;
    }

    void showSection(int itemId)
    {
        // A fresh fragment is built on each call. Picking the current item again rebuilds that
        // section and drops its state.
        Fragment section = createSection(itemId);
        if (section == null)
            return;
        // sectionId, the checked item and the title change only after a fragment exists, so an
        // unknown id leaves all three as they were.
        sectionId = itemId;
        navigationView.setCheckedItem(itemId);
        MenuItem item = navigationView.getMenu().findItem(itemId);
        // The title is set only when the menu holds the item.
        if (item != null)
            setTitle(item.getTitle());
        // commit() schedules the swap to run on the main thread after this call returns; it does
        // not happen inside it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentLayout, section)
                .commit();
    }

    /**
     * Maps drawer ids to new section fragments. Any other id, nav_logout among them, gives null,
     * and showSection ignores it.
     */
    private Fragment createSection(int itemId)
    {
        if (itemId == R.id.nav_introduction_fragment)
            return new IntroductionFragment();
        if (itemId == R.id.nav_library_fragment)
            return new LibraryFragment();
        if (itemId == R.id.nav_profile_fragment)
            return new ProfileFragment();
        if (itemId == R.id.nav_friends_fragment)
            return new FriendsFragment();
        if (itemId == R.id.nav_leaderboard_fragment)
            return new LeaderboardFragment();
        if (itemId == R.id.nav_achievements_fragment)
            return new AchievementsFragment();
        if (itemId == R.id.nav_notifications_fragment)
            return new NotificationsFragment();
        if (itemId == R.id.nav_your_dragon_fragment)
            return new YourDragonFragment();
        if (itemId == R.id.nav_settings_fragment)
            return new SettingsFragment();
        if (itemId == R.id.nav_help_center_fragment)
            return new HelpCenterFragment();
        return null;
    }

    /**
     * Shows the new name after the user changed it in the settings.
     */
    public void setUserName(String userName)
    {
        userNameTextView.setText(userName);
    }

    @Override
    public void showUserInfo(String userName, Integer userLevel, String userPhoto, Integer streakCount)
    {
        userNameTextView.setText(userName);
        Picasso.with(this)
                .load(userPhoto)
                .placeholder(R.drawable.nouser_pic)
                .error(R.drawable.nouser_pic)
                .into(userPhotoImageView);
        // A null level or streak clears its text instead of showing a stale value.
        dragonLevelTextView.setText(userLevel != null ? getString(R.string.main_dragon_level, userLevel) : "");
        // The count is passed twice: once to pick the plural form and once as the format argument.
        // For example, 1 picks the singular form and 4 the plural form.
        weekStreakTextView.setText(streakCount != null ? getResources().getQuantityString(R.plurals.main_week_streak, streakCount, streakCount) : "");
    }

    @Override
    public void showNotificationCount(int unreadCount)
    {
        showCount(notificationCountTextView, unreadCount);
    }

    @Override
    public void showMessageCount(int unreadCount)
    {
        showCount(messageCountTextView, unreadCount);
    }

    @Override
    public void showDragonCount(int unreadCount)
    {
        showCount(dragonCountTextView, unreadCount);
    }

    // The first state of a new main screen: no section chosen yet, so the introduction is shown.
    @Override
    public void showEmptyState()
    {
        if (sectionId == 0)
            showSection(R.id.nav_introduction_fragment);
    }

    /**
     * Sets the text and the visibility together. For example, 3 shows "3", while 0 or a negative
     * count hides the badge, though its text is still updated.
     */
    private void showCount(TextView badge, int count)
    {
        badge.setText(String.valueOf(count));
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
