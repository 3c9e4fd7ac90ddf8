/*
 * Turns a Boolean result into a call to onTrue or onFalse, with the superclass handler running
 * first. A null or false value and any error all lead to onFalse.
 */
package com.dranolia.maneno.ui.common.callback;

import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;

public abstract class ActionCallback extends BaseSubscriber<Boolean> {

    public ActionCallback(BasePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onNext(Boolean value) {
        super.onNext(value);
        // A null value counts as false.
        if (value != null && value) {
            onTrue();
        } else {
            onFalse();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Errors end in onFalse too, so subclasses handle failure in one place.
        onFalse();
    }

    public abstract void onTrue();

    public abstract void onFalse();
}
