/*
 * Binds the fragment's views and click handlers to an inflated layout. The constructor looks up
 * each required view by id, casts it and stores it in the fragment's field. It wires clicks on
 * five views to the fragment's handler methods through DebouncingOnClickListener, and keeps those
 * views in fields so their listeners can be removed later. unbind clears the fragment's fields,
 * detaches the listeners and then lets the base class unbind; a second call throws
 * IllegalStateException.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ViewFlipper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment_ViewBinding;

public class ReadingRemindersSettingsFragment_ViewBinding extends BaseSectionFragment_ViewBinding {
    /**
     * This is null after unbind, which is how a repeated unbind is detected.
     */
    private ReadingRemindersSettingsFragment target;

    private View saveReminderButtonView;
    private View everyDaySwitchView;
    private View discardReminderButtonView;
    private View createReminderButtonView;
    private View reminderRepeatTimeView;

    public ReadingRemindersSettingsFragment_ViewBinding(final ReadingRemindersSettingsFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The lookup fails if the id is missing or the view has a different type. The quoted text
        // names the field in that error.
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.remindersRecyclerView = Utils.findRequiredViewAsType(source, R.id.reminders, "field 'remindersRecyclerView'", RecyclerView.class);
        target.noRemindersPlaceholder = Utils.findRequiredView(source, R.id.noRemindersPlaceholder, "field 'noRemindersPlaceholder'");
        target.reminderTimePicker = Utils.findRequiredViewAsType(source, R.id.reminderTimePicker, "field 'reminderTimePicker'", TimePicker.class);
        target.reminderTitleField = Utils.findRequiredViewAsType(source, R.id.reminderTitle, "field 'reminderTitleField'", EditText.class);
        // Views that need both a field and a click handler are looked up once and then cast, so
        // the same View is stored and gets the listener.
        view = Utils.findRequiredView(source, R.id.reminderRepeatTime, "field 'reminderRepeatTimeField' and method 'onReminderRepeatTimeFieldClick'");
        target.reminderRepeatTimeField = Utils.castView(view, R.id.reminderRepeatTime, "field 'reminderRepeatTimeField'", TextView.class);
        reminderRepeatTimeView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap runs the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReminderRepeatTimeFieldClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.everyDaySwitchCompat, "field 'everyDaySwitchCompat' and method 'onEveryDaySwitchCompatClick'");
        target.everyDaySwitchCompat = Utils.castView(view, R.id.everyDaySwitchCompat, "field 'everyDaySwitchCompat'", SwitchCompat.class);
        everyDaySwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEveryDaySwitchCompatClick();
            }
        });
        // The three buttons are needed only for their clicks, so only the view holding the
        // listener is kept and no fragment field is set.
        view = Utils.findRequiredView(source, R.id.createReminderButton, "method 'onCreateReminderButtonClick'");
        this.createReminderButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCreateReminderButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.discardReminderButton, "method 'onDiscardReminderButtonClick'");
        this.discardReminderButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDiscardReminderButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.saveReminderButton, "method 'onSaveReminderButtonClick'");
        this.saveReminderButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveReminderButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets target be cleared at once while its fields are still nulled below.
        final ReadingRemindersSettingsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewFlipper = null;
        target.remindersRecyclerView = null;
        target.noRemindersPlaceholder = null;
        target.reminderTimePicker = null;
        target.reminderTitleField = null;
        target.reminderRepeatTimeField = null;
        target.everyDaySwitchCompat = null;
        // Removing each listener drops its reference to the fragment before the view field is
        // cleared.
        this.reminderRepeatTimeView.setOnClickListener(null);
        this.reminderRepeatTimeView = null;
        this.everyDaySwitchView.setOnClickListener(null);
        this.everyDaySwitchView = null;
        this.createReminderButtonView.setOnClickListener(null);
        this.createReminderButtonView = null;
        this.discardReminderButtonView.setOnClickListener(null);
        this.discardReminderButtonView = null;
        this.saveReminderButtonView.setOnClickListener(null);
        this.saveReminderButtonView = null;
        // The base class unbinds last, after this class has released its own bindings.
        super.unbind();
    }
}
