package com.dranolia.maneno.ui.help_center;

import com.dranolia.maneno.domain.model.HelpVideo;
import com.dranolia.maneno.domain.model.HelpVideoType;
import com.dranolia.maneno.ui.base.FragmentView;

import java.util.LinkedHashMap;
import java.util.List;

public interface HelpCenterView extends FragmentView {

    void showTypes(List<HelpVideoType> videoTypes);

    void showSelectedType(HelpVideoType videoType);

    /**
     * videoMap is null when the video request returned null. The flag is the presenter's
     * withHeaders value.
     */
    void showVideos(LinkedHashMap<HelpVideoType, List<HelpVideo>> videoMap, boolean withHeaders);

    void clearVideos();

    void updateTitle();

    /**
     * The position comes from showMessage or from restored state.
     */
    void scrollToPosition(int position);

    void clearSearchResults();

}
