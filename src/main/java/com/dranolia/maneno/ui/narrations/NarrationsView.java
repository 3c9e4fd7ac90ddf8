package com.dranolia.maneno.ui.narrations;

import com.dranolia.maneno.domain.model.narration.Narration;
import com.dranolia.maneno.ui.base.BaseView;

import java.util.List;

public interface NarrationsView extends BaseView {
    /**
     * Adds a page of narrations; totalRows is the count on the server, so the list knows whether
     * more pages follow.
     */
    void showNarrations(List<Narration> narrations, int totalRows);
}
