// Plain stand-in for the Zendesk SDK's help-center screen (not served here): the help-center
// articles live on the support service, which cannot be reached, so the screen stays empty.
package com.zendesk.sdk.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

public class SupportActivity extends Activity {

    public static final String EXTRA_CONTACT_US_BUTTON_VISIBILITY = "extra_contact_us_button_visibility";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows an empty screen and ignores the contact-us extra, unlike the Zendesk SDK, which
        // loads help-center articles here.
        setContentView(new FrameLayout(this));
    }

    public static class Builder {
        private ContactUsButtonVisibility contactUsButtonVisibility = ContactUsButtonVisibility.ARTICLE_LIST_AND_ARTICLE;

        public Builder withContactUsButtonVisibility(ContactUsButtonVisibility visibility) {
            this.contactUsButtonVisibility = visibility;
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, SupportActivity.class);
            intent.putExtra(EXTRA_CONTACT_US_BUTTON_VISIBILITY, contactUsButtonVisibility.name());
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
