/*
 * Screen that lists achievements in a grid. onCreateView inflates the layout, binds its views,
 * sets up the grid, attaches itself to the injected presenter and starts the load. The presenter
 * later calls showAchievements, which either installs a new adapter or shows the empty-state text.
 * onDestroyView releases the view bindings.
 */
package com.dranolia.maneno.ui.achievements;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Achievement;
import com.dranolia.maneno.ui.achievements.injection.AchievementsModule;
import com.dranolia.maneno.ui.base.BaseFragment;
import com.dranolia.maneno.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class AchievementsFragment extends BaseFragment implements AchievementsView {

    @BindView(R.id.achievementsRecyclerView)
    RecyclerView achievementsRecyclerView;
    @BindView(R.id.noAchievementsInfoText)
    TextView noAchievementsInfoText;

    @Inject
    AchievementsPresenter presenter;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_achievements, container, false);
        // Binding must come before updateTitle, because updateTitle uses achievementsRecyclerView.
        this.unbinder = ButterKnife.bind(this, root);

        updateTitle();

        // Load achievements
        presenter.attachView(this);
        // The view is attached first because loadAchievements calls showLoading only when a view
        // is attached. The presenter field must already be injected by this point.
        this.presenter.loadAchievements();

        return root;
    }

    private void updateTitle() {
        achievementsRecyclerView.setHasFixedSize(true);
        // Landscape gets five grid columns and portrait gets four.
        int columns = this.isLandscape() ? 5 : 4;
        achievementsRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), columns));
    }

    @Override
    protected void injectDependencies() {
        // Builds a subcomponent from the base component with an AchievementsModule that holds this
        // fragment, then fills this fragment's injected fields, including presenter.
        getComponent().plus(new AchievementsModule(this)).inject(this);
    }

    @Override
    protected BasePresenter getUnbinder() {
        return this.presenter;
    }

    @Override
    public void showAchievements(List<Achievement> achievements) {
        // Both null and empty lists take the else branch. For example, the presenter passes null
        // on error, which shows noAchievementsInfoText and hides the grid. Each non-empty result
        // replaces the adapter rather than updating the old one.
        if (achievements != null && achievements.size() > 0) {
            this.noAchievementsInfoText.setVisibility(View.INVISIBLE);
            this.achievementsRecyclerView.setVisibility(View.VISIBLE);
            this.achievementsRecyclerView.setAdapter(new AchievementsAdapter(this.getContext(), achievements));
        }
        else {
            this.noAchievementsInfoText.setVisibility(View.VISIBLE);
            this.achievementsRecyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.achievements);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran, and then there is nothing to release.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    @Override
    public String getScreenName() {
        return "Achievements Screen";
    }
}
