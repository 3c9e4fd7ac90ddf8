/*
 * Runs school-user signup. loadSchools fetches the school list for the view, and
 * checkSchoolSubscription asks whether a picked school has a subscription, then either opens
 * signup with the school id or shows the no-subscription dialog. onSubscriptionRequested validates
 * that dialog's form and files a Zendesk support request carrying the message and device details.
 * Every callback rechecks that the view is still attached before touching it.
 */
package com.dranolia.maneno.ui.signup;

import android.util.Patterns;

import com.dranolia.maneno.domain.login.SchoolsUseCase;
import com.dranolia.maneno.domain.login.UserCheck;
import com.dranolia.maneno.domain.model.School;
import com.dranolia.maneno.domain.settings.Settings;
import com.dranolia.maneno.domain.settings.SettingsWriter;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.base.BaseSubscriber;
import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SchoolUserSignupPresenter extends BasePresenter<SchoolSignupView> implements SchoolHasNoSubscriptionDialog.SubscriptionRequestListener {
    @Inject SchoolsUseCase schoolListUseCase;
    @Inject UserCheck schoolSubscriptionUseCase;
    /**
     * Used only to store the requester's name and email before the support request is sent.
     */
    @Inject SettingsWriter supportRequestUseCase;
    /**
     * Its key, value and group are written into the support request as the app version, OS version
     * and device model lines.
     */
    @Inject Settings deviceInfoProvider;

    @Inject SchoolUserSignupPresenter(SchoolSignupView view) {
        super(view);
    }

    /**
     * Shows loading only if a view is attached but always starts the fetch; this subscriber
     * overrides only onNext, so here loading is hidden only once a list arrives.
     */
    void loadSchools() {
        if (isViewAttached()) {
            getView().showLoading();
        }

        schoolListUseCase.subscribe(new BaseSubscriber<List<School>>(this) {
            @Override public void onNext(List<School> schools) {
                super.onNext(schools);
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showSchools(schools);
                }
            }
        });
    }

    /**
     * school is final so the subscriber can read its id; a null school shows the school error and
     * sends no request.
     */
    void checkSchoolSubscription(final School school) {
        if (!isViewAttached()) return;
        if (school == null) {
            getView().showSchoolError();
        } else {
            getView().showLoading();
            schoolSubscriptionUseCase.subscribe(new BaseSubscriber<Boolean>(this) {
                @Override public void onNext(Boolean subscribed) {
                    super.onNext(subscribed);
                    if (isViewAttached()) {
                        getView().hideLoading();
                        // true opens signup for this school's id; false shows the no-subscription
                        // dialog instead.
                        if (subscribed) {
                            navigator.openSignupWithId(getContext(), school.getSchoolId());
                        } else {
                            getView().showNoSubscriptionDialog();
                        }
                    }
                }

                @Override public void onError(Throwable e) {
                    super.onError(e);
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showGeneralError();
                    }
                }
            }, school.getSchoolId());
        }
    }

    @Override
    public void onSubscriptionRequested(String name, String email, String confirmedEmail, String message) {
        if (!isViewAttached()) return;
        if (!ManenoUtils.isNotEmpty(name)) {
            getView().shakeNameField();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getView().shakeEmailField();
        } else if (!email.equals(confirmedEmail)) {
            getView().shakeConfirmEmailField();
        } else if (!ManenoUtils.isNotEmpty(message)) {
            getView().shakeMessageField();
        } else {
            getView().dismissNoSubscriptionDialog();
            sendSupportRequest(name, email, message);
        }
    }

    private void sendSupportRequest(String name, String email, String message) {
        supportRequestUseCase.put(name, email);

        // The description is the user's message, a blank line, then one labelled line each for app
        // version, OS version, device model and server instance.
        StringBuilder request = new StringBuilder();
        request.append(message);
        request.append("\n\n");
        request.append("AppVersion: ").append(deviceInfoProvider.getKey()).append("\n");
        request.append("OsVersion: ").append(deviceInfoProvider.getValue()).append("\n");
        request.append("DeviceModel: ").append(deviceInfoProvider.getGroup()).append("\n");
        request.append("ServerInstance: https://server.example/api/");

        CreateRequest createRequest = new CreateRequest();
        createRequest.setDescription(request.toString());
        // Every request created here carries the single tag "Android".
        createRequest.setTags(Collections.singletonList("Android"));

        if (isViewAttached()) {
            getView().showLoading();
        }

        // The callback rechecks attachment since the request answers asynchronously; success shows
        // the ticket-created dialog, failure the general error.
        ZendeskConfig.INSTANCE.provider().requestProvider().createRequest(createRequest, new ZendeskCallback<CreateRequest>() {
            @Override public void onSuccess(CreateRequest createdRequest) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showTicketCreatedDialog();
                }
            }

            @Override public void onError(ErrorResponse errorResponse) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showGeneralError();
                }
            }
        });
    }
}
