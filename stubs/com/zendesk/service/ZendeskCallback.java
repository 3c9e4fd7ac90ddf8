// Plain stand-in for the Zendesk SDK's ZendeskCallback (not served here): the result of a
// support request.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
