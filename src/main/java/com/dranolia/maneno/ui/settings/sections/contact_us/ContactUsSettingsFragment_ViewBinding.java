/*
 * Binds the new-ticket button to onNewTicketClick after the base section bindings, and undoes that
 * binding on unbind.
 */
package com.dranolia.maneno.ui.settings.sections.contact_us;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment_ViewBinding;

public class ContactUsSettingsFragment_ViewBinding extends BaseSectionFragment_ViewBinding {
  private ContactUsSettingsFragment target;

  private View newTicketView;

  public ContactUsSettingsFragment_ViewBinding(final ContactUsSettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks newTicket; the description text only appears in
    // that error.
    view = Utils.findRequiredView(source, R.id.newTicket, "method 'onNewTicketClick'");
    newTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewTicketClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one set target to null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the listener stops the button from holding a reference to the fragment.
    newTicketView.setOnClickListener(null);
    newTicketView = null;

    super.unbind();
  }
}
