/*
 * Handles a narration load by hiding the loading indicator on both success and error, then, for a
 * non-null result, handing its file and clips to the presenter for playback.
 */
package com.dranolia.maneno.ui.reading.subscriber;

import com.dranolia.maneno.domain.narration.NarrationLoadResult;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.dranolia.maneno.ui.reading.base.ReadingPresenter;

public class ReadingProgressPresenter extends BaseSubscriber<NarrationLoadResult> {
    public ReadingProgressPresenter(ReadingPresenter presenter) {
        super(presenter);
    }

    @Override
    public void onNext(NarrationLoadResult result) {
        super.onNext(result);
        // The view can be detached by the time the load ends, so the indicator is hidden only when
        // a view exists.
        if (presenter.getView() != null){
            presenter.getView().hideLoading();
        }
        if (result != null) {
            ((ReadingPresenter) presenter).playNarrationFile(result.getFile(), result.getClips());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.getView() != null){
            presenter.getView().hideLoading();
        }
    }
}
