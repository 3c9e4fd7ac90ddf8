/*
 * Carries an Answer across a Parcel by writing its id, order, answer flag and text, then building
 * a new Answer from those values read back in the same order.
 */
package com.dranolia.maneno.ui.reading.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranolia.maneno.domain.model.tasks.Answer;

public class AnswerParcelableWrapper implements Parcelable {
    Answer answer;
    public AnswerParcelableWrapper(Answer answer){
        this.answer = answer;
    }

    public Answer getAnswer(){
        return answer;
    }

    private AnswerParcelableWrapper(Parcel input){
        answer = new Answer();
        // Reads must follow the write order in writeToParcel exactly; readValue and writeValue
        // carry a null id or order through as null.
        answer.setAnswerId((Integer) input.readValue(Integer.class.getClassLoader()));
        answer.setOrder((Integer) input.readValue(Integer.class.getClassLoader()));
        answer.setAnswer(input.readByte() != 0);
        answer.setAnswerText(input.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(answer.getAnswerId());
        dest.writeValue(answer.getOrder());
        // The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        dest.writeByte((byte) (answer.getAnswer() ? 1 : 0));
        dest.writeString(answer.getAnswerText());
    }

    public static final Creator<AnswerParcelableWrapper> CREATOR = new Creator<AnswerParcelableWrapper>(){
        public AnswerParcelableWrapper createFromParcel(Parcel in){
            return new AnswerParcelableWrapper(in);
        }

        @Override
        public AnswerParcelableWrapper[] newArray(int size) {
            return new AnswerParcelableWrapper[size];
        }
    };
}
