/*
 * Help center screen with a type filter drop-down, a search box, a video player and a grid of
 * video rows, driven by an injected HelpCenterPresenter. onCreateView binds the views, wires both
 * adapters, then attaches and starts the presenter with any saved state. User actions go to the
 * presenter: a type picked, a video row clicked or a search submitted. The presenter answers
 * through the HelpCenterView methods here, which update the adapters, the drop-down title and the
 * player.
 */
package com.dranolia.maneno.ui.help_center;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.HelpVideo;
import com.dranolia.maneno.domain.model.HelpVideoType;
import com.dranolia.maneno.ui.base.BaseFragment;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.DropDownFilterView;
import com.dranolia.maneno.ui.help_center.injection.HelpCenterModule;

import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class HelpCenterFragment extends BaseFragment implements HelpCenterView {

    @BindView(R.id.dropDownFilterView)
    DropDownFilterView dropDownFilterView;
    @BindView(R.id.searchVideosEditText)
    EditText searchVideosEditText;
    @BindView(R.id.emVideoView)
    EMVideoView emVideoView;
    @BindView(R.id.videoRecyclerView)
    RecyclerView videoRecyclerView;

    @Inject
    HelpCenterPresenter presenter;

    private Unbinder unbinder;

    private HelpVideoTypesAdapter typeAdapter;
    private HelpVideosAdapter videoAdapter;

    @Override
    protected void injectDependencies() {
        // Adds a HelpCenterModule bound to this fragment to the component and injects the fields,
        // which fills presenter; this has to happen before onCreateView uses presenter.
        getComponent().plus(new HelpCenterModule(this)).inject(this);
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    public String getTitle() {
        return getString(R.string.help);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_center, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupViews();

        // Adapters are set up before the presenter is attached and started, so any call it makes
        // back into showTypes or showVideos finds them ready.
        presenter.attachView(this);
        presenter.start(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and removes the search click listener; the null check
        // skips it when no bind happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void setupViews() {
        typeAdapter = new HelpVideoTypesAdapter();
        typeAdapter.setOnTypeSelectedListener(type -> presenter.showSelectedType(type));
        dropDownFilterView.setAdapter(typeAdapter);

        videoAdapter = new HelpVideosAdapter();
        videoAdapter.setOnVideoClickListener((video, position) -> presenter.showMessage(position));
        videoRecyclerView.setAdapter(videoAdapter);
        // The cast relies on the layout having given the RecyclerView a GridLayoutManager; any
        // other manager fails here.
        final GridLayoutManager layoutManager = (GridLayoutManager) videoRecyclerView.getLayoutManager();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows take the whole row and video rows one cell; with a span count of 2 a
                // header uses 2 and each video 1.
                return videoAdapter.isHeaderPosition(position) ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state into the bundle, which comes back to it through
        // start(savedInstanceState).
        presenter.saveState(outState);
    }


    @OnClick(R.id.searchVideosButton)
    void onSearchVideosButtonClick() {
        String query = searchVideosEditText.getText().toString();
        // The raw text, possibly empty, goes to the presenter unchanged.
        presenter.onSearch(query);
    }

    @Override
    public void showTypes(List<HelpVideoType> types) {
        typeAdapter.replaceItems(types);
    }

    @Override
    public void showVideos(LinkedHashMap<HelpVideoType, List<HelpVideo>> videos, boolean withHeaders) {
        videoAdapter.setData(videos, withHeaders);
    }

    @Override
    public void updateTitle() {
        // Selects the first video of the first group and plays it; nothing plays when that group
        // yields no video.
        playVideo(videoAdapter.selectFirstVideo());
    }

    @Override
    public void scrollToPosition(int position) {
        // Marks the row at position as selected and plays its video; a header position gives no
        // video, so nothing plays.
        playVideo(videoAdapter.selectVideo(position));
    }

    private void playVideo(HelpVideo video) {
        if (video != null) {
            emVideoView.setVideoPath(video.getUrl());
        }
    }

    @Override
    public void showSelectedType(HelpVideoType type) {
        typeAdapter.selectType(type);
        // The picked type's description becomes the drop-down title and the popup is closed.
        dropDownFilterView.setTitle(type.getDescription());
        dropDownFilterView.dismissPopup();
    }

    @Override
    public void clearVideos() {
        // Resets only the filter, its highlight and its title back to the default string; the
        // video list is left as it is.
        typeAdapter.clearSelection();
        dropDownFilterView.setTitle(R.string.help_filter);
        dropDownFilterView.dismissPopup();
    }

    @Override
    public void clearSearchResults() {
        searchVideosEditText.setText("");
    }


    @Override
    public String getScreenName() {
        return "Help Videos Screen";
    }
}
