/*
 * Drives the subscription screen. close finishes the view. purchase fetches a payment URL, then
 * either opens it and finishes or shows an error. Every view call is guarded by isViewAttached
 * because the result arrives later and the view may be gone by then. The paymentUrlUseCase field
 * must be set before purchase is called.
 */
package com.dranolia.maneno.ui.subscription;

import com.dranolia.maneno.domain.model.PaymentUrl;
import com.dranolia.maneno.domain.account.PaymentUrlTask;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.ActivityView;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

import javax.inject.Inject;

public class SubscriptionPresenter extends BasePresenter<ActivityView> {

    @Inject
    PaymentUrlTask paymentUrlUseCase;

    @Inject
    SubscriptionPresenter(ActivityView view) {
        super(view);
    }

    void close() {
        if (isViewAttached()) {
            getView().finish();
        }
    }

    void purchase() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        paymentUrlUseCase.subscribe(new BaseSubscriber<PaymentUrl>(this) {
            @Override
            public void onNext(PaymentUrl value) {
                super.onNext(value);
                if (isViewAttached()) {
                    getView().hideLoading();
                }
                // A null value or an empty URL is handled like a failure and shows the general
                // error; only a non-empty URL leads to navigation.
                if (value != null && ManenoUtils.isNotEmpty(value.getUrl())) {
                    // The screen is finished only after the URL has been handed to the navigator,
                    // so it closes once navigation has been requested.
                    navigator.openUri(getContext(), value.getUrl());
                    if (isViewAttached()) {
                        getView().finish();
                    }
                } else if (isViewAttached()) {
                    getView().showGeneralError();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showGeneralError();
                }
            }
        });
    }
}
