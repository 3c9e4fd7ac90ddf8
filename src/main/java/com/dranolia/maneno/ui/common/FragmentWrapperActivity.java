/*
 * Hosts a single fragment named in its launch intent, with an optional toolbar.
 * FragmentWrapperBuilder writes the fragment class name, display flags and caller extras into the
 * intent; onCreate reads them back, sets up the toolbar, and instantiates the fragment with the
 * whole extras bundle as its arguments.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BaseActivity;
import com.dranolia.maneno.ui.base.BasePresenter;

public class FragmentWrapperActivity extends BaseActivity {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Unbinder unbinder;

    @Override
    protected void injectDependencies() {
        // nothing to inject
    }

    @Override
    protected BasePresenter getUnbinder() {
        return null; // no presenters in this activity
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_wrapper);
        // Kept so onDestroy can release the view bindings.
        unbinder = ButterKnife.bind(this);
        // The extras must be present, as FragmentWrapperBuilder always supplies them; they are
        // read without a null check.
        Bundle arguments = getIntent().getExtras();
        configureToolbar(arguments);
        // On recreation the fragment manager restores the previous fragment, so adding a new one
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            // The arguments also carry the wrapper's own ARG_ keys next to the caller's extras.
            Fragment contentFragment = Fragment.instantiate(this, arguments.getString(ARG_FRAGMENT_CLASS_NAME), arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.contentLayout, contentFragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void configureToolbar(Bundle arguments) {
        // A missing flag means the toolbar is shown; when hidden, the whole app bar is removed
        // from layout.
        boolean showToolbar = arguments.getBoolean(ARG_SHOW_TOOLBAR, true);
        if (showToolbar) {
            setSupportActionBar(toolbar);
            if (arguments.getBoolean(FragmentWrapperActivity.ARG_SHOW_BACK_BUTTON, FragmentWrapperActivity.DEFAULT_SHOW_BACK_BUTTON) && getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_home_as_up);
            }
            // 0 means no custom background; FragmentWrapperBuilder has no setter for it and always
            // sends 0, so intents it builds keep the layout's own background.
            int appBarBackground = arguments.getInt(ARG_APP_BAR_BACKGROUND, 0);
            if (appBarBackground > 0) {
                appBarLayout.setBackgroundResource(appBarBackground);
            }
        } else {
            appBarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts exactly like the back button, so it pops the fragment back stack first
        // if it has entries, otherwise closes the activity.
        onBackPressed();
        return true;
    }

    /**
     * Collects the fragment class and display options and turns them into the intent that onCreate
     * reads.
     */
    public static class FragmentWrapperBuilder {

        private final Class<? extends Fragment> fragmentClass;
        private boolean showToolbar = DEFAULT_SHOW_APP_BAR;
        private boolean showBackButton = DEFAULT_SHOW_BACK_BUTTON;
        private int appBarBackground;
        private Bundle extras;

        public FragmentWrapperBuilder(Class<? extends Fragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
        }

        public FragmentWrapperBuilder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public FragmentWrapperBuilder setShowToolbar(boolean flag) {
            showToolbar = flag;
            return this;
        }

        public void start(Context context) {
            context.startActivity(buildIntent(context));
        }

        /**
         * The result comes back to the given fragment's onActivityResult with requestCode.
         */
        public void startForResult(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(buildIntent(fragment.getContext()), requestCode);
        }

        private Intent buildIntent(Context context) {
            Intent intent = new Intent(context, FragmentWrapperActivity.class);
            intent.putExtra(FragmentWrapperActivity.ARG_FRAGMENT_CLASS_NAME, fragmentClass.getName());
            if (extras != null) {
                // Caller extras go in first, so the wrapper keys written after them win if an
                // extra uses the same name.
                intent.putExtras(extras);
            }
            intent.putExtra(FragmentWrapperActivity.ARG_SHOW_TOOLBAR, showToolbar);
            intent.putExtra(FragmentWrapperActivity.ARG_SHOW_BACK_BUTTON, showBackButton);
            intent.putExtra(FragmentWrapperActivity.ARG_APP_BAR_BACKGROUND, appBarBackground);
            return intent;
        }
    }

    /**
     * Intent extra keys shared by the builder and onCreate.
     */
    private static final String ARG_FRAGMENT_CLASS_NAME = "ARG_FRAGMENT_CLASS_NAME";
    private static final String ARG_SHOW_TOOLBAR = "ARG_SHOW_TOOLBAR";
    private static final String ARG_SHOW_BACK_BUTTON = "ARG_SHOW_BACK_BUTTON";
    private static final String ARG_APP_BAR_BACKGROUND = "ARG_APP_BAR_BACKGROUND";
    protected static final boolean DEFAULT_SHOW_APP_BAR = true;
    protected static final boolean DEFAULT_SHOW_BACK_BUTTON = true;
}
