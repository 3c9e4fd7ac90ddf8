/*
 * Connects a PersonalInfoView to the views in its layout, finding each field by id, assigning it
 * to the view's package-visible fields and registering click and focus handlers. Birthday, school
 * and city are looked up as required views, while name, class, country and favourite categories
 * are optional and may stay null, which is why PersonalInfoView null-checks them. unbind reverses
 * this once, detaching the listeners and clearing every field.
 */
package com.dranolia.maneno.ui.common;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class PersonalInfoView_ViewBinding implements Unbinder {
    private PersonalInfoView targetView;

    /**
     * The three views that received listeners are kept so unbind can detach those listeners.
     */
    private View birthdayView;
    private View schoolView;
    private View cityView;

    public PersonalInfoView_ViewBinding(PersonalInfoView target, View source) {
        targetView = target;

        target.nameField = Utils.findOptionalViewAsType(source, R.id.nameField, "field 'nameField'", CustomFontEditText.class);
        // Required lookups fail when the id is absent, so the layout must contain the birthday,
        // school and city fields.
        View birthdayFieldView = Utils.findRequiredView(source, R.id.birthdayField, "method 'onBirthdayFieldClicked'");
        target.birthdayField = Utils.castView(birthdayFieldView, R.id.birthdayField, "field 'birthdayField'", CustomFontTextView.class);
        birthdayView = birthdayFieldView;
        // Clicks are debounced before reaching onBirthdayFieldClicked, with the clicked view cast
        // to TextView.
        birthdayFieldView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBirthdayFieldClicked(Utils.castParam(p0, "doClick", 0, "onBirthdayFieldClicked", 0, TextView.class));
            }
        });
        View schoolFieldView = Utils.findRequiredView(source, R.id.schoolField, "method 'onSchoolFieldFocusChanged'");
        target.schoolField = Utils.castView(schoolFieldView, R.id.schoolField, "field 'schoolField'", AutoCompleteTextView.class);
        schoolView = schoolFieldView;
        schoolFieldView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onSchoolFieldFocusChanged(hasFocus);
            }
        });
        target.classField = Utils.findOptionalViewAsType(source, R.id.classField, "field 'classField'", CustomFontEditText.class);
        target.countryField = Utils.findOptionalViewAsType(source, R.id.countryField, "field 'countryField'", AutoCompleteTextView.class);
        View cityFieldView = Utils.findRequiredView(source, R.id.cityField, "method 'onCityFieldFocusChanged'");
        target.cityField = Utils.castView(cityFieldView, R.id.cityField, "field 'cityField'", AutoCompleteTextView.class);
        cityView = cityFieldView;
        cityFieldView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onCityFieldFocusChanged(hasFocus);
            }
        });
        target.favouriteCategoriesField = Utils.findOptionalViewAsType(source, R.id.favouriteCategoriesField, "field 'favouriteCategoriesField'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        PersonalInfoView target = targetView;
        // targetView doubles as a flag, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        targetView = null;

        target.nameField = null;
        target.birthdayField = null;
        target.schoolField = null;
        target.classField = null;
        target.countryField = null;
        target.cityField = null;
        target.favouriteCategoriesField = null;

        // Listeners are detached so the views no longer call back into the unbound target.
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        schoolView.setOnFocusChangeListener(null);
        schoolView = null;
        cityView.setOnFocusChangeListener(null);
        cityView = null;
    }
}
