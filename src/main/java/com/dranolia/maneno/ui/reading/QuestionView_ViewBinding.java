/*
 * Assigns the question view's number and text labels and its play icon from a source view, and
 * sends clicks on the icon to onPlayQuestionTextImageViewClick. unbind() nulls those fields and
 * detaches the click listener, and it throws when called a second time.
 */
package com.dranolia.maneno.ui.reading;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class QuestionView_ViewBinding implements Unbinder {
  private QuestionView target;

  /**
   * Kept only so that unbind() can detach the click listener.
   */
  private View playQuestionView;

  public QuestionView_ViewBinding(final QuestionView target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the source, naming the field in the message.
    target.questionNumberTextView = Utils.findRequiredViewAsType(source, R.id.questionNumberTextView, "field 'questionNumberTextView'", TextView.class);
    target.questionTextTextView = Utils.findRequiredViewAsType(source, R.id.questionTextTextView, "field 'questionTextTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.playQuestionTextImageView, "field 'playQuestionTextImageView' and method 'onPlayQuestionTextImageViewClick'");
    target.playQuestionTextImageView = Utils.castView(view, R.id.playQuestionTextImageView, "field 'playQuestionTextImageView'", ImageView.class);
    playQuestionView = view;
    // The debouncing listener calls doClick only for the first of several clicks that arrive
    // within the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayQuestionTextImageViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionView target = this.target;
    // target is nulled on the first call, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionNumberTextView = null;
    target.questionTextTextView = null;
    target.playQuestionTextImageView = null;

    playQuestionView.setOnClickListener(null);
    playQuestionView = null;
  }
}
