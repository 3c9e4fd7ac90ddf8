// Plain stand-in for the Zendesk SDK's configuration entry point (not served here): holds the
// identity and a request provider that keeps tickets in memory, as the support service cannot be
// reached.
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.model.access.Identity;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum ZendeskConfig {
    INSTANCE;

    private Identity identity;
    private final ProviderStore providerStore = new ProviderStore();

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public ProviderStore provider() {
        return providerStore;
    }

    public static class ProviderStore {
        private final RequestProvider requestProvider = new RequestProvider();

        public RequestProvider requestProvider() {
            return requestProvider;
        }
    }

    public static class RequestProvider {
        private final List<CreateRequest> requests = new ArrayList<>();

        /** Stores the ticket in memory and reports it as created. */
        public void createRequest(CreateRequest request, ZendeskCallback<CreateRequest> callback) {
            synchronized (requests) {
                requests.add(request);
            }
            // onSuccess runs at once on the calling thread with the same request it was given,
            // while the Zendesk SDK's provider answers only after the support service replies.
            if (callback != null) {
                callback.onSuccess(request);
            }
        }

        /** The tickets created in this process, oldest first. */
        public List<CreateRequest> getRequests() {
            synchronized (requests) {
                return Collections.unmodifiableList(new ArrayList<>(requests));
            }
        }
    }
}
