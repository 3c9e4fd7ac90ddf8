/*
 * ButterKnife binding for DictionaryWordDialog: the constructor finds each bound view in source,
 * stores it on the dialog and attaches click listeners that call the dialog's handler methods, and
 * unbind reverses both steps. The four clickable views are also held here, so unbind can still
 * detach their listeners after it has cleared the dialog's fields.
 */
package com.dranolia.maneno.ui.reading;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNButton;
import com.dranolia.maneno.ui.common.MNNSpeechBubbleTailView;

public class DictionaryWordDialog_ViewBinding implements Unbinder {
  private DictionaryWordDialog target;

  /**
   * The binding keeps its own references because the dialog reaches the three breakdown buttons
   * only through wordButtons, which unbind clears.
   */
  private View playWordView;

  private View syllablesView;

  private View phonemesView;

  private View morphemesView;

  public DictionaryWordDialog_ViewBinding(final DictionaryWordDialog target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    target.bubbleLayout = Utils.findRequiredView(source, R.id.bubbleLayout, "field 'bubbleLayout'");
    target.bubbleTail = Utils.findRequiredViewAsType(source, R.id.bubbleTail, "field 'bubbleTail'", MNNSpeechBubbleTailView.class);
    target.wordTextView = Utils.findRequiredViewAsType(source, R.id.word, "field 'wordTextView'", TextView.class);
    target.exampleTextView = Utils.findRequiredViewAsType(source, R.id.example, "field 'exampleTextView'", TextView.class);
    // The play view serves both as the playWord field and as the trigger for the playWord method,
    // so one lookup feeds both, and the cast checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.playWord, "field 'playWord' and method 'playWord'");
    target.playWord = Utils.castView(view, R.id.playWord, "field 'playWord'", ImageView.class);
    playWordView = view;
    // DebouncingOnClickListener debounces repeated clicks across these listeners before calling
    // the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.syllables, "method 'onSyllablesClick'");
    syllablesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to MNNButton so the handler can mark that button
        // selected; a view of another type makes it throw.
        target.onSyllablesClick(Utils.castParam(v, "doClick", 0, "onSyllablesClick", 0, MNNButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.phonemes, "method 'onPhonemesClick'");
    phonemesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhonemesClick(Utils.castParam(v, "doClick", 0, "onPhonemesClick", 0, MNNButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.morphemes, "method 'onMorphemesClick'");
    morphemesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMorphemesClick(Utils.castParam(v, "doClick", 0, "onMorphemesClick", 0, MNNButton.class));
      }
    });
    // The list order matches the ids in the @BindViews annotation: syllables, phonemes, morphemes.
    // These are the same three views that are wired to click handlers above.
    target.wordButtons = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.syllables, "field 'wordButtons'", MNNButton.class), 
        Utils.findRequiredViewAsType(source, R.id.phonemes, "field 'wordButtons'", MNNButton.class), 
        Utils.findRequiredViewAsType(source, R.id.morphemes, "field 'wordButtons'", MNNButton.class));
  }

  @Override
  public void unbind() {
    DictionaryWordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so the field and listener cleanup below runs at most once.
    this.target = null;

    target.rootLayout = null;
    target.bubbleLayout = null;
    target.bubbleTail = null;
    target.wordTextView = null;
    target.exampleTextView = null;
    target.playWord = null;
    target.wordButtons = null;

    // Removing the listeners keeps a late click from reaching a dialog whose fields are already
    // null.
    playWordView.setOnClickListener(null);
    playWordView = null;
    syllablesView.setOnClickListener(null);
    syllablesView = null;
    phonemesView.setOnClickListener(null);
    phonemesView = null;
    morphemesView.setOnClickListener(null);
    morphemesView = null;
  }
}
