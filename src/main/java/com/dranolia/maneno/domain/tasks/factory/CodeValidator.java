/*
 * Checks a verification code in two stages, a local format check and then a remote confirmation,
 * and wraps the outcome in a Result holding an integer status. buildObservable hands the raw
 * string to validateCode, so a subclass can override either step.
 */
package com.dranolia.maneno.domain.tasks.factory;

import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;
import com.dranolia.maneno.domain.util.ManenoUtils;

import javax.inject.Inject;

import rx.Observable;

public class CodeValidator extends UseCase<String, CodeValidator.Result> {
    @Inject
    CodeValidator() {}

    @Override protected Observable<Result> buildObservable(String parameter) {
        return validateCode(parameter);
    }

    // Result values: -1 malformed code, -2 code not confirmed, 1 code confirmed
    protected Observable<Result> validateCode(String code) {
        return ObservableHelper.fromCallable(() -> {
            Result result;
            // A null or empty code, any length other than ten, or any non-digit gives -1 with no
            // remote call. For example, "12345" fails on length and "012345678a" fails the digit
            // match.
            if (!ManenoUtils.isNotEmpty(code) || code.length() != 10 || !code.matches("\\d+")) {
                result = new Result(-1);
            } else {
                Boolean response = remoteSource.checkCode(code);
                // A null response counts as unconfirmed, so only an explicit true from checkCode
                // yields 1.
                if (response != null && response) {
                    result = new Result(1);
                } else {
                    result = new Result(-2);
                }
            }

            return result;
        });
    }

    public class Result {
        private final Integer value;

        public Result(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }
    }
}
