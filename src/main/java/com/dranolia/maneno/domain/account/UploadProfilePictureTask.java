package com.dranolia.maneno.domain.account;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.f_2;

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
  protected f_2<Boolean> createObservable(final byte[] bytes) {
    // The selected id is read inside the callable, not when the observable is created.
    return ObservableHelper.fromCallable(() -> saveImage(localDataSource.getSelectedId(), bytes));
  }
}
