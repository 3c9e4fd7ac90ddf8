/*
 * Drives the memberships screen: it asks the view to open either form, submits a NOTA number or
 * TFC code through its injected use cases, and loads membership status to set the added state.
 * Each request is a subscription whose base subscriber is bound to this presenter. Every view call
 * is guarded by isViewAttached, so results that arrive after the view has gone are dropped.
 */
package com.dranolia.maneno.ui.settings.sections.memberships;

import com.dranolia.maneno.domain.account.ReadingProgressLoader;
import com.dranolia.maneno.domain.tasks.factory.CodeValidator;
import com.dranolia.maneno.domain.tasks.factory.UsernameValidator;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

import javax.inject.Inject;

public class MembershipsSettingsPresenter extends BasePresenter<MembershipsSettingsView> {

  @Inject
  CodeValidator membershipUseCase;
  @Inject
  UsernameValidator promoCodeUseCase;
  @Inject
  ReadingProgressLoader membershipStatusUseCase;

  @Inject
  MembershipsSettingsPresenter(MembershipsSettingsView view) {
    super(view);
  }

  void showNotaForm(){
    if (isViewAttached()){
      getView().showNotaForm();
    }
  }

  void showTfcForm(){
    if (isViewAttached()){
      getView().showTfcForm();
    }
  }

  void submitNotaNumber(String value){
    if (isViewAttached()){
      getView().showLoading();
    }
    // Outcome by result value: 1 hides the form and marks the membership added, -1 or a null
    // result shows the invalid number error, -2 shows the not-registered error, and any other
    // value does nothing beyond the getSession call, leaving the form open.
    membershipUseCase.subscribe(new BaseSubscriber<CodeValidator.Result>(this){
      @Override
      public void onNext(CodeValidator.Result result) {
        super.onNext(result);
        if (!isViewAttached()){
          return;
        }
        getView().getSession();
        if (result != null){
          if (result.getValue() == 1){
            getView().hideNotaForm();
            getView().setAdded(true);
          } else if (result.getValue() == -1){
            showInvalidNumber();
          } else if (result.getValue() == -2){
            getView().showNotRegisteredError();
          }
        } else {
          showInvalidNumber();
        }
      }

      @Override
      public void onError(Throwable e) {
        // Any error is reported as an invalid number, after getSession is called on the view if it
        // is attached.
        super.onError(e);
        if (isViewAttached()){
          getView().getSession();
        }
        showInvalidNumber();
      }
    }, value);
  }

  private void showInvalidNumber(){
    if (isViewAttached()){
      getView().showInvalidNumberError();
    }
  }

  public void loadMembershipStatus() {
    membershipStatusUseCase.subscribe(new BaseSubscriber<ReadingProgressLoader.ReadingProgressResult>(this) {
      @Override
      public void onNext(ReadingProgressLoader.ReadingProgressResult enrichment) {
        super.onNext(enrichment);
        if (isViewAttached()) {
          // Added only when the user has an id that ManenoUtils.isNotEmpty accepts and that parses
          // to a number above zero: 12345 gives true, while 0 or an empty id gives false; an id
          // that is not a number makes Long.parseLong throw NumberFormatException.
          if (enrichment != null && enrichment.getUser() != null
            && (ManenoUtils.isNotEmpty(enrichment.getUser().getNotaMembershipId())
            && Long.parseLong(enrichment.getUser().getNotaMembershipId()) > 0)) {
            getView().setAdded(true);
          } else {
            getView().setAdded(false);
          }
        }
      }
    });
  }

  void submitTfcCode(String code) {
    if (isViewAttached()){
      getView().showLoading();
    }
    promoCodeUseCase.subscribe(new BaseSubscriber<Boolean>(this){
      @Override
      public void onNext(Boolean success) {
        super.onNext(success);
        if (!isViewAttached()){
          return;
        }
        getView().getSession();
        // A null Boolean counts as failure, so only an explicit true hides the form and shows the
        // confirmation.
        if (success != null && success){
          getView().hideTfcForm();
          getView().showPromoSuccess();
        } else {
          getView().showInvalidPromoError();
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        if (isViewAttached()){
          getView().getSession();
          getView().showInvalidPromoError();
        }
      }
    }, code);
  }
}
