// Plain stand-in for the Zendesk SDK's Identity (not served here): who support requests come
// from.
package com.zendesk.sdk.model.access;

public interface Identity {
}
