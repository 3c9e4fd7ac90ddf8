package com.dranolia.maneno.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Various utility methods.
 */
public class AndroidUtils {

    /** Stores the maximum texture size (in pixels). */
    private static int cachedMaxTextureSize = 0;

    /**
     * Size callback for view layouts.
     */
    public interface SizeCallback {
        void onSizeAvailable(float width, float height);
    }

    /**
     * Converts a value in density-independent pixels into device pixels for
     * the current display.
     *
     * @param context android context
     * @param value   number of dp
     * @return number of screen pixels
     */
    public static int dpToPx(Context context, float value) {
        // The cast truncates: 3 dp at density 1.5 is 4.5 px and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Converts a value in scalable pixels into device pixels for the current
     * display.
     *
     * @param context android context
     * @param value   number of sp
     * @return number of screen pixels
     */
    public static int spToPx(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Checks to see if the screen is on.
     *
     * @param context android context
     * @return <tt>true</tt> if the screen is on
     */
    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return false;
        } else if (Build.VERSION.SDK_INT >= 20) {
            return powerManager.isInteractive();
        }
        //noinspection deprecation
        return powerManager.isScreenOn();
    }

    /**
     * Checks to see if the screen is narrow (width to height ratio of at most 0.65).
     *
     * @return <tt>true</tt> if the screen width is less than or equal to 0.65 times the
     * height
     */
    public static boolean isNarrowScreen() {
        // This uses the system display metrics, so the result follows the current orientation.
        // E.g. 1080 x 1920 gives 0.5625 and counts as narrow, while the same screen in landscape
        // does not.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return ((float) metrics.widthPixels / metrics.heightPixels) <= 0.65F;
    }

    /**
     * Calls the given callback when the given view is laid out and has a measured size.
     *
     * @param view     the view to listen for layout changes on
     * @param callback the callback to notify that the view has been laid out (initialized)
     */
    public static void whenLaidOut(final View view, final SizeCallback callback) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float width = view.getWidth(), height = view.getHeight();
                // Layout passes with a zero size are skipped, and the listener stays registered
                // until a real size arrives.
                if (width <= 0 || height <= 0) {
                    return;
                }
                // The listener is removed before the callback so it fires only once. The removal
                // method was renamed in API 16.
                if (Build.VERSION.SDK_INT >= 16) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    //noinspection deprecation
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                if (callback != null) {
                    callback.onSizeAvailable(width, height);
                }
            }
        });
    }

    /**
     * Retrieves the maximum texture size supported by the device GPU by querying
     * the EGL configurations of the default display.
     *
     * @return the maximum texture size (in pixels), at least 2048
     */
    public static int getMaxTextureSize() {
        // The value is cached after the first query; 0 means it has not been computed yet.
        if (cachedMaxTextureSize > 0) {
            return cachedMaxTextureSize;
        }
        int[] maxTextureSize = new int[1];
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        int[] numConfigs = new int[1];
        // The first call only counts the configs; the second fills an array of that size.
        egl.eglGetConfigs(display, null, 0, numConfigs);
        EGLConfig[] configs = new EGLConfig[numConfigs[0]];
        egl.eglGetConfigs(display, configs, numConfigs[0], numConfigs);
        int[] value = new int[1];
        for (int i = 0; i < numConfigs[0]; i++) {
            // Takes the largest EGL_MAX_PBUFFER_WIDTH over all configs.
            egl.eglGetConfigAttrib(display, configs[i], EGL10.EGL_MAX_PBUFFER_WIDTH, value);
            if (maxTextureSize[0] < value[0]) {
                maxTextureSize[0] = value[0];
            }
        }
        egl.eglTerminate(display);
        // The result is never below 2048, even when no config reported a value.
        cachedMaxTextureSize = Math.max(maxTextureSize[0], 2048); // at the very least, support 2048
        return cachedMaxTextureSize;
    }

    /**
     * Hides the keyboard from the focused view of the given activity, if any.
     *
     * @param activity the activity to hide the keyboard on
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            hideKeyboardFromView(activity.getCurrentFocus());
        }
    }

    /**
     * Hides the keyboard from the given view.
     *
     * @param view the view to hide the keyboard on
     */
    public static void hideKeyboardFromView(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Decodes the given image file, scaling the image so that its smaller side is
     * <tt>maxDimension</tt> while maintaining the aspect ratio.
     *
     * @param file the file to decode
     * @param maxDimension the size of the smaller dimension (after scaling) in pixels
     * @return a Bitmap containing the image data, if successful
     */
    @Deprecated
    public static Bitmap decodeScaledBitmap(File file, int maxDimension) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            final int width = options.outWidth;
            final int height = options.outHeight;
            final float aspectRatio = (float) width / height;
            // E.g. a 4000 x 3000 image with maxDimension 1000 samples by min(4, 3) = 3. A
            // maxDimension of 0 throws here, and the catch returns null.
            int sampleSize = Math.min(width / maxDimension, height / maxDimension);
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            options.inPurgeable = true;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // maintain image aspect ratio by fixing the smaller dimension
            // and scaling the larger one accordingly
            int newWidth = aspectRatio < 1 ? maxDimension : (int) (maxDimension * aspectRatio);
            int newHeight = aspectRatio < 1 ? (int) (maxDimension / aspectRatio) : maxDimension;
            // Any non-square image has one side above maxDimension and is rescaled, upward as well
            // when it was smaller. Only an exactly square image keeps its decoded size.
            if (newWidth > maxDimension || newHeight > maxDimension) {
                bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
            }
            return bitmap;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

    /**
     * Compresses the given bitmap to a JPEG and returns the resulting byte array.
     *
     * @param bitmap the bitmap
     * @return a byte array containing the compressed data
     */
    @Deprecated
    public static byte[] compressToJpegBytes(Bitmap bitmap) {
        // compress to JPG
        final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // Uses quality 90 out of 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
        final byte[] arr = outStream.toByteArray();
        try {
            outStream.close();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return arr;
    }

    /**
     * Launches the system camera.
     *
     * @param activity the activity to display the camera for
     * @param requestCode the request code
     * @return the file the camera is to write the image to
     */
    @Deprecated
    public static File launchCameraForActivity(Activity activity, int requestCode) {
        // Returns null without launching when the device has no camera, no app handles the capture
        // intent, or the output file could not be created.
        CaptureRequest request = createCaptureRequest(activity);
        if (request != null) {
            activity.startActivityForResult(request.intent, requestCode);
            return request.outputFile;
        }
        return null;
    }

    /**
     * Launches the system camera.
     *
     * @param fragment the fragment to display the camera for
     * @param requestCode the request code
     * @return the file the camera is to write the image to
     */
    @Deprecated
    public static File launchCameraForFragment(Fragment fragment, int requestCode) {
        CaptureRequest request = createCaptureRequest(fragment.getContext());
        if (request != null) {
            fragment.startActivityForResult(request.intent, requestCode);
            return request.outputFile;
        }
        return null;
    }

    @Deprecated
    private static CaptureRequest createCaptureRequest(Context ctx) {
        if (ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // camera must be supported by device
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // camera app must exist
            if (captureIntent.resolveActivity(ctx.getPackageManager()) != null) {
                try {
                    // The millisecond timestamp goes into the prefix, and createTempFile adds its
                    // own unique part as well.
                    File output = createTempImageFile(ctx, "captured_image_" + System.currentTimeMillis(), ".jpg");
                    // The camera app writes through a content URI. The authority must match a
                    // FileProvider declared in the manifest.
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(ctx, "com.dranolia.maneno.fileprovider", output));
                    return new CaptureRequest(captureIntent, output);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }
        return null;
    }

    @Deprecated
    private static File createTempImageFile(Context context, String prefix, String extension) throws Exception {
        // ensure the cache media directory exists
        File tempDir = new File(context.getCacheDir(), "/temp");
        // If the directory cannot be created, createTempFile throws and createCaptureRequest
        // returns null.
        if (!tempDir.exists()) {
            tempDir.mkdir();
        }
        return File.createTempFile(prefix, extension, tempDir);
    }

    /**
     * Stores an camera capture request.
     */
    @Deprecated
    private static class CaptureRequest {
        private final Intent intent;
        private final File outputFile;

        private CaptureRequest(Intent intent, File outputFile) {
            this.intent = intent;
            this.outputFile = outputFile;
        }
    }
}
