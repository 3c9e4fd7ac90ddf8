// Plain stand-in for the Zendesk SDK's ticket list (not served here): lists the subjects and
// texts of the tickets kept by ZendeskConfig's in-memory request provider.
package com.zendesk.sdk.requests;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.impl.ZendeskConfig;

public class RequestListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView list = new TextView(getContext());
        StringBuilder text = new StringBuilder();
        // Only tickets made in this process show, unlike the Zendesk SDK, which loads them from
        // the service.
        for (CreateRequest request : ZendeskConfig.INSTANCE.provider().requestProvider().getRequests()) {
            if (request.getSubject() != null) {
                text.append(request.getSubject()).append('\n');
            }
            text.append(request.getDescription()).append("\n\n");
        }
        list.setText(text.toString().trim());
        return list;
    }
}
