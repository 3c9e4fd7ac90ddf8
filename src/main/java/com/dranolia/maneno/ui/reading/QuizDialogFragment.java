/*
 * Shows a full-screen dialog that lists a task's questions, one QuestionView per question in
 * question order, and submits the collected answers to the hosting reading activity. newInstance
 * puts the task and language id into the fragment arguments, onCreate reads them back, and
 * onCreateView binds the views, builds the question views and fetches the activity's speech
 * synthesizer. Each question view reports play requests back to onPlayQuestion, which speaks the
 * question and its answers in the language's locale or shows a single error dialog when speech is
 * unavailable. Speech is stopped whenever the dialog pauses.
 */
package com.dranolia.maneno.ui.reading;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.tasks.Answer;
import com.dranolia.maneno.domain.model.tasks.Question;
import com.dranolia.maneno.domain.model.tasks.Task;
import com.dranolia.maneno.domain.model.tasks.UserAnswer;
import com.dranolia.maneno.domain.util.Constants;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.base.BaseActivity;
import com.dranolia.maneno.ui.common.MNNDialogFragment;
import com.dranolia.maneno.ui.common.TtsErrorDialogs;
import com.dranolia.maneno.ui.reading.base.BaseReadingActivity;
import com.dranolia.maneno.ui.reading.model.TaskParcelableWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuizDialogFragment extends DialogFragment implements QuestionView.PlayQuestionListener {

    @BindView(R.id.taskTitle)
    TextView taskTitle;
    @BindView(R.id.questionsLayout)
    ViewGroup questionsLayout;
    @BindView(R.id.activityIndicator)
    ProgressBar activityIndicator;

    private Task task;
    private Integer languageId;
    /**
     * Filled in the same order as the sorted questions, so the submitted answers follow that
     * order; it stays empty when there is no task or no questions.
     */
    private List<QuestionView> questionViews = new ArrayList<>();
    private Unbinder unbinder;
    private SpeechSynthesizer narrator;
    private MNNDialogFragment errorDialog;

    /**
     * The task travels wrapped in a TaskParcelableWrapper, and the language id is stored only when
     * it is non-null.
     */
    public static QuizDialogFragment newInstance(Task task, Integer languageId) {
        QuizDialogFragment fragment = new QuizDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("PARAM_TASK", new TaskParcelableWrapper(task));
        if (languageId != null) {
            arguments.putInt("PARAM_LANGUAGE_ID", languageId);
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        TaskParcelableWrapper taskParcelable = getArguments().getParcelable("PARAM_TASK");
        if (taskParcelable != null) {
            task = taskParcelable.getTask();
        }
        // Bundle.getInt returns 0 for a missing key, so a null language id passed to newInstance
        // arrives here as 0.
        languageId = getArguments().getInt("PARAM_LANGUAGE_ID");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (narrator != null) {
            narrator.stop();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_fragment_quiz, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        setupQuestions();

        // The host activity must be a BaseActivity, or this cast throws; the synthesizer is
        // fetched after the question views are built.
        narrator = ((BaseActivity) getActivity()).getSpeechSynthesizer();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void setupQuestions() {
        // With no task or no questions, nothing is added and questionViews stays empty.
        if (task != null && task.getQuestions() != null) {
            taskTitle.setText(task.getName());
            questionViews = new ArrayList<>();
            // Sorts the task's own list in place, so the views are added in question order. A null
            // order on either question counts as equal to anything.
            Collections.sort(task.getQuestions(), (q1, q2) -> {
                if (q1.getOrder() != null && q2.getOrder() != null) {
                    return q1.getOrder().compareTo(q2.getOrder());
                } else {
                    return 0;
                }
            });
            for (Question question : task.getQuestions()) {
                QuestionView questionView = new QuestionView(getContext(), question);
                questionView.setOnPlayQuestionListener(this);
                questionViews.add(questionView);
                questionsLayout.addView(questionView);
            }
        }
    }

    @OnClick(R.id.cancelButton)
    void onCancelButtonClick() {
        dismiss();
    }

    @OnClick(R.id.submitButton)
    void onSubmitButtonClick() {
        // Collects one answer per question view, in display order, and hands the list to the host,
        // which must be a BaseReadingActivity.
        List<UserAnswer> userAnswers = new ArrayList<>();
        for (QuestionView questionView : questionViews) {
            userAnswers.add(questionView.getUserAnswer());
        }
        ((BaseReadingActivity)getActivity()).submitAnswers(userAnswers);
    }

    public void showProgress() {
        activityIndicator.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // INVISIBLE rather than GONE, so the indicator keeps its space in the layout.
        activityIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPlayQuestion(Question question) {
        if (question != null) {
            if (narrator == null || !narrator.isGoogleEngineAvailable()) {
                // errorDialog is non-null only while a dialog is showing, and its dismiss callback
                // clears it, so repeated play taps never stack dialogs.
                if (errorDialog == null) {
                    errorDialog = TtsErrorDialogs.createTtsErrorDialog(getActivity(), new MNNDialogFragment.DismissListener() {
                        @Override
                        public void onDismissed() {
                            errorDialog = null;
                        }
                    });
                    errorDialog.show(getFragmentManager(), "ErrorDialog");
                }
            } else {
                // Builds one spoken string from the formatted question header, the question text
                // and each answer text, making sure each piece ends with a period before the next
                // is appended. Example: question text "Who ran" with answers "Ana" and "Ben."
                // gives header + ".Who ran.Ana.Ben."
                String questionText = getContext().getString(R.string.question, question.getOrder()) + ".";
                questionText += question.getQuestionText();
                if (!questionText.endsWith(".")) {
                    questionText += ".";
                }
                if (question.getAnswers() != null) {
                    for (Answer answer : question.getAnswers()) {
                        questionText += answer.getAnswerText();
                        if (!questionText.endsWith(".")) {
                            questionText += ".";
                        }
                    }
                }
                // The stored language id, possibly 0, is turned into the speech locale by
                // Constants.toLocale.
                narrator.speak(questionText, Constants.toLocale(languageId));
            }
        }
    }
}
