/*
 * Records a word the reader did not know in the current reading statistics of the stored session,
 * then emits all of the session's unknown words as one string. buildObservable only forwards its
 * argument to recordUnknownWord, and the work runs when ObservableHelper.fromCallable invokes the
 * callable.
 */
package com.dranolia.maneno.domain.usecase.reading;

import com.google.common.base.Joiner;
import com.dranolia.maneno.domain.model.ReadingSession;
import com.dranolia.maneno.domain.usecase.ObservableHelper;
import com.dranolia.maneno.domain.usecase.UseCase;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

public class AddUnknownWordUseCase extends UseCase<String, String> {

    @Override
    protected Observable<String> buildObservable (String value ) {
        return recordUnknownWord( value );
    }

    @Inject AddUnknownWordUseCase() {}

    protected Observable<String> recordUnknownWord(final String unknownWord) {
        return ObservableHelper.fromCallable(new ObservableHelper.ResultCallable<String>() {
            @Override
            public String call() throws Exception {
                ReadingSession session = AddUnknownWordUseCase.this.session.getSession();
                session.getCurrentReadingStatistics().addUnknownWord(unknownWord);

                List<String> unknownWords = session.getUnknownWords();
                // A null list yields an empty string; otherwise a list ["kaa", "mti"] becomes
                // "kaa,mti", with no spaces.
                return (unknownWords != null) ? Joiner.on(',').join(unknownWords) : "";
            }
        });
    }
}
