/*
 * A form view that shows and edits a person's name, birthday, school, class, country, city and
 * favourite categories. A PersonalInfo object passed to setPersonalInfo carries the stored values
 * and the lookup maps of countries, schools, cities and tags. The view copies those values into
 * its bound fields and builds one autocomplete adapter for each of the school, country and city
 * fields. When the school or city field gains focus, its list is narrowed to the country (and, for
 * schools, the city) currently typed, and picking a country, city or school keeps the other two
 * consistent. The PersonalInfo is parcelled into the saved state, so a restore refills the whole
 * form.
 */
package com.dranolia.maneno.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dranolia.maneno.R;
import com.dranolia.maneno.Styleables;
import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.model.Tag;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.signup.SortedArrayAdapter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalInfoView extends RelativeLayout {
    @BindView(R.id.nameField)
    CustomFontEditText nameField;
    @BindView(R.id.birthdayField)
    CustomFontTextView birthdayField;
    @BindView(R.id.schoolField)
    AutoCompleteTextView schoolField;
    @BindView(R.id.classField)
    CustomFontEditText classField;
    @BindView(R.id.countryField)
    AutoCompleteTextView countryField;
    @BindView(R.id.cityField)
    AutoCompleteTextView cityField;
    @BindView(R.id.favouriteCategoriesField)
    CustomFontTextView favouriteCategoriesField;

    /**
     * Holds the birthday, category priorities and lookup maps behind the form; it is null until
     * setPersonalInfo runs, and while it is null the birthday picker, category setter and adapter
     * refreshes do nothing.
     */
    private PersonalInfo personalInfo;
    /**
     * Each adapter is replaced by its refresh method, so getSchool and getCountry resolve typed
     * text only against the entries left by the most recent refresh.
     */
    private SortedArrayAdapter<Country> countryAdapter;
    private SortedArrayAdapter<School> schoolAdapter;
    private SortedArrayAdapter<String> cityAdapter;

    public PersonalInfoView(Context context) {
        this(context, null);
    }

    public PersonalInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalInfoView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.StyleableIds.PersonalInfoView);
        try {
            // Index 0 of the styleable is read as a layout resource inflated into this view; with
            // no such attribute nothing is inflated here.
            int layoutId = a.getResourceId(0, 0);
            if (layoutId != 0)
                inflate(getContext(), layoutId, this);
        } finally {
            a.recycle();
        }

        // Binding must follow inflation so the fields can be found among the inflated children.
        ButterKnife.bind(this);
    }

    /**
     * Name, class and city come from the live field text, while birthday and priorities come from
     * personalInfo, which the date picker and setCategoriesPriorities update.
     */
    public String getName() {
        return nameField == null ? null : nameField.getText().toString();
    }

    public Date getBirthday() {
        return personalInfo == null ? null : personalInfo.birthday;
    }

    public School getSchool() {
        // Typed text counts only if the current, possibly filtered, school adapter can map it back
        // to a School through findByLabel.
        return schoolField == null || schoolAdapter == null ? null : schoolAdapter.findByLabel(schoolField.getText().toString());
    }

    public String getClassName() {
        return classField == null ? null : classField.getText().toString();
    }

    public Country getCountry() {
        return countryField == null || countryAdapter == null ? null : countryAdapter.findByLabel(countryField.getText().toString());
    }

    public String getCity() {
        return cityField == null ? null : cityField.getText().toString();
    }

    public Map<Integer, Integer> getCategoriesPriorities() {
        // Returns the stored map itself, so changes by the caller also change what is parcelled on
        // save.
        return personalInfo == null ? null : personalInfo.categoriesPriorities;
    }

    @SuppressLint("UseSparseArrays")
    public void setCategoriesPriorities(Map<Integer, Integer> value) {
        if (personalInfo != null) {
            // A HashMap argument is stored as is, and any other Map is copied into a new HashMap
            // because PersonalInfo keeps HashMap fields for parcelling.
            personalInfo.categoriesPriorities = value instanceof HashMap ? (HashMap<Integer, Integer>) value : new HashMap<>(value);
            if (favouriteCategoriesField != null)
                favouriteCategoriesField.setText(ManenoUtils.scoresToTagNames(personalInfo.categoriesPriorities, personalInfo.tags));
        }
    }

    public CustomFontEditText getNameField() {
        return nameField;
    }

    public CustomFontTextView getBirthdayField() {
        return birthdayField;
    }

    public AutoCompleteTextView getSchoolField() {
        return schoolField;
    }

    public CustomFontEditText getClassField() {
        return classField;
    }

    public AutoCompleteTextView getCountryField() {
        return countryField;
    }

    public AutoCompleteTextView getCityField() {
        return cityField;
    }

    public CustomFontTextView getFavouriteCategoriesField() {
        return favouriteCategoriesField;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Wrapping the parent's state next to personalInfo lets onRestoreInstanceState split them
        // apart again under the same two keys.
        bundle.putParcelable("STATE_SUPER", super.onSaveInstanceState());
        bundle.putParcelable("STATE_PERSONAL_INFO", personalInfo);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            PersonalInfo info = bundle.getParcelable("STATE_PERSONAL_INFO");
            // A missing entry leaves the form as it is; otherwise setPersonalInfo refills every
            // field and rebuilds the adapters.
            if (info != null)
                setPersonalInfo(info);
            // The parent must receive its own saved state, not the wrapping Bundle.
            state = bundle.getParcelable("STATE_SUPER");
        }
        // A state that is not a Bundle is passed to the parent unchanged.
        super.onRestoreInstanceState(state);
    }

    /**
     * The argument must be non-null, since its fields are read straight away; the school and
     * country names are shown only when their ids are found in the lookup maps.
     */
    public void setPersonalInfo(PersonalInfo data) {
        personalInfo = data;
        if (nameField != null)
            nameField.setText(personalInfo.name);
        if (birthdayField != null && personalInfo.birthday != null)
            birthdayField.setText(ManenoUtils.getShortDateFormat().format(personalInfo.birthday));
        if (schoolField != null && personalInfo.schools != null && personalInfo.schoolId != null && personalInfo.schools.get(personalInfo.schoolId) != null)
            schoolField.setText(personalInfo.schools.get(personalInfo.schoolId).getName());
        if (classField != null)
            classField.setText(personalInfo.className);
        if (countryField != null && personalInfo.countries != null && personalInfo.countryId != null && personalInfo.countries.get(personalInfo.countryId) != null)
            countryField.setText(personalInfo.countries.get(personalInfo.countryId).getName());
        if (cityField != null)
            cityField.setText(personalInfo.city);
        if (favouriteCategoriesField != null && personalInfo.categoriesPriorities != null)
            favouriteCategoriesField.setText(ManenoUtils.scoresToTagNames(personalInfo.categoriesPriorities, personalInfo.tags));

        // Adapters are rebuilt last, with the stored country and city as the school filter, so the
        // dropdowns match the values just written.
        refreshSchoolAdapter(personalInfo.countryId, personalInfo.city);
        refreshCountryAdapter();
        refreshCityAdapter(personalInfo.countryId);
    }

    /**
     * Rebuilds the school dropdown from personalInfo.schools, filtered by country and city, where
     * a null argument means no filter on that dimension.
     */
    private void refreshSchoolAdapter(Integer countryId, String city) {
        if (schoolField != null && personalInfo != null && personalInfo.schools != null) {
            List<School> filteredSchools;
            if (countryId == null && city == null) {
                filteredSchools = new ArrayList<>(personalInfo.schools.values());
            } else {
                filteredSchools = new ArrayList<>();
                // keep only schools matching the given country and city
                for (School school : personalInfo.schools.values()) {
                    // For example, countryId 5 with a null city keeps every school whose country
                    // id is 5, whatever its city.
                    if ((countryId == null || countryId.equals(school.getCountryId())) && (city == null || city.equals(school.getCity())))
                        filteredSchools.add(school);
                }
            }
            // A new adapter replaces the old one, so getSchool and the country and city listeners
            // afterwards look schools up only among the filtered list.
            schoolAdapter = new SortedArrayAdapter<>(getContext(), R.layout.item_autocomplete_dropdown, R.id.name, filteredSchools);
            schoolField.setAdapter(schoolAdapter);
            // Picking a school fills country and city from that school; a country id missing from
            // the map clears the country text.
            schoolField.setOnItemClickListener((parent, view, position, id) -> {
                School school = schoolAdapter.getItem(position);
                Country country = null;
                if (school != null && personalInfo.countries != null)
                    country = personalInfo.countries.get(school.getCountryId());
                if (countryField != null)
                    countryField.setText(country == null ? null : country.getName());
                if (cityField != null)
                    cityField.setText(school == null ? null : school.getCity());
            });
        }
    }

    private void refreshCountryAdapter() {
        if (countryField != null && personalInfo != null && personalInfo.countries != null) {
            // Countries are never filtered, so this adapter always offers the full map.
            countryAdapter = new SortedArrayAdapter<>(getContext(), R.layout.item_autocomplete_dropdown, R.id.name, new ArrayList<>(personalInfo.countries.values()));
            countryField.setAdapter(countryAdapter);
            // Picking a country checks the school currently typed, if it resolves, against the new
            // country.
            countryField.setOnItemClickListener((parent, view, position, id) -> {
                School selectedSchool = null;
                if (schoolField != null && schoolAdapter != null)
                    selectedSchool = schoolAdapter.findByLabel(schoolField.getText().toString());

                // clear the school when it lies in another country
                Country selectedCountry = countryAdapter.getItem(position);
                // The school is kept when either side has no country id; only a known mismatch
                // clears it.
                if (selectedCountry != null && selectedSchool != null && selectedCountry.getCountryId() != null && !selectedCountry.getCountryId().equals(selectedSchool.getCountryId()))
                    schoolField.setText("");
            });
        }
    }

    /**
     * Rebuilds the city dropdown: every city list concatenated when no country is given, an empty
     * list for a country with no entry, otherwise that country's list.
     */
    private void refreshCityAdapter(Integer countryId) {
        if (cityField != null && personalInfo != null && personalInfo.citiesByCountry != null) {
            List<String> cities;
            if (countryId == null) {
                cities = new ArrayList<>();
                // Lists are appended in map order, so a city name listed under two countries
                // appears twice.
                for (List<String> v : personalInfo.citiesByCountry.values()) {
                    cities.addAll(v);
                }
            } else if (personalInfo.citiesByCountry.get(countryId) == null) {
                cities = new ArrayList<>(0);
            } else {
                cities = personalInfo.citiesByCountry.get(countryId);
            }
            cityAdapter = new SortedArrayAdapter<>(getContext(), R.layout.item_autocomplete_dropdown, R.id.name, cities);
            cityField.setAdapter(cityAdapter);
            cityField.setOnItemClickListener((parent, view, position, id) -> {
                School selectedSchool = null;
                if (schoolField != null && schoolAdapter != null)
                    selectedSchool = schoolAdapter.findByLabel(schoolField.getText().toString());

                // clear the school when it lies in another city
                String selectedCity = cityAdapter.getItem(position);
                // A school with a null city is cleared by any selected city, since equals then
                // returns false.
                if (selectedCity != null && selectedSchool != null && !selectedCity.equals(selectedSchool.getCity()))
                    schoolField.setText("");

            });
        }
    }

    @OnFocusChange(R.id.schoolField)
    public void onSchoolFieldFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Country and city are resolved through their adapters, so text that matches no entry
            // counts as null and lifts that filter; for example, a known country with an unknown
            // city filters schools by country only.
            Country country = countryField == null || countryAdapter == null ? null : countryAdapter.findByLabel(countryField.getText().toString());
            String city = cityField == null || cityAdapter == null ? null : cityAdapter.findByLabel(cityField.getText().toString());
            refreshSchoolAdapter(country == null ? null : country.getCountryId(), city);
        }
    }

    @OnFocusChange(R.id.cityField)
    public void onCityFieldFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            Country country = countryField == null || countryAdapter == null ? null : countryAdapter.findByLabel(countryField.getText().toString());
            // Gaining focus narrows the city list to the country currently typed, or shows every
            // city when that text does not resolve.
            refreshCityAdapter(country == null ? null : country.getCountryId());
        }
    }

    @OnClick(R.id.birthdayField)
    public void onBirthdayFieldClicked(final TextView view) {
        // The picker needs an Activity context for its fragment manager and a personalInfo to
        // write the chosen date into.
        if (personalInfo != null && getContext() instanceof Activity) {
            // The dialog opens on the stored birthday, or on today when none is set.
            final Calendar calendar = Calendar.getInstance();
            if (personalInfo.birthday != null)
                calendar.setTime(personalInfo.birthday);

            DatePickerDialog dialog = DatePickerDialog.newInstance(
                    (dialog1, year, month, day) -> {
                        Calendar cal = Calendar.getInstance();
                        // The picked date is stored with hour, minute and second set to zero, and
                        // the callback's month is used as the zero-based Calendar month.
                        cal.set(year, month, day, 0, 0, 0);
                        personalInfo.birthday = cal.getTime();
                        view.setText(ManenoUtils.getShortDateFormat().format(personalInfo.birthday));
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            dialog.setAccentColor(ContextCompat.getColor(getContext(), R.color.greenBackground));
            dialog.show(((Activity) getContext()).getFragmentManager(), "DatePickerDialog");
            dialog.dismissOnPause(true);
        }
    }

    /**
     * Parcelable carrier of the form's values and lookup maps, built through PersonalInfoBuilder;
     * writeToParcel and the Parcel constructor must keep the same field order.
     */
    public static class PersonalInfo implements Parcelable {
        private String name;
        private Date birthday;
        private Integer schoolId;
        private String className;
        private Integer countryId;
        private String city;
        private HashMap<Integer, Country> countries;
        private HashMap<Integer, School> schools;
        private HashMap<Integer, List<String>> citiesByCountry;
        private HashMap<Integer, Tag> tags;
        private HashMap<Integer, Integer> categoriesPriorities;

        private PersonalInfo(PersonalInfoBuilder builder) {
            name = builder.name;
            birthday = builder.birthday;
            schoolId = builder.schoolId;
            className = builder.className;
            countryId = builder.countryId;
            city = builder.city;
            countries = builder.countries;
            schools = builder.schools;
            citiesByCountry = builder.citiesByCountry;
            tags = builder.tags;
            categoriesPriorities = builder.categoriesPriorities;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            // -1 marks a missing birthday, and the Parcel constructor turns it back into null.
            dest.writeLong(this.birthday != null ? this.birthday.getTime() : -1);
            dest.writeValue(this.schoolId);
            dest.writeString(this.className);
            dest.writeValue(this.countryId);
            dest.writeString(this.city);
            // The maps are written through Java serialization, so their keys and values must be
            // serializable for the write to succeed.
            dest.writeSerializable(this.countries);
            dest.writeSerializable(this.schools);
            dest.writeSerializable(this.citiesByCountry);
            dest.writeSerializable(this.tags);
            dest.writeSerializable(this.categoriesPriorities);
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them; any change to one side must
         * be mirrored on the other.
         */
        PersonalInfo(Parcel in) {
            this.name = in.readString();
            long tmpBirthday = in.readLong();
            this.birthday = tmpBirthday == -1 ? null : new Date(tmpBirthday);
            this.schoolId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.className = in.readString();
            this.countryId = (Integer) in.readValue(Integer.class.getClassLoader());
            this.city = in.readString();
            this.countries = (HashMap<Integer, Country>) in.readSerializable();
            this.schools = (HashMap<Integer, School>) in.readSerializable();
            this.citiesByCountry = (HashMap<Integer, List<String>>) in.readSerializable();
            this.tags = (HashMap<Integer, Tag>) in.readSerializable();
            this.categoriesPriorities = (HashMap<Integer, Integer>) in.readSerializable();
        }

        public static final Creator<PersonalInfo> CREATOR = new Creator<PersonalInfo>() {
            @Override
            public PersonalInfo createFromParcel(Parcel source) {
                return new PersonalInfo(source);
            }

            @Override
            public PersonalInfo[] newArray(int size) {
                return new PersonalInfo[size];
            }
        };

        /**
         * Collects values through chained setters; any value not set stays null in the built
         * PersonalInfo.
         */
        public static class PersonalInfoBuilder {
            private String name;
            private Date birthday;
            private Integer schoolId;
            private String className;
            private Integer countryId;
            private String city;
            private HashMap<Integer, Country> countries;
            private HashMap<Integer, School> schools;
            private HashMap<Integer, List<String>> citiesByCountry;
            private HashMap<Integer, Tag> tags;
            private HashMap<Integer, Integer> categoriesPriorities;

            public PersonalInfoBuilder setName(String name) {
                this.name = name;
                return this;
            }

            public PersonalInfoBuilder setBirthday(Date birthday) {
                this.birthday = birthday;
                return this;
            }

            public PersonalInfoBuilder setSchoolId(Integer schoolId) {
                this.schoolId = schoolId;
                return this;
            }

            public PersonalInfoBuilder setClassName(String className) {
                this.className = className;
                return this;
            }

            public PersonalInfoBuilder setCountryId(Integer countryId) {
                this.countryId = countryId;
                return this;
            }

            public PersonalInfoBuilder setCity(String city) {
                this.city = city;
                return this;
            }

            @SuppressLint("UseSparseArrays")
            public PersonalInfoBuilder setCountries(Map<Integer, Country> countries) {
                // A HashMap or null is kept as given without copying, and other Map types are
                // copied into a new HashMap; the four map setters below follow the same rule.
                this.countries = countries instanceof HashMap || countries == null ? (HashMap<Integer, Country>) countries : new HashMap<>(countries);
                return this;
            }

            @SuppressLint("UseSparseArrays")
            public PersonalInfoBuilder setSchools(Map<Integer, School> schools) {
                this.schools = schools instanceof HashMap || schools == null ? (HashMap<Integer, School>) schools : new HashMap<>(schools);
                return this;
            }

            @SuppressLint("UseSparseArrays")
            public PersonalInfoBuilder setCitiesByCountry(Map<Integer, List<String>> citiesByCountry) {
                this.citiesByCountry = citiesByCountry instanceof HashMap ||  citiesByCountry == null ? (HashMap<Integer, List<String>>) citiesByCountry : new HashMap<>(citiesByCountry);
                return this;
            }

            @SuppressLint("UseSparseArrays")
            public PersonalInfoBuilder setTags(Map<Integer, Tag> tags) {
                this.tags = tags instanceof HashMap ? (HashMap<Integer, Tag>) tags : tags == null ? null : new HashMap<>(tags);
                return this;
            }

            @SuppressLint("UseSparseArrays")
            public PersonalInfoBuilder setCategoriesPriorities(Map<Integer, Integer> categoriesPriorities) {
                this.categoriesPriorities = categoriesPriorities instanceof HashMap ? (HashMap<Integer, Integer>) categoriesPriorities : categoriesPriorities == null ? null : new HashMap<>(categoriesPriorities);
                return this;
            }

            public PersonalInfo build() {
                return new PersonalInfo(this);
            }
        }
    }
}
