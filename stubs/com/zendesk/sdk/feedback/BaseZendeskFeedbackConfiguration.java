// Plain stand-in for the Zendesk SDK's BaseZendeskFeedbackConfiguration (not served here): no
// tags and no additional info unless overridden.
package com.zendesk.sdk.feedback;

import java.util.List;

public abstract class BaseZendeskFeedbackConfiguration implements ZendeskFeedbackConfiguration {

    @Override
    public List<String> getTags() {
        return null;
    }

    @Override
    public String getAdditionalInfo() {
        return null;
    }
}
