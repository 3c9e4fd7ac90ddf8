/*
 * Signup step that shows and collects the user's profile picture. The constructor stores the user
 * data and fills the views from it. Tapping the picture asks AndroidUtils to launch the camera and
 * keeps the file it returns. setProfilePicture replaces both the shown image and the JPEG bytes
 * that submit hands to the PictureSaveListener. Until a new picture is set, submit passes the
 * bytes already stored in the user data, which may be null.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.SignupUserData;
import com.dranolia.maneno.ui.common.AndroidUtils;

import java.io.File;

public class ProfilePictureStepView extends BaseStepView {

    @BindView(R.id.profilePicture)
    ImageView profilePictureImageView;

    @BindView(R.id.tipTextView)
    TextView tipTextView;

    @BindView(R.id.simpleTipTextView)
    TextView simpleTipTextView;

    /**
     * JPEG bytes reported on submit; they start as the user data's stored picture and are replaced
     * by setProfilePicture.
     */
    private byte[] pictureBytes;

    private PictureSaveListener listener;

    private SignupUserData userData;

    private boolean fullTip;

    private File capturedFile;

    public ProfilePictureStepView(Context context, String videoUrl, SignupUserData userData,
                                  boolean fullTip, PictureSaveListener listener) {
        super(context, videoUrl);
        this.listener = listener;
        this.userData = userData;
        this.fullTip = fullTip;

        // Runs after super because it writes to the bound views, which must exist by then, and it
        // reads userData and fullTip, which are assigned just above.
        releasePlayer();
    }

    /**
     * Reloads the picture bytes, the image and the tips from userData, so calling it again resets
     * them. A null stored picture leaves the image view unchanged.
     */
    public void releasePlayer() {
        pictureBytes = userData.getProfilePicture();

        if (pictureBytes != null) {
            profilePictureImageView.setImageBitmap(BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.length));
        }

        // With fullTip, the personalised tip formatted with the user's name replaces the simple
        // one; otherwise only the simple tip shows.
        if (fullTip) {
            tipTextView.setText(getContext().getString(R.string.signup_profile_picture_tip, userData.getName()));
            tipTextView.setVisibility(View.VISIBLE);
            simpleTipTextView.setVisibility(View.GONE);
        } else {
            tipTextView.setVisibility(View.GONE);
            simpleTipTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void submit() {
        if (listener != null) listener.onPictureSaved(pictureBytes);
    }

    // Picture setters

    public void setProfilePicture(Bitmap picture) {
        profilePictureImageView.setImageBitmap(picture);
        // The bytes are derived from the same bitmap that is displayed, so submit sends exactly
        // the picture on screen.
        pictureBytes = AndroidUtils.compressToJpegBytes(picture);
    }

    public File getCapturedImageFile() {
        return capturedFile;
    }

    public void setCapturedImageFile(File capturedFile) {
        this.capturedFile = capturedFile;
    }

    // Butterknife methods

    @OnClick
    public void onProfilePictureClick() {
        // The camera launch needs an Activity; from any other context the tap does nothing and the
        // stored file is left unchanged.
        if (getContext() instanceof Activity)
            setCapturedImageFile(
                    AndroidUtils.launchCameraForActivity((Activity) getContext(), 1));
    }

    // Abstract methods

    @Override
    protected int getVideoRawRes() {
        return R.raw.signup_dragon_picture;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.signup_profile_picture;
    }

    @Override
    protected int getTitleRes() {
        return R.string.signup_profile_picture_step_title;
    }

    @Override
    public String getCode() {
        return "Signup Photo Screen";
    }

    // Listeners

    public interface PictureSaveListener {

        void onPictureSaved(byte[] pictureBytes);

    }

}
