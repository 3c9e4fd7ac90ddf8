package com.dranolia.maneno.ui.subscription.injection;

import com.dranolia.maneno.ui.base.ActivityView;
import com.dranolia.maneno.ui.subscription.SubscriptionRequiredActivity;

public class SubscriptionModule {
    private final SubscriptionRequiredActivity activity;

    public SubscriptionModule(SubscriptionRequiredActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity serves as its own ActivityView, which the presenter receives through its
     * constructor.
     */
    ActivityView provideView() {
        return activity;
    }
}
