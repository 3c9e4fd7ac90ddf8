// Plain stand-in for the Zendesk SDK's ContactUsButtonVisibility (not served here).
package com.zendesk.sdk.support;

public enum ContactUsButtonVisibility {
    OFF,
    ARTICLE_LIST_AND_ARTICLE
}
