/*
 * Shows a user's school, class, city, country, book theme and signup date in text views bound from
 * the card's content layout. setData fills them all in one call.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.util.ManenoUtils;

import java.text.ParseException;

public class PersonalInfoProfileCard extends ProfileCard {

    @BindView(R.id.school)
    TextView schoolTextView;
    @BindView(R.id.schoolClass)
    TextView classTextView;
    @BindView(R.id.city)
    TextView cityTextView;
    @BindView(R.id.country)
    TextView countryTextView;
    @BindView(R.id.bookTheme)
    TextView bookThemeTextView;
    @BindView(R.id.readingSince)
    TextView readingSinceTextView;

    public PersonalInfoProfileCard(Context context) {
        super(context);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.personal_info);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.profile_card_personal_info_content;
    }

    public void setData(User user, String bookTheme) {
        // A null school or country leaves that view's previous text in place rather than clearing
        // it.
        if (user.getSchool() != null)
            schoolTextView.setText(user.getSchool().getName());
        classTextView.setText(user.getClassName());
        cityTextView.setText(user.getCity());
        if (user.getCountry() != null)
            countryTextView.setText(user.getCountry().getName());
        bookThemeTextView.setText(bookTheme);
        try {
            // Hands ManenoUtils.reformatDate the signup date and this pattern. On a ParseException
            // the error is logged and the reading-since view keeps its old text, while the fields
            // above are already set.
            readingSinceTextView.setText(ManenoUtils.reformatDate(user.getSignupDate(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ"));
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
