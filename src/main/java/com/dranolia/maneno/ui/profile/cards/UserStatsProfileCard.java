/*
 * Profile card listing a user's reading statistics: it supplies its title and content layout to
 * ProfileCard and fills four text views from a non-null Profile in setData.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Profile;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.text.ParseException;

public class UserStatsProfileCard extends ProfileCard {

  @BindView(R.id.lastReadingDate)
  TextView lastReadingDateTextView;

  @BindView(R.id.readingTime)
  TextView readingTimeTextView;

  @BindView(R.id.booksRead)
  TextView booksReadTextView;

  @BindView(R.id.narrationsMade)
  TextView narrationsMadeTextView;

  public UserStatsProfileCard(Context context) {
    super(context);
  }

  @Override
  protected String getTitle() {
    return getContext().getString(R.string.user_stats);
  }

  @Override
  protected int getContentLayout() {
    return R.layout.profile_card_user_stats_content;
  }

  public void setData(Profile profile) {
    try {
      // If reformatDate throws ParseException, the stack trace is printed, the date view keeps its
      // previous text, and the three counts below are still filled.
      lastReadingDateTextView.setText(ManenoUtils.reformatDate(profile.getLastReadingDate(), "yyyy-MM-dd'T'HH:mm:ss"));
    } catch (ParseException e) {
      e.printStackTrace();
    }
    // Each count is shown in its plain String.valueOf form, with no units or grouping.
    readingTimeTextView.setText(String.valueOf(profile.getAllReadingTime()));
    booksReadTextView.setText(String.valueOf(profile.getBooksRead()));
    narrationsMadeTextView.setText(String.valueOf(profile.getNarrationsMade()));
  }

}
