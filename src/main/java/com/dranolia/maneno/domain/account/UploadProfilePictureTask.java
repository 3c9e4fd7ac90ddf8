package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

/**
 * Task running when a profile picture is being uploaded.
 */
public class UploadProfilePictureTask extends UseCase<byte[], Boolean> {
  /**
   * Creates instance with DI.
   */
  @Inject
  UploadProfilePictureTask() {
  }

  @Override
  protected Observable<Boolean> buildObservable(final byte[] bytes) {
    // The selected id is read inside the callable, not when the observable is created.
    return ObservableHelper.fromCallable(() -> saveImage(localDataSource.getSelectedId(), bytes));
  }
}
