/*
 * Adds the text reading screen's TTS button, TTS indicator and ReadingBar to the parent binding.
 * It resolves them after the parent's views and clears them before the parent's on unbind. All
 * three ids must be present with these types, or binding fails with an exception that names the
 * field.
 */
package com.dranolia.maneno.ui.reading.base;

import android.view.View;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNImageButton;
import com.dranolia.maneno.ui.reading.ReadingBar;

public class BaseTextReadingActivity_ViewBinding extends BaseReadingActivity_ViewBinding {
  private BaseTextReadingActivity target;

  public BaseTextReadingActivity_ViewBinding(BaseTextReadingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ttsButton = Utils.findRequiredViewAsType(source, R.id.ttsButton, "field 'ttsButton'", MNNImageButton.class);
    target.ttsIndicator = Utils.findRequiredViewAsType(source, R.id.ttsIndicator, "field 'ttsIndicator'", MNNImageButton.class);
    target.readingBar = Utils.findRequiredViewAsType(source, R.id.readingBar, "field 'readingBar'", ReadingBar.class);
  }

  @Override
  public void unbind() {
    BaseTextReadingActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttsButton = null;
    target.ttsIndicator = null;
    target.readingBar = null;

    super.unbind();
  }
}
