/*
 * Carries a Task across a Parcel by writing its fields in a fixed order and building a new Task on
 * read. Each question is nested through QuestionParcelableWrapper, and each answer below it
 * through AnswerParcelableWrapper.
 */
package com.dranolia.maneno.ui.reading.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranolia.maneno.domain.model.tasks.Question;
import com.dranolia.maneno.domain.model.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class TaskParcelableWrapper implements Parcelable {

    private Task task;

    public TaskParcelableWrapper(Task task) {
        this.task = task;
    }

    public Task getTask() {
        return task;
    }

    public static final Creator<TaskParcelableWrapper> CREATOR = new Creator<TaskParcelableWrapper>() {
        @Override
        public TaskParcelableWrapper createFromParcel(Parcel in) {
            return new TaskParcelableWrapper(in);
        }

        @Override
        public TaskParcelableWrapper[] newArray(int size) {
            return new TaskParcelableWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sequence: task id, type id, icon url, approved id, name, questions, equip points, stat
        // points. The Parcel constructor reads the same sequence, so a new field must be added at
        // the same position in both.
        dest.writeValue(task.getTaskId());
        dest.writeValue(task.getTypeId());
        dest.writeString(task.getIconUrl());
        dest.writeValue(task.getApprovedId());
        dest.writeString(task.getName());
        List<QuestionParcelableWrapper> questions = new ArrayList<>();
        // Null questions are written as an empty list, so a restored task always has a non-null
        // question list.
        if (task.getQuestions() != null) {
            for (Question question : task.getQuestions()) {
                questions.add(new QuestionParcelableWrapper(question));
            }
        }
        dest.writeTypedList(questions);
        dest.writeValue(task.getEquipPoints());
        dest.writeValue(task.getStatPoints());
    }

    private TaskParcelableWrapper(Parcel in) {
        task = new Task();
        // Integer values written as null by writeValue come back as null through these casts.
        task.setTaskId((Integer) in.readValue(Integer.class.getClassLoader()));
        task.setTypeId((Integer) in.readValue(Integer.class.getClassLoader()));
        task.setIconUrl(in.readString());
        task.setApprovedId((Integer) in.readValue(Integer.class.getClassLoader()));
        task.setName(in.readString());
        List<QuestionParcelableWrapper> questionParcelableWrapper = new ArrayList<>();
        in.readTypedList(questionParcelableWrapper, QuestionParcelableWrapper.CREATOR);
        List<Question> questions = new ArrayList<>();
        for (QuestionParcelableWrapper qpw: questionParcelableWrapper) {
            questions.add(qpw.getQuestion());
        }
        task.setQuestions(questions);
        task.setEquipPoints((Integer) in.readValue(Integer.class.getClassLoader()));
        task.setStatPoints((Integer) in.readValue(Integer.class.getClassLoader()));
    }
}
