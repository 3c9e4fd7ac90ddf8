// Plain stand-in for the Zendesk SDK's ZendeskFeedbackConfiguration (not served here): what a
// contact form adds to the ticket it creates.
package com.zendesk.sdk.feedback;

import java.util.List;

public interface ZendeskFeedbackConfiguration {

    List<String> getTags();

    String getAdditionalInfo();

    String getRequestSubject();
}
