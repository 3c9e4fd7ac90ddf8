/*
 * Carries a Question across a Parcel by writing its fields one by one and building a new Question
 * on read. Answers travel as AnswerParcelableWrapper entries, and TaskParcelableWrapper nests this
 * class once for each question of a task.
 */
package com.dranolia.maneno.ui.reading.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranolia.maneno.domain.model.tasks.Answer;
import com.dranolia.maneno.domain.model.tasks.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionParcelableWrapper implements Parcelable {

    private Question question;

    public QuestionParcelableWrapper(Question Question) {
        this.question = Question;
    }

    public Question getQuestion() {
        return question;
    }

    public static final Creator<QuestionParcelableWrapper> CREATOR = new Creator<QuestionParcelableWrapper>() {
        @Override
        public QuestionParcelableWrapper createFromParcel(Parcel in) {
            return new QuestionParcelableWrapper(in);
        }

        @Override
        public QuestionParcelableWrapper[] newArray(int size) {
            return new QuestionParcelableWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null id, order or type be written and read back as null. The Parcel
        // constructor reads in exactly this order, so any added field must go at the same position
        // in both.
        dest.writeValue(question.getQuestionId());
        dest.writeValue(question.getOrder());
        dest.writeValue(question.getType());
        dest.writeString(question.getQuestionText());
        List<AnswerParcelableWrapper> answers = new ArrayList<>();
        // A null answer list is written as an empty one, so a restored question always has a
        // non-null, possibly empty, list. question itself must be non-null here.
        if (question.getAnswers() != null) {
            for (Answer word : question.getAnswers()) {
                answers.add(new AnswerParcelableWrapper(word));
            }
        }
        dest.writeTypedList(answers);
    }

    private QuestionParcelableWrapper(Parcel in) {
        // A fresh Question is built, so the restored object is never the instance that was
        // written.
        question = new Question();
        question.setQuestionId((Integer) in.readValue(Integer.class.getClassLoader()));
        question.setOrder((Integer) in.readValue(Integer.class.getClassLoader()));
        question.setType((Integer) in.readValue(Integer.class.getClassLoader()));
        question.setQuestionText(in.readString());
        List<AnswerParcelableWrapper> wordParcelableWrappers = new ArrayList<>();
        in.readTypedList(wordParcelableWrappers, AnswerParcelableWrapper.CREATOR);
        List<Answer> words = new ArrayList<>();
        for (AnswerParcelableWrapper wpw : wordParcelableWrappers) {
            words.add(wpw.getAnswer());
        }
        question.setAnswers(words);
    }
}
