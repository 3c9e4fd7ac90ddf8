/*
 * Writes reading preferences from Params onto the current user held by the local data source, then
 * saves that user back. The result is a Void observable whose callable yields null.
 */
package com.dranolia.maneno.domain.usecase2;

import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class UpdateUserSettingsTask extends UseCase<UpdateUserSettingsTask.Params, Void> {

    @Inject
    public UpdateUserSettingsTask() {
    }

    @Override
    protected Observable<Void> buildObservable(Params params) {
        return ObservableHelper.fromCallable(() -> {
            User user = localDataSource.getCurrentUser();
            // With no current user, nothing is written and no save happens.
            if (user != null) {
                // All six values are copied as given, including null boxed values. If params is
                // null, this first setter call throws.
                user.setFontSize(params.fontSize);
                user.setAdjustment(params.adjustment);
                user.setLineSpacing(params.lineSpacing);
                user.setUppercaseMode(params.uppercaseMode);
                user.setReadingMode(params.readingMode);
                user.setTtsSpeechRate(params.ttsSpeechRate);
                // The user object is changed in memory first, and the save is done once after all
                // six setters have run.
                localDataSource.saveUser(user);
            }
            return null;
        });
    }

    public static class Params {
        private Float fontSize;
        private Integer adjustment;
        private Float lineSpacing;
        /**
         * This is a primitive boolean, so uppercase mode always has a value, unlike the five boxed
         * fields.
         */
        private boolean uppercaseMode;
        private Integer readingMode;
        private Float ttsSpeechRate;

        public Params(Float fontSize, Integer adjustment, Float lineSpacing, boolean uppercaseMode, Integer readingMode, Float ttsSpeechRate) {
            this.fontSize = fontSize;
            this.adjustment = adjustment;
            this.lineSpacing = lineSpacing;
            this.uppercaseMode = uppercaseMode;
            this.readingMode = readingMode;
            this.ttsSpeechRate = ttsSpeechRate;
        }
    }
}
