/*
 * Implements the reading-reminders settings screen as a two-page ViewFlipper. Page 0 lists the
 * reminders or shows a placeholder; page 1 is an editor with a time picker, a title field, the
 * repeat-days text and an every-day switch. User actions go to ReadingRemindersPresenter, which
 * calls back through the ReadingRemindersView methods to switch pages, fill the list or change
 * single rows. The chosen repeat days live in a ReadingRemindersDaysPopup, which supplies both the
 * saved days and the displayed day text. initViews must run before loadReminders, because
 * presenter callbacks use the adapter, popup and animations it creates.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders;

import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.settings.DayOfWeek;
import com.dranolia.maneno.domain.model.settings.ReadingReminder;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.TypefaceLoader;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment;
import com.dranolia.maneno.ui.settings.sections.reading_reminders.di.ReadingRemindersViewModule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class ReadingRemindersSettingsFragment extends BaseSectionFragment implements ReadingRemindersView {

    @Inject ReadingRemindersPresenter presenter;

    @BindView(R.id.viewFlipper) ViewFlipper viewFlipper;
    @BindView(R.id.reminders) RecyclerView remindersRecyclerView;
    @BindView(R.id.noRemindersPlaceholder) View noRemindersPlaceholder;
    @BindView(R.id.reminderTimePicker) TimePicker reminderTimePicker;
    @BindView(R.id.reminderTitle) EditText reminderTitleField;
    @BindView(R.id.reminderRepeatTime) TextView reminderRepeatTimeField;
    @BindView(R.id.everyDaySwitchCompat) SwitchCompat everyDaySwitchCompat;

    private Animation forwardFlipInAnimation;
    private Animation forwardFlipOutAnimation;
    private Animation backwardFlipInAnimation;
    private Animation backwardFlipOutAnimation;

    private ReadingRemindersAdapter adapter;
    private ReadingRemindersDaysPopup daysPopup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = super.onCreateView(inflater, container, savedInstanceState);

        // Everything the presenter's callbacks touch is built first. When state is restored,
        // loadReminders calls showReminders or setReminderEnabled before it returns.
        initViews();
        presenter.loadReminders(savedInstanceState);

        return mainView;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);

        // The page on display decides what is saved. On the list page only the presenter's list
        // and selection are stored; on the editor page the unsaved time, title and chosen days are
        // stored as well.
        final int displayedChildIndex = viewFlipper.getDisplayedChild();
        if (displayedChildIndex == 0) {
            presenter.saveStateWithoutTemp(state);
        } else {
            final int[] time = getPickerTime(reminderTimePicker);
            presenter.saveState(time[0], time[1], reminderTitleField.getText().toString(), daysPopup.getSelectedDays(), state);
        }
    }

    @Override
    public void onDestroyView() {
        // The popup window is closed before the fragment's views are torn down.
        daysPopup.dismiss();
        super.onDestroyView();
    }

    private void initViews() {
        adapter = new ReadingRemindersAdapter();
        // A tapped row opens the editor for that reminder through the presenter.
        adapter.setListener(reminder -> presenter.editReminder(reminder));
        remindersRecyclerView.setAdapter(adapter);

        daysPopup = new ReadingRemindersDaysPopup(getContext());

        // Blocking descendant focus keeps the picker's inner fields from taking focus.
        reminderTimePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        // 24-hour mode follows the device's time-format setting.
        reminderTimePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));

        forwardFlipInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.forward_flipin);
        // All four flip animations are set to 250 ms, replacing the durations given in their
        // resources.
        forwardFlipInAnimation.setDuration(250L);

        forwardFlipOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.forward_flipout);
        forwardFlipOutAnimation.setDuration(250L);

        backwardFlipInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.backward_flipin);
        backwardFlipInAnimation.setDuration(250L);

        backwardFlipOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.backward_flipout);
        backwardFlipOutAnimation.setDuration(250L);

        setupSwipeToDelete();
    }

    private void setupSwipeToDelete() {
        // No drag directions are enabled and only a left swipe is, so rows can be swiped away but
        // never reordered.
        final ItemTouchHelper.SimpleCallback swipeToDeleteCallback =  new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            // The paint and the rectangle are reused on every draw call instead of being allocated
            // per frame.
            private Paint paint = new Paint();
            private RectF bounds = new RectF();

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The row's adapter position is used as the index into the presenter's list. The
                // row is removed only after the presenter confirms the delete.
                presenter.deleteReminder(viewHolder.getAdapterPosition());
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                View itemView = viewHolder.itemView;

                // red background with the delete label in the area uncovered by the swipe
                paint.setColor(Color.RED);

                // For a left swipe dX is negative, so right + dX is the left edge of the uncovered
                // strip, and it is kept no further left than the item. For example, left 0, right
                // 400 and dX -120 give 280.
                float left = itemView.getLeft() < itemView.getRight() + dX? itemView.getRight() + dX : itemView.getLeft();

                bounds.set(left, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                c.drawRect(bounds, paint);

                paint.setColor(Color.WHITE);
                paint.setTextAlign(Paint.Align.RIGHT);
                paint.setTextSize(getResources().getDimension(R.dimen._10ssp));
                paint.setTypeface(TypefaceLoader.getTypeface(getContext(), "1"));
                paint.setAntiAlias(true);

                final float textPadding = getResources().getDimension(R.dimen._4sdp);

                float textX = itemView.getRight() - textPadding,
                        textY = (itemView.getTop() + itemView.getBottom() - (paint.descent() + paint.ascent())) / 2;

                final String text = getString(R.string.delete_lower_case);

                // breakText counts how many characters fit in the revealed width minus the
                // padding, measuring from the end of the text. Drawing from length - endIndex
                // therefore shows the label's tail, which grows as the strip widens; nothing is
                // drawn while no character fits.
                final int endIndex = paint.breakText(text, false, bounds.width() - textPadding, null);
                if (endIndex > 0) {
                    c.drawText(text, text.length() - endIndex, text.length(), textX, textY, paint);
                }

                // The base call draws the item shifted by dX on top of the background just
                // painted.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        new ItemTouchHelper(swipeToDeleteCallback).attachToRecyclerView(remindersRecyclerView);
    }

    @Override
    protected String getSectionTitle() {
        return getString(R.string.reading_reminders);
    }

    @Override
    protected void injectDependencies() {
        getComponent()
                .plus(new ReadingRemindersViewModule(this))
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_reading_reminders;
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    public void showReminders(List<ReadingReminder> reminders) {
        if (isContentHidden()) {
            showContent();
        }

        // Leaving the editor closes the days popup and flips back to page 0.
        daysPopup.dismiss();
        showDisplayedPage(0);

        adapter.replaceItems(reminders);

        // The transition runs only when switching from the placeholder to the list; repeated calls
        // just replace the items.
        if (remindersRecyclerView.getVisibility() == View.INVISIBLE) {
            TransitionManager.beginDelayedTransition(viewFlipper);
            remindersRecyclerView.setVisibility(View.VISIBLE);
            noRemindersPlaceholder.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showEmptyState() {
        if (isContentHidden()) {
            showContent();
        }

        daysPopup.dismiss();
        showDisplayedPage(0);

        // The transition runs only when the list was showing, so repeated calls change nothing.
        if (noRemindersPlaceholder.getVisibility() == View.INVISIBLE) {
            TransitionManager.beginDelayedTransition(viewFlipper);
            remindersRecyclerView.setVisibility(View.INVISIBLE);
            noRemindersPlaceholder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateReminder(int position, ReadingReminder reminder) {
        adapter.setItem(position, reminder);
    }

    @Override
    public void addReminder(ReadingReminder reminder) {
        adapter.addItem(reminder);
    }

    @Override
    public void removeReminder(int position) {
        adapter.removeItemAt(position);
    }

    @Override
    public void setReminderEnabled(ReadingReminder reminder, boolean animate) {
        if (isContentHidden()) {
            showContent();
        }

        final int hour, minute;
        if (reminder != null) {
            reminderTitleField.setText(reminder.getTitle());
            daysPopup.setSelectedDays(new ArrayList<>(reminder.getRepetitionDays()));
            hour = reminder.getHour();
            minute = reminder.getMinute();
        } else {
            // A new reminder starts with an empty title, every day of the week selected and the
            // current time.
            reminderTitleField.setText(null);
            daysPopup.setSelectedDays(DayOfWeek.list());
            final Calendar now = Calendar.getInstance();
            hour = now.get(Calendar.HOUR_OF_DAY);
            minute = now.get(Calendar.MINUTE);
        }

        updateRepeatDaysText(daysPopup.getSelectedDays());

        // The switch is on only when the selection contains every day of the week.
        everyDaySwitchCompat.setChecked(daysPopup.getSelectedDays().containsAll(DayOfWeek.list()));

        // setHour and setMinute exist from API 23 on; older versions use setCurrentHour and
        // setCurrentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            reminderTimePicker.setHour(hour);
            reminderTimePicker.setMinute(minute);
        } else {
            reminderTimePicker.setCurrentHour(hour);
            reminderTimePicker.setCurrentMinute(minute);
        }

        if (animate) {
            showDisplayedPage(1);
        } else {
            viewFlipper.setDisplayedChild(1);
        }
    }

    @Override
    public String getScreenName() {
        return "Reading Reminders Screen";
    }

    @OnClick(R.id.createReminderButton) void onCreateReminderButtonClick() {
        presenter.createReminder();
    }

    @OnClick(R.id.reminderRepeatTime) void onReminderRepeatTimeFieldClick() {
        // The day picker opens only while every-day is off. A dismiss listener then refreshes the
        // text and the switch from the popup's selection, and removes itself so that it runs only
        // once.
        if (!everyDaySwitchCompat.isChecked()) {
            daysPopup.setOnDismissListener(() -> {
                final List<DayOfWeek> selectedDays = daysPopup.getSelectedDays();
                updateRepeatDaysText(selectedDays);
                everyDaySwitchCompat.setChecked(selectedDays.containsAll(DayOfWeek.list()));
                daysPopup.setOnDismissListener(null);
            });

            daysPopup.showAsDropDown(reminderRepeatTimeField);
        }
    }

    @OnClick(R.id.everyDaySwitchCompat) void onEveryDaySwitchCompatClick() {
        // Turning the switch on selects all days; turning it off only clears the text.
        if (everyDaySwitchCompat.isChecked()) {
            daysPopup.setSelectedDays(DayOfWeek.list());
            updateRepeatDaysText(daysPopup.getSelectedDays());
        } else {
            reminderRepeatTimeField.setText(null);
        }
    }

    @OnClick(R.id.discardReminderButton) void onDiscardReminderButtonClick() {
        presenter.discardTemporaryReminder();
    }

    @OnClick(R.id.saveReminderButton) void onSaveReminderButtonClick() {
        // From Android 13 the reminder notification is shown only with the user's permission.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(getContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
        }
        // Saving goes ahead right away; the permission request's result is not awaited.
        final int[] time = getPickerTime(reminderTimePicker);
        presenter.saveReminder(time[0], time[1], reminderTitleField.getText().toString(), daysPopup.getSelectedDays());
    }

    /**
     * Moving to a higher index uses the forward animations, for example from 0 to 1. The
     * animations are removed after the switch, so other calls to setDisplayedChild switch without
     * animation.
     */
    private void showDisplayedPage(final int index) {
        final int displayedChildIndex = viewFlipper.getDisplayedChild();
        if (displayedChildIndex != index) {
            final boolean forward = displayedChildIndex < index;

            viewFlipper.setInAnimation(forward ? forwardFlipInAnimation : backwardFlipInAnimation);
            viewFlipper.setOutAnimation(forward ? forwardFlipOutAnimation : backwardFlipOutAnimation);
            viewFlipper.setDisplayedChild(index);
            viewFlipper.setInAnimation(null);
            viewFlipper.setOutAnimation(null);
        }
    }

    private void updateRepeatDaysText(final List<DayOfWeek> days) {
        // The days are sorted, then joined with ", " using getDisplayName(1), and the result fills
        // the every_s string. An empty list fills that string with an empty argument.
        DayOfWeek.sort(days);

        final StringBuilder daysBuilder = new StringBuilder();
        for (DayOfWeek dayOfWeek : days) {
            if (daysBuilder.length() > 0) {
                daysBuilder.append(", ");
            }
            daysBuilder.append(dayOfWeek.getDisplayName(1));
        }

        reminderRepeatTimeField.setText(getString(R.string.every_s, daysBuilder.toString()));
    }

    /**
     * Returns {hour, minute}, with the hour in the picker's 0–23 range whatever the display mode.
     */
    private int[] getPickerTime(TimePicker picker) {
        final int hour, minute;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hour = picker.getHour();
            minute = picker.getMinute();
        } else {
            hour = picker.getCurrentHour();
            minute = picker.getCurrentMinute();
        }
        return new int[]{ hour, minute };
    }

}
