// Plain stand-in for the Zendesk SDK's contact screen (not served here): a text field and a send
// button; sending creates the ticket through ZendeskConfig's in-memory request provider and
// closes the screen.
package com.zendesk.sdk.feedback.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.impl.ZendeskConfig;

public class ContactZendeskActivity extends Activity {

    // The configuration is not parcelable, so it is handed over here.
    private static ZendeskFeedbackConfiguration pendingConfiguration;

    private ZendeskFeedbackConfiguration configuration;
    private EditText messageField;

    public static void startActivity(Context context, ZendeskFeedbackConfiguration configuration) {
        pendingConfiguration = configuration;
        Intent intent = new Intent(context, ContactZendeskActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configuration = pendingConfiguration;
        pendingConfiguration = null;

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        messageField = new EditText(this);
        Button sendButton = new Button(this);
        sendButton.setText(android.R.string.ok);
        sendButton.setOnClickListener(v -> send());
        layout.addView(messageField);
        layout.addView(sendButton);
        setContentView(layout);
        if (configuration != null && configuration.getRequestSubject() != null) {
            setTitle(configuration.getRequestSubject());
        }
    }

    private void send() {
        String message = messageField.getText().toString();
        if (message.trim().isEmpty()) {
            return;
        }
        CreateRequest request = new CreateRequest();
        String description = message;
        if (configuration != null) {
            request.setSubject(configuration.getRequestSubject());
            request.setTags(configuration.getTags());
            if (configuration.getAdditionalInfo() != null) {
                description = description + "\n\n" + configuration.getAdditionalInfo();
            }
        }
        request.setDescription(description);
        // The ticket stays in this process's memory through the stub's request provider, unlike
        // the Zendesk SDK, which sends it to the support service; no callback is passed, so
        // nothing reacts to the result.
        ZendeskConfig.INSTANCE.provider().requestProvider().createRequest(request, null);
        finish();
    }
}
