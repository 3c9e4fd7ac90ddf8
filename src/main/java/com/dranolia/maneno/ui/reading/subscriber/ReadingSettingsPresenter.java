/*
 * Dispatches book load results to the presenter. A result carrying neither book info nor progress
 * is treated as a settings result. Progress and book info are handled independently, so one result
 * may deliver both. On error, loading is hidden.
 */
package com.dranolia.maneno.ui.reading.subscriber;

import com.dranolia.maneno.domain.usecase2.BookLoadUseCase;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.reading.ReadingPresenter;

public class ReadingSettingsPresenter extends BaseSubscriber<BookLoadUseCase.LoadResult> {
    public ReadingSettingsPresenter(ReadingPresenter present) {
        super(present);
    }

    @Override
    public void onNext(BookLoadUseCase.LoadResult result) {
        super.onNext(result);
        if (result != null) {
            // Settings are applied only when both other parts are absent, so a result with
            // progress never reapplies font or mode settings.
            if (result.getBookInfo() == null && result.getProgress() == null) {
                ((ReadingPresenter) presenter).applySettings(result.getMessage(), result.getFontSize(), result.getAdjustment(), result.getLineSpacing(), result.getReadingMode(), result.getTtsSpeechRate());
            }

            if (result.getProgress() != null) {
                ((ReadingPresenter) presenter).setPageProgress(result.getProgress());
            }

            if (result.getBookInfo() != null) {
                ((ReadingPresenter) presenter).onBookInfoLoaded(result.getBookInfo(), result.getWordMap());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ((ReadingPresenter) presenter).hideLoading();
    }
}
