/*
 * Checks a username with the remote validateEmail call and maps the outcome to an integer code in
 * a Result; Input carries the name in.
 */
package com.dranolia.maneno.domain.account;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;

public class UsernameCheckTask extends UseCase<UsernameCheckTask.Input, UsernameCheckTask.Result> {

    @Inject
    UsernameCheckTask() {
    }

    // Result codes: 1 accepted, -1 rejected or empty name, -3 no network, -4 request failed.
    @Override
    protected Observable<Result> buildObservable(final Input input) {
        return ObservableHelper.fromCallable(() -> {
            try {
                // The remote call comes before any emptiness check, so even an empty name is sent;
                // input must be non-null, since its field is read directly.
                final Boolean result = remoteSource.validateEmail(input.username);
                // Must stay before the && test below, where result is unboxed and a null would
                // throw NullPointerException.
                if (result == null) {
                    return new Result(-4);
                }
                // Example: true for "ann" gives 1; true for an empty name, or false for any name,
                // gives -1.
                if (ManenoUtils.isNotEmpty(input.username) && result) {
                    return new Result(1);
                } else {
                    return new Result(-1);
                }
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
                return !ManenoUtils.isNetworkReachable() ? new Result(-3) :
                        new Result(-4);
            }
        });
    }

    /**
     * The username field is private but still readable by the enclosing class, which is how
     * buildObservable reaches it.
     */
    public static class Input {
        private String username;

        public Input(String username) {
            this.username = username;
        }
    }

    public static class Result {
        private int code;

        public Result(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
