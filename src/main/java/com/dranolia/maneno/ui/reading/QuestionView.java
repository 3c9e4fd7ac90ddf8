/*
 * Builds the view for one quiz question, choosing its layout by question type. Choice questions
 * that have answers get a list of checkboxes, one per answer, with the answer id stored as each
 * box's tag; free-text questions get an edit field. Checkbox callbacks keep selectedAnswerId
 * current, and getUserAnswer packs either that id or the typed text with the question id. Tapping
 * the play icon passes the question to the listener.
 */
package com.dranolia.maneno.ui.reading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.tasks.Answer;
import com.dranolia.maneno.domain.model.tasks.Question;
import com.dranolia.maneno.domain.model.tasks.UserAnswer;
import com.dranolia.maneno.domain.util.Constants;
import com.dranolia.maneno.ui.common.CustomFontEditText;
import com.dranolia.maneno.ui.common.MNNCheckBox;

import java.util.ArrayList;
import java.util.List;

public class QuestionView extends LinearLayout implements MNNCheckBox.CheckChangedListener {
	private Question question;
	/**
	 * Holds one id at most, even for multiple choice; any uncheck resets it to null.
	 */
	private Integer selectedAnswerId;
	private List<MNNCheckBox> answerCheckBoxes;

	private PlayQuestionListener playListener;

	@BindView(R.id.questionNumberTextView)
	TextView questionNumberTextView;

	@BindView(R.id.questionTextTextView)
	TextView questionTextTextView;

	@BindView(R.id.playQuestionTextImageView)
	ImageView playQuestionTextImageView;

	CustomFontEditText answerEditText;

	ViewGroup answersLayout;

	public QuestionView(Context context, Question question) {
		super(context);

		this.question = question;

		// Only the layout inflated here holds answersLayout or answerEditText, so only the
		// matching branch sets either field.
		if (question.getAnswers() != null && (Constants.QuestionType.SINGLE_CHOICE.equals(question.getType()) ||
				Constants.QuestionType.MULTIPLE_CHOICE.equals(question.getType()))) {
			inflate(context, R.layout.dialog_fragment_quiz_question, this);
			answersLayout = (ViewGroup) findViewById(R.id.answersLayout);
		} else if (Constants.QuestionType.FREE_TEXT.equals(question.getType())) {
			inflate(context, R.layout.dialog_fragment_quiz_question_free_text, this);
			answerEditText = (CustomFontEditText) findViewById(R.id.answerEditText);
		}

		// Binding has to follow inflate, because the bound views live inside the inflated layout.
		ButterKnife.bind(this);

		questionNumberTextView.setText(getContext().getString(R.string.question, question.getOrder()));
		questionTextTextView.setText(question.getQuestionText());
		playQuestionTextImageView.setClickable(true);

		if (question.getAnswers() != null && (Constants.QuestionType.SINGLE_CHOICE.equals(question.getType()) ||
				Constants.QuestionType.MULTIPLE_CHOICE.equals(question.getType()))) {
			final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			answerCheckBoxes = new ArrayList<>();
			for (Answer a : question.getAnswers()) {
				final View item = inflater.inflate(R.layout.dialog_fragment_quiz_answer, answersLayout, false);
				final MNNCheckBox cb = (MNNCheckBox) item.findViewById(R.id.answerCheckbox);
				cb.setText(a.getAnswerText());
				// The answer id is kept as the tag; onChecked casts it back to Integer.
				cb.setTag(a.getAnswerId());
				cb.setOnCheckChangedListener(this);
				answerCheckBoxes.add(cb);
				answersLayout.addView(cb);
			}
		}
	}

	@Override
	public void onChecked(MNNCheckBox buttonView) {
		selectedAnswerId = (Integer) buttonView.getTag();

		// single choice questions allow only one checked answer
		if (Constants.QuestionType.SINGLE_CHOICE.equals(question.getType())) {
			// Example: with answers 4, 7 and 9, checking 7 sets 4 and 9 unchecked.
			for (MNNCheckBox cb : answerCheckBoxes) {
				if (!cb.getTag().equals(buttonView.getTag())) {
					cb.setChecked(false);
				}
			}
		}
	}

	@Override
	public void onUnchecked(MNNCheckBox buttonView) {
		// Clears the selection even when the box being unchecked is not the selected one.
		selectedAnswerId = null;
	}

	public UserAnswer getUserAnswer() {
		if (Constants.QuestionType.FREE_TEXT.equals(question.getType())) {
			return new UserAnswer(question.getQuestionId(), answerEditText.getText().toString());
		}

		// For choice questions the id may be null when nothing is checked.
		return new UserAnswer(question.getQuestionId(), selectedAnswerId);
	}

	@OnClick(R.id.playQuestionTextImageView)
	void onPlayQuestionTextImageViewClick() {
		if (playListener != null) {
			playListener.onPlayQuestion(question);
		}
	}

	public void setOnPlayQuestionListener(PlayQuestionListener listener) {
		this.playListener = listener;
	}

	interface PlayQuestionListener {
		void onPlayQuestion(Question question);
	}
}
