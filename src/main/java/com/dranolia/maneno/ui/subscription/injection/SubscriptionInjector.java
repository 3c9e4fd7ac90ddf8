package com.dranolia.maneno.ui.subscription.injection;

import com.dranolia.maneno.ui.subscription.SubscriptionRequiredActivity;

/**
 * Injection target for the subscription screen. The activity uses it with SubscriptionModule in
 * injectDependencies.
 */
public interface SubscriptionInjector {
    void inject(SubscriptionRequiredActivity activity);
}
