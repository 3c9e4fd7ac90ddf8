// Plain stand-in for the Zendesk SDK's ErrorResponse (not served here): the reason a request
// failed.
package com.zendesk.service;

public interface ErrorResponse {
}
