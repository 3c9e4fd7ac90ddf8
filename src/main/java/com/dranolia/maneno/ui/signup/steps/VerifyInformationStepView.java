/*
 * Signup step where the user checks and edits name, birthday, school, class, country, city and
 * gender before submitting. The constructor stores the user data and the lookup maps, then fills
 * every view and builds three autocomplete adapters: schools filtered by country and city, all
 * countries, and the cities of one country. Item clicks and focus changes keep the three fields
 * consistent. They clear the school when a picked country or city contradicts it, and they rebuild
 * the school and city lists from the current text. Birthday and gender are held in fields, not
 * read back from views. submit resolves the school and country text back to objects through their
 * adapters.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Country;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.model.SignupUserData;
import com.dranolia.maneno.domain.util.Constants;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.common.CustomFontEditText;
import com.dranolia.maneno.ui.common.CustomFontTextView;
import com.dranolia.maneno.ui.common.MNNImageButton;
import com.dranolia.maneno.ui.signup.SortedArrayAdapter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class VerifyInformationStepView extends BaseStepView {

    @BindView(R.id.tipTextView)
    TextView tipTextView;

    @BindView(R.id.nameEditText)
    CustomFontEditText nameEditText;

    @BindView(R.id.schoolTextView)
    AutoCompleteTextView schoolAutoCompleteTextView;

    @BindView(R.id.birthdayTextView)
    CustomFontTextView birthdayTextView;

    @BindView(R.id.classEditText)
    CustomFontEditText classEditText;

    @BindView(R.id.notaMemberIdEditText)
    CustomFontEditText notaMemberIdEditText;

    @BindView(R.id.countryTextView)
    AutoCompleteTextView countryAutoCompleteTextView;

    @BindView(R.id.cityTextView)
    AutoCompleteTextView cityAutoCompleteTextView;

    @BindView(R.id.maleButton)
    MNNImageButton maleButton;

    @BindView(R.id.femaleButton)
    MNNImageButton femaleButton;

    /**
     * Set from the user data or from the date picker; it stays null until one of them supplies a
     * date.
     */
    private Date birthday;

    /**
     * Gender code compared against Constants.Sort.MALE and FEMALE; null until the user data or a
     * button click sets it.
     */
    private Integer gender;

    private VerifyInformationListener listener;

    private SignupUserData userData;

    private SortedArrayAdapter<School> schoolAdapter;

    private SortedArrayAdapter<String> cityAdapter;

    private SortedArrayAdapter<Country> countryAdapter;

    /**
     * Keyed by school id. filterSchools iterates its values without a null check, so it must be
     * non-null.
     */
    private Map<Integer, School> schoolsById;

    private Map<Integer, Country> countriesById;

    /**
     * City names per country id; when no country is given, setupCityAdapter lists the cities of
     * every country together.
     */
    private Map<Integer, List<String>> cityNamesByCountry;

    private boolean fullTip;

    public VerifyInformationStepView(Context context, String videoUrl, SignupUserData userData,
                                     Map<Integer, Country> countriesById,
                                     Map<Integer, List<String>> cityNamesByCountry,
                                     Map<Integer, School> schoolsById,
                                     boolean fullTip, VerifyInformationListener listener) {
        super(context, videoUrl);
        this.listener = listener;
        this.userData = userData;
        this.countriesById = countriesById;
        this.schoolsById = schoolsById;
        this.cityNamesByCountry = cityNamesByCountry;
        this.fullTip = fullTip;

        // Must come after the assignments above, since it reads every one of these fields.
        releasePlayer();
    }

    /**
     * Copies the user data into the views and rebuilds the three adapters. Gender is always reset
     * from the data; birthday is reset only when the data has one.
     */
    public void releasePlayer() {
        tipTextView.setVisibility(fullTip ? View.VISIBLE : View.GONE);

        nameEditText.setText(userData.getName());

        if (userData.getBirthday() != null) {
            birthday = userData.getBirthday();

            birthdayTextView.setText(ManenoUtils.getShortDateFormat().format(birthday));
        }

        // The school's country and city are shown only when the stored school id resolves; an
        // unknown country clears the country field.
        if (schoolsById != null && userData.getSchoolId() != null && schoolsById.get(userData.getSchoolId()) != null) {
            School selectedSchool = schoolsById.get(userData.getSchoolId());
            Country selectedCountry = countriesById != null ? countriesById.get(selectedSchool.getCountryId()) : null;

            schoolAutoCompleteTextView.setText(selectedSchool.getName());
            countryAutoCompleteTextView.setText(selectedCountry != null ? selectedCountry.getName() : null);
            cityAutoCompleteTextView.setText(selectedSchool.getCity());
        }

        classEditText.setText(userData.getClassName());
        notaMemberIdEditText.setText(userData.getNotaMemberId());

        // An explicit country id overrides the school's country name set above; an id the map does
        // not know leaves that name in place.
        if (countriesById != null && userData.getCountryId() != null && countriesById.get(userData.getCountryId()) != null) {
            countryAutoCompleteTextView.setText(countriesById.get(userData.getCountryId()).getName());
        }

        // Always overwrites the school's city set above with the stored city name, clearing the
        // field when that name is null.
        cityAutoCompleteTextView.setText(userData.getCityName());

        gender = userData.getGender();

        // A gender matching neither constant leaves both buttons as they are.
        if (gender != null && gender.equals(Constants.Sort.MALE)) {
            maleButton.setChecked(true);
        } else if (gender != null && gender.equals(Constants.Sort.FEMALE)) {
            femaleButton.setChecked(true);
        }

        // The adapters are built from the stored ids rather than from the field text set above.
        filterSchools(userData.getCountryId(), userData.getCityName());
        setupCountryAdapter();
        setupCityAdapter(userData.getCountryId());

        // Hidden but still taking up layout space; its text is still read on submit.
        notaMemberIdEditText.setVisibility(View.INVISIBLE);
    }

    public void playVideoUrl(String videoUrl) {
        super.playVideoUrl(videoUrl);
    }

    /**
     * Rebuilds the school adapter from schoolsById, keeping a school only if it matches each
     * non-null filter. For example, country 3 with a null city keeps every school whose country id
     * is 3, whatever its city.
     */
    private void filterSchools(Integer countryId, String cityName) {
        List<School> filteredSchoolList = null;

        if (countryId == null && cityName == null) {
            filteredSchoolList = new ArrayList<>(schoolsById.values());
        } else {
            filteredSchoolList = new ArrayList<>();

            for (School school : schoolsById.values()) {
                // equals is called on the filter value, so a school with a null country id or city
                // fails a non-null filter.
                if (countryId == null || countryId.equals(school.getCountryId())) {
                    if (cityName == null || cityName.equals(school.getCity())) {
                        filteredSchoolList.add(school);
                    }
                }
            }
        }

        // A new adapter replaces the old one on each call, so findByLabel in submit and in the
        // other listeners searches the latest filtered list.
        schoolAdapter = new SortedArrayAdapter<>(getContext(),
                R.layout.item_autocomplete_dropdown, R.id.name, filteredSchoolList);

        schoolAutoCompleteTextView.setAdapter(schoolAdapter);

        // Picking a school fills the country and city from that school; a country id missing from
        // the map clears the country field.
        schoolAutoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            School school = schoolAdapter.getItem(position);
            Country country = school == null ? null : countriesById.get(school.getCountryId());

            if (country == null) {
                countryAutoCompleteTextView.setText(null);
            } else {
                countryAutoCompleteTextView.setText(country.getName());
            }

            cityAutoCompleteTextView.setText(school != null ? school.getCity() : null);
        });
    }

    private void setupCountryAdapter() {
        countryAdapter = new SortedArrayAdapter<>(getContext(),
                R.layout.item_autocomplete_dropdown, R.id.name, new ArrayList<>(countriesById.values()));

        countryAutoCompleteTextView.setAdapter(countryAdapter);

        countryAutoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            // Finds the school by its displayed text. If it belongs to a country other than the
            // one just picked, the school field is cleared: a school in country 2 followed by a
            // pick of country 5 empties it.
            School school = schoolAdapter.findByLabel(schoolAutoCompleteTextView.getText().toString());
            Country country = countryAdapter.getItem(position);

            if (school != null && country != null && country.getCountryId() != null &&
                    !country.getCountryId().equals(school.getCountryId())) {
                schoolAutoCompleteTextView.setText("");
            }
        });
    }

    /**
     * Chooses the city list: all countries' lists joined together when no country is given (a city
     * shared by two countries appears twice), an empty list for a country with no entry, or that
     * country's list otherwise.
     */
    private void setupCityAdapter(Integer countryId) {
        List<String> cityNames = null;

        if (countryId == null) {
            cityNames = new ArrayList<>();

            for (List<String> schoolCities : cityNamesByCountry.values()) {
                cityNames.addAll(schoolCities);
            }
        } else if (cityNamesByCountry.get(countryId) == null) {
            cityNames = new ArrayList<>(0);
        } else {
            cityNames = cityNamesByCountry.get(countryId);
        }

        cityAdapter = new SortedArrayAdapter<>(getContext(),
                R.layout.item_autocomplete_dropdown, R.id.name, cityNames);

        cityAutoCompleteTextView.setAdapter(cityAdapter);

        // Picking a city that differs from the selected school's city clears the school field; if
        // the school text matches no school, nothing changes.
        cityAutoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
            School school = schoolAdapter.findByLabel(schoolAutoCompleteTextView.getText().toString());
            String city = cityAdapter.getItem(position);

            if (city != null && school != null && !city.equals(school.getCity())) {
                schoolAutoCompleteTextView.setText("");
            }
        });
    }

    /**
     * School and country are looked up by their current text through findByLabel rather than kept
     * from an earlier pick. City and class are sent as raw text, and an empty member id is sent as
     * null.
     */
    @Override
    public void submit() {
        if (listener != null)
            listener.onInformationSubmitted(
                    nameEditText.getText().toString(),
                    birthday,
                    schoolAdapter.findByLabel(schoolAutoCompleteTextView.getText().toString()),
                    classEditText.getText().toString(),
                    countryAdapter.findByLabel(countryAutoCompleteTextView.getText().toString()),
                    cityAutoCompleteTextView.getText().toString(),
                    ManenoUtils.isNotEmpty(notaMemberIdEditText.getText().toString()) ?
                            notaMemberIdEditText.getText().toString() : null,
                    gender);
    }

    // Butterknife methods

    @OnClick(R.id.birthdayTextView)
    public void onBirthdayTextViewClicked() {
        // The picker is shown through the Activity's fragment manager, so from any other context
        // the click does nothing.
        if (!(getContext() instanceof Activity))
            return;

        // The picker opens on the current birthday, or on today's date if none is set.
        Calendar now = Calendar.getInstance();

        if (birthday != null)
            now.setTime(birthday);

        DatePickerDialog dpd = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    Calendar date = Calendar.getInstance();
                    // Hours, minutes and seconds are zeroed so that birthday holds only the date.
                    // The month is passed unchanged because the picker uses the same zero-based
                    // numbering as Calendar, which also seeds it below.
                    date.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                    birthday = date.getTime();
                    birthdayTextView.setText(ManenoUtils.getShortDateFormat().format(birthday));
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));

        dpd.setAccentColor(ContextCompat.getColor(getContext(), R.color.greenBackground));
        dpd.show(((Activity) getContext()).getFragmentManager(), "DatePickerDialog");
        dpd.dismissOnPause(true);
    }

    /**
     * On gaining focus, rebuilds the school list using the country and city found by their field
     * text; a null lookup result drops that filter.
     */
    @OnFocusChange
    public void onSchoolFieldFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            Country country = countryAdapter.findByLabel(countryAutoCompleteTextView.getText().toString());
            String city = cityAdapter.findByLabel(cityAutoCompleteTextView.getText().toString());
            filterSchools(country == null ? null : country.getCountryId(), city);
        }
    }

    /**
     * On gaining focus, rebuilds the city list for the country named in the country field, or
     * lists all cities if the name resolves to no country.
     */
    @OnFocusChange
    public void onCityFieldFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            Country country = countryAdapter.findByLabel(countryAutoCompleteTextView.getText().toString());
            setupCityAdapter(country == null ? null : country.getCountryId());
        }
    }

    /**
     * Checks this button and unchecks the other, so at most one stays checked. Gender changes only
     * when this button was not already checked, so a repeat tap keeps it.
     */
    @OnClick(R.id.maleButton)
    public void onMaleButtonClick() {
        if (!maleButton.isChecked()) {
            maleButton.setChecked(true);
            gender = com.dranolia.maneno.domain.util.Constants.Sort.MALE;
        }
        if (femaleButton.isChecked()) {
            femaleButton.setChecked(false);
        }
    }

    /**
     * Mirror of onMaleButtonClick for the female choice.
     */
    @OnClick(R.id.femaleButton)
    public void onFemaleButtonClick() {
        if (!femaleButton.isChecked()) {
            femaleButton.setChecked(true);
            gender = com.dranolia.maneno.domain.util.Constants.Sort.FEMALE;
        }
        if (maleButton.isChecked()) {
            maleButton.setChecked(false);
        }
    }

    // Getters

    public CustomFontEditText getNameEditText() {
        return nameEditText;
    }

    public AutoCompleteTextView getCountryAutoCompleteTextView() {
        return countryAutoCompleteTextView;
    }

    public AutoCompleteTextView getCityAutoCompleteTextView() {
        return cityAutoCompleteTextView;
    }

    public CustomFontEditText getNotaMemberIdEditText() {
        return notaMemberIdEditText;
    }

    // Abstract methods

    @Override
    protected int getVideoRawRes() {
        return R.raw.signup_dragon_verify;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.signup_verify_information;
    }

    @Override
    protected int getTitleRes() {
        return R.string.signup_verify_information_step_title;
    }

    @Override
    public String getCode() {
        return "Signup Summary Screen";
    }

    // Listeners

    public interface VerifyInformationListener {

        void onInformationSubmitted(String name,
                                    Date birthday,
                                    School school,
                                    String className,
                                    Country country,
                                    String city,
                                    String notaMemberId,
                                    Integer gender);

    }

}
