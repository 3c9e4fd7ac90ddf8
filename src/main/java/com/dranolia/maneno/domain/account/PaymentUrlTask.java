/*
 * Fetches a PaymentUrl from the remote API; the Void input is ignored, and whatever getPaymentUrl
 * returns or throws is what the callable returns or throws.
 */
package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.model.PaymentUrl;

import javax.inject.Inject;

import rx.Observable;

public class PaymentUrlTask extends UseCase<Void, PaymentUrl> {

  @Inject
  PaymentUrlTask() {
  }

  @Override
  protected Observable<PaymentUrl> buildObservable(Void input) {
    return ObservableHelper.fromCallable(() -> remoteSource.getPaymentUrl());
  }
}
