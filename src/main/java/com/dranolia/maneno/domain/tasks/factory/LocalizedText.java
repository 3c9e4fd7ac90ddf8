/*
 * Fetches a localized title or description from the remote source. The language comes from the
 * current user when one is set, and otherwise from the caller's Params. Params carries the text
 * type and an optional fallback language id.
 */
package com.dranolia.maneno.domain.tasks.factory;

import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import javax.inject.Inject;

import rx.Observable;

public class LocalizedText extends UseCase<LocalizedText.Params, String> {
    @Inject
    LocalizedText() {}

    @Override protected Observable<String> buildObservable(Params parameter) {
        return ObservableHelper.fromCallable(() -> {
                                if (parameter != null) {
                                     User user = localDataSource.getCurrentUser();
                                     // The user's language takes precedence. The Params value is
                                     // used only when there is no current user or the user has no
                                     // language id.
                                     Integer languageId = user != null ? user.getLanguageId() : null;
                                    if (languageId == null) {
                                        languageId = parameter.languageId;
                                    }

                                    // type 1 is the title, type 2 the description
                                    switch (parameter.type) {
                                        case 1:
                                            return remoteSource.getTitle(languageId);
                                        case 2:
                                            return remoteSource.getDescription(languageId);
                                    }
                                }

                                return null;
                            });
    }

    public static class Params {
        private final int type;
        private final Integer languageId;

        /**
         * Leaves languageId null, so the language comes only from the current user.
         */
        public Params(int type) {
            this(type, null);
        }

        public Params(int type, Integer languageId) {
            this.type = type;
            this.languageId = languageId;
        }
    }
}
