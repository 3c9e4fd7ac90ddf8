/*
 * Wires a ReadingBar to the views under a given root. The constructor looks up each view by
 * resource id, stores the ones ReadingBar declares as fields directly on it, and attaches click
 * listeners that call ReadingBar's handler methods. Views that only carry a listener are also kept
 * in this object's own fields, because unbind needs them later to detach those listeners. unbind
 * reverses the constructor: it nulls every field it set on the target and removes every listener,
 * and it can run only once per instance. The target's bound fields must be visible from this
 * package, since they are written directly.
 */
package com.dranolia.maneno.ui.reading;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNButton;
import com.dranolia.maneno.ui.common.MNNImageButton;

public class ReadingBar_ViewBinding implements Unbinder {
  /**
   * The ReadingBar whose fields and handlers are bound. It is set in the constructor and nulled by
   * unbind, which uses that null to detect a second unbind call.
   */
  private ReadingBar target;

  /**
   * Each View field from here down holds a view that was given a click listener. It is kept only
   * so that unbind can remove that listener, and nothing else reads it.
   */
  private View playOriginalNarrationView;

  private View openDyslexicMenuView;

  private View pauseRecordingView;

  private View saveNarrationView;

  private View deleteNarrationView;

  private View openNarrationMenuView;

  private View closeNarrationMenuView;

  private View openRecordingMenuView;

  private View closeRecordingMenuView;

  private View recordNarrationView;

  private View proceedRecordingView;

  private View stopRecordingView;

  private View mnnStopRecordingView;

  private View playRecordedNarrationView;

  private View shareNarrationView;

  private View closePlayNarrationMenuView;

  private View pauseNarrationView;

  private View resumeNarrationView;

  private View checkNarrationView;

  private View openTextSettingsMenuView;

  private View closeTextSettingsMenuView;

  private View closeDyslexicMenuView;

  private View magentaOverlayView;

  private View orangeOverlayView;

  private View skyOverlayView;

  private View jadeOverlayView;

  private View blackOverlayView;

  private View openReadAndLearnMenuView;

  private View closeReadAndLearnMenuView;

  /**
   * Every lookup uses a required variant, so a missing id or a view of the wrong class throws an
   * IllegalStateException whose message includes the quoted description string. Binding therefore
   * stops at the first absent view rather than leaving a null field. The single local variable
   * view is reused, so each listener is attached right after its view is found and before the next
   * lookup.
   */
  public ReadingBar_ViewBinding(final ReadingBar target, View source) {
    this.target = target;

    View view;
    // The description names both a field and a handler because this view serves as both.
    // findRequiredView returns a plain View, and castView then checks that it is an MNNImageButton
    // before it is assigned to playOriginalNarrationButton.
    view = Utils.findRequiredView(source, R.id.play_original_narration, "field 'playOriginalNarrationButton' and method 'playOriginalNarration'");
    target.playOriginalNarrationButton = Utils.castView(view, R.id.play_original_narration, "field 'playOriginalNarrationButton'", MNNImageButton.class);
    playOriginalNarrationView = view;
    // DebouncingOnClickListener forwards a click to doClick only if no other debounced click, on
    // any view using this listener type, was already handled in the same frame, so a quick double
    // tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playOriginalNarration();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_dyslexic_menu, "field 'openDyslexicMenuButton' and method 'openDyslexicMenu'");
    target.openDyslexicMenuButton = Utils.castView(view, R.id.open_dyslexic_menu, "field 'openDyslexicMenuButton'", MNNImageButton.class);
    openDyslexicMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDyslexicMenu();
      }
    });
    // Views needed only as fields, not as click targets, are found and cast in one step with
    // findRequiredViewAsType. No reference is kept here for them because there is no listener to
    // remove later.
    target.recordingFlipper = Utils.findRequiredViewAsType(source, R.id.recording_flipper, "field 'recordingFlipper'", ViewFlipper.class);
    target.recordingIcon = Utils.findRequiredViewAsType(source, R.id.recording_icon, "field 'recordingIcon'", MNNImageButton.class);
    view = Utils.findRequiredView(source, R.id.pause_recording, "field 'pauseRecordingButton' and method 'pauseRecording'");
    target.pauseRecordingButton = Utils.castView(view, R.id.pause_recording, "field 'pauseRecordingButton'", MNNImageButton.class);
    pauseRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pauseRecording();
      }
    });
    target.pauseRecordingLabel = Utils.findRequiredViewAsType(source, R.id.pause_recording_menu_label, "field 'pauseRecordingLabel'", TextView.class);
    target.stopRecordingLabel = Utils.findRequiredViewAsType(source, R.id.stop_recording_menu_label, "field 'stopRecordingLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_narration, "field 'saveNarrationButton' and method 'saveNarration'");
    // saveNarrationButton and deleteNarrationButton are cast to MNNButton, not MNNImageButton, so
    // a layout that gives these ids another class fails here at bind time.
    target.saveNarrationButton = Utils.castView(view, R.id.save_narration, "field 'saveNarrationButton'", MNNButton.class);
    saveNarrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveNarration();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_narration, "field 'deleteNarrationButton' and method 'deleteNarration'");
    target.deleteNarrationButton = Utils.castView(view, R.id.delete_narration, "field 'deleteNarrationButton'", MNNButton.class);
    deleteNarrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteNarration();
      }
    });
    target.narrationSeekBar = Utils.findRequiredViewAsType(source, R.id.narration_progress, "field 'narrationSeekBar'", SeekBar.class);
    target.narrationProgressLabel = Utils.findRequiredViewAsType(source, R.id.narration_progress_label, "field 'narrationProgressLabel'", TextView.class);
    // All four text-setting controls share the class MNNTextSettingsControl and differ only by id,
    // so the type check cannot catch two of these ids being swapped in the layout.
    target.fontSizeControl = Utils.findRequiredViewAsType(source, R.id.font_size_control, "field 'fontSizeControl'", MNNTextSettingsControl.class);
    target.textLeadingControl = Utils.findRequiredViewAsType(source, R.id.text_leading_control, "field 'textLeadingControl'", MNNTextSettingsControl.class);
    target.uppercaseControl = Utils.findRequiredViewAsType(source, R.id.uppercase_control, "field 'uppercaseControl'", MNNTextSettingsControl.class);
    target.playbackSpeedControl = Utils.findRequiredViewAsType(source, R.id.playback_speed_control, "field 'playbackSpeedControl'", MNNTextSettingsControl.class);
    // ReadingBar has no field for this view or for the others bound for clicks until the overlay
    // list, so the description string names only the method.
    view = Utils.findRequiredView(source, R.id.open_narration_menu, "method 'openNarrationMenu'");
    openNarrationMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNarrationMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_narration_menu, "method 'closeNarrationMenu'");
    closeNarrationMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeNarrationMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_recording_menu, "method 'openRecordingMenu'");
    openRecordingMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRecordingMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_recording_menu, "method 'closeRecordingMenu'");
    closeRecordingMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeRecordingMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.record_narration, "method 'recordNarration'");
    recordNarrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordNarration();
      }
    });
    view = Utils.findRequiredView(source, R.id.proceed_recording, "method 'proceedRecording'");
    proceedRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.stop_recording, "method 'stopRecording'");
    stopRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopRecording();
      }
    });
    // A second view, mnn_stop_recording, goes to the same stopRecording handler as stop_recording,
    // so either one ends the recording. Both listeners are tracked and cleared separately.
    view = Utils.findRequiredView(source, R.id.mnn_stop_recording, "method 'stopRecording'");
    mnnStopRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopRecording();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_recorded_narration, "method 'playRecordedNarration'");
    playRecordedNarrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playRecordedNarration();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_narration, "method 'shareNarration'");
    shareNarrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareNarration();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_play_narration_menu, "method 'closePlayNarrationMenu'");
    closePlayNarrationMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePlayNarrationMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.pause_narration, "method 'pauseNarration'");
    pauseNarrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pauseNarration();
      }
    });
    view = Utils.findRequiredView(source, R.id.resume_narration, "method 'resumeNarration'");
    resumeNarrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resumeNarration();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_narration, "method 'checkNarration'");
    checkNarrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkNarration();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_text_settings_menu, "method 'openTextSettingsMenu'");
    openTextSettingsMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTextSettingsMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_text_settings_menu, "method 'closeTextSettingsMenu'");
    closeTextSettingsMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeTextSettingsMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_dyslexic_menu, "method 'closeDyslexicMenu'");
    closeDyslexicMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDyslexicMenu();
      }
    });
    // The five overlay views share one handler, onOverlayClick, which receives the clicked view
    // itself. castParam casts that view to MNNImageButton and throws IllegalStateException if it
    // is another class, so the handler can tell the overlays apart by the button it is given.
    view = Utils.findRequiredView(source, R.id.magenta_overlay, "method 'onOverlayClick'");
    magentaOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClick(Utils.castParam(p0, "doClick", 0, "onOverlayClick", 0, MNNImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.orange_overlay, "method 'onOverlayClick'");
    orangeOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClick(Utils.castParam(p0, "doClick", 0, "onOverlayClick", 0, MNNImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sky_overlay, "method 'onOverlayClick'");
    skyOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClick(Utils.castParam(p0, "doClick", 0, "onOverlayClick", 0, MNNImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.jade_overlay, "method 'onOverlayClick'");
    jadeOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClick(Utils.castParam(p0, "doClick", 0, "onOverlayClick", 0, MNNImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.black_overlay, "method 'onOverlayClick'");
    blackOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverlayClick(Utils.castParam(p0, "doClick", 0, "onOverlayClick", 0, MNNImageButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.open_read_and_learn_menu, "method 'openReadAndLearnMenu'");
    openReadAndLearnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openReadAndLearnMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_read_and_learn_menu, "method 'closeReadAndLearnMenu'");
    closeReadAndLearnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeReadAndLearnMenu();
      }
    });
    // The same five overlay views are looked up again to build overlayButtons in the fixed order
    // magenta, orange, sky, jade, black, so index 0 is magenta and index 4 is black. These are the
    // same view objects whose listeners were set above.
    target.overlayButtons = Utils.listOf(new MNNImageButton[]{Utils.findRequiredViewAsType(source, R.id.magenta_overlay, "field 'overlayButtons'", MNNImageButton.class), Utils.findRequiredViewAsType(source, R.id.orange_overlay, "field 'overlayButtons'", MNNImageButton.class), Utils.findRequiredViewAsType(source, R.id.sky_overlay, "field 'overlayButtons'", MNNImageButton.class), Utils.findRequiredViewAsType(source, R.id.jade_overlay, "field 'overlayButtons'", MNNImageButton.class), Utils.findRequiredViewAsType(source, R.id.black_overlay, "field 'overlayButtons'", MNNImageButton.class)});
  }

  @Override
  public void unbind() {
    ReadingBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before any cleanup is what makes a repeated unbind throw; the rest of the
    // method works through the local copy.
    this.target = null;

    // Once these are null, any code in ReadingBar that reads these fields after unbind sees null
    // instead of a view.
    target.playOriginalNarrationButton = null;
    target.openDyslexicMenuButton = null;
    target.recordingFlipper = null;
    target.recordingIcon = null;
    target.pauseRecordingButton = null;
    target.pauseRecordingLabel = null;
    target.stopRecordingLabel = null;
    target.saveNarrationButton = null;
    target.deleteNarrationButton = null;
    target.narrationSeekBar = null;
    target.narrationProgressLabel = null;
    target.fontSizeControl = null;
    target.textLeadingControl = null;
    target.uppercaseControl = null;
    target.playbackSpeedControl = null;
    // overlayButtons is cleared as a whole list; the five overlay views it held have their
    // listeners removed below through their own View fields.
    target.overlayButtons = null;

    // Each anonymous listener captured the ReadingBar, so while a listener stays attached the view
    // keeps that ReadingBar reachable, and a click would still call into it. Removing the listener
    // before dropping the reference prevents both, including for views that also had a target
    // field.
    playOriginalNarrationView.setOnClickListener(null);
    playOriginalNarrationView = null;
    openDyslexicMenuView.setOnClickListener(null);
    openDyslexicMenuView = null;
    pauseRecordingView.setOnClickListener(null);
    pauseRecordingView = null;
    saveNarrationView.setOnClickListener(null);
    saveNarrationView = null;
    deleteNarrationView.setOnClickListener(null);
    deleteNarrationView = null;
    openNarrationMenuView.setOnClickListener(null);
    openNarrationMenuView = null;
    closeNarrationMenuView.setOnClickListener(null);
    closeNarrationMenuView = null;
    openRecordingMenuView.setOnClickListener(null);
    openRecordingMenuView = null;
    closeRecordingMenuView.setOnClickListener(null);
    closeRecordingMenuView = null;
    recordNarrationView.setOnClickListener(null);
    recordNarrationView = null;
    proceedRecordingView.setOnClickListener(null);
    proceedRecordingView = null;
    stopRecordingView.setOnClickListener(null);
    stopRecordingView = null;
    mnnStopRecordingView.setOnClickListener(null);
    mnnStopRecordingView = null;
    playRecordedNarrationView.setOnClickListener(null);
    playRecordedNarrationView = null;
    shareNarrationView.setOnClickListener(null);
    shareNarrationView = null;
    closePlayNarrationMenuView.setOnClickListener(null);
    closePlayNarrationMenuView = null;
    pauseNarrationView.setOnClickListener(null);
    pauseNarrationView = null;
    resumeNarrationView.setOnClickListener(null);
    resumeNarrationView = null;
    checkNarrationView.setOnClickListener(null);
    checkNarrationView = null;
    openTextSettingsMenuView.setOnClickListener(null);
    openTextSettingsMenuView = null;
    closeTextSettingsMenuView.setOnClickListener(null);
    closeTextSettingsMenuView = null;
    closeDyslexicMenuView.setOnClickListener(null);
    closeDyslexicMenuView = null;
    magentaOverlayView.setOnClickListener(null);
    magentaOverlayView = null;
    orangeOverlayView.setOnClickListener(null);
    orangeOverlayView = null;
    skyOverlayView.setOnClickListener(null);
    skyOverlayView = null;
    jadeOverlayView.setOnClickListener(null);
    jadeOverlayView = null;
    blackOverlayView.setOnClickListener(null);
    blackOverlayView = null;
    openReadAndLearnMenuView.setOnClickListener(null);
    openReadAndLearnMenuView = null;
    closeReadAndLearnMenuView.setOnClickListener(null);
    closeReadAndLearnMenuView = null;
  }
}
