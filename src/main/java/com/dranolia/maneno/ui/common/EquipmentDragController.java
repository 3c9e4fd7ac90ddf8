package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.DragonColor;
import com.dranolia.maneno.domain.model.Equipment;
import com.dranolia.maneno.ui.common.animation.ByteArrayFrameAnimator;
import com.dranolia.maneno.ui.common.animation.FrameAnimator;
import com.dranolia.maneno.ui.common.animation.ResourceFrameAnimator;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Manages the views used for drawing and interacting with a dragon and its equipment.
 */
public class EquipmentDragController {

    /**
     * The eye images, given an index of 0 or 1 as the eye frames.
     */
    private static final List<Integer> eyeImageIds = Arrays.asList(new Integer[]{
            R.drawable.eyes_open,
            R.drawable.eyes_closed
    });

    /** Strong references to the targets of image loads that are still pending. */
    private final Set<Target> pendingTargets = new HashSet<>();

    /**
     * Sorts Equipment by Z-order, bottom to top.
     */
    private final Comparator<Equipment> zOrderComparator = (lhs, rhs) -> {
        // Equal Z values return 0. Collections.sort is stable, so items at the same depth keep
        // their list order.
        if (lhs.getCoordinateZ() > rhs.getCoordinateZ()) {
            return 1;
        } else if (lhs.getCoordinateZ() < rhs.getCoordinateZ()) {
            return -1;
        }
        return 0;
    };

    /** The layout to add views to and remove views from. */
    private final PercentRelativeLayout layout;

    /** The current colors for the dragon. */
    private DragonColor dragonColor;

    /** All the equipment for the current dragon. */
    private final List<Equipment> equipment = new ArrayList<>();

    /** The listener for equipment changes. */
    private final EquipmentListener listener;

    /** The drag listener to attach to the dragon body (for drop events). */
    private final View.OnDragListener dragListener;

    /**  The coordinate scale used to scale dragon coordinates to the viewport size (x). */
    private final float scaleX;

    /**  The coordinate scale used to scale dragon coordinates to the viewport size (y). */
    private final float scaleY;

    /** The x-origin used to position all views. */
    private final float originX;

    /** The y-origin used to position all views. */
    private final float originY;

    /**
     * Initializes a new EquipmentDragController.
     *
     * @param layout the layout to add views to and remove views from
     * @param scaleX the coordinate scale to apply to the x-axis of
     *               all coordinates to convert them to view coordinates
     * @param scaleY the coordinate scale to apply to the y-axis of
     *               all coordinates to convert them to view coordinates
     * @param originX the origin on the x-axis (left)
     * @param originY the origin on the y-axis (top)
     * @param listener the EquipmentListener to report drop and pickup events to
     */
    public EquipmentDragController(PercentRelativeLayout layout, float scaleX, float scaleY, float originX, float originY, EquipmentListener listener) {
        this.layout = layout;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.originX = originX;
        this.originY = originY;
        this.listener = listener;
        // Without a listener, neither a drop listener nor a long-click handler is attached. The
        // controller then only displays: nothing can be dragged off or dropped onto the dragon.
        if (listener != null) {
            this.dragListener = (view, event) -> handleDropEvent(event);
        } else {
            this.dragListener = null;
        }
    }

    /**
     * Clears the pending target list.
     */
    public void clearPendingTargets() {
        // Picasso holds its targets only weakly. Once these references are dropped, loads still in
        // flight may never call back, and their views stay empty.
        if (this.pendingTargets != null) {
            this.pendingTargets.clear();
        }
    }

    /**
     * Initializes a new EquipmentDragController.
     *
     * @param layout the layout to add views to and remove views from
     * @param scaleX the coordinate scale to apply to the x-axis of
     *               all coordinates to convert them to view coordinates
     * @param scaleY the coordinate scale to apply to the y-axis of
     *               all coordinates to convert them to view coordinates
     * @param originX the origin on the x-axis (left)
     * @param originY the origin on the y-axis (top)
     */
    public EquipmentDragController(PercentRelativeLayout layout, float scaleX, float scaleY, float originX, float originY) {
        this(layout, scaleX, scaleY, originX, originY, null);
    }

    /**
     * Sets the dragon and generates views for the dragon only.
     *
     * @param dragonColor the dragon's color scheme
     */
    public void setDragon(DragonColor dragonColor) {
        setDragonAndEquipment(dragonColor, null);
    }

    /**
     * Sets the dragon and adds views accordingly.
     *
     * @param dragonColor the dragon's color scheme
     * @param equipment the equipment to draw with the dragon (sorted by Z-order before drawing)
     */
    public void setDragonAndEquipment(DragonColor dragonColor, List<Equipment> equipment) {
        // A null color is ignored entirely: the previous dragon and equipment stay as they were
        // and no views are rebuilt.
        if (dragonColor != null) {
            this.dragonColor = dragonColor;
            // The caller's list is copied, so sorting in refreshViews reorders only this internal
            // copy.
            this.equipment.clear();
            if (equipment != null) {
                this.equipment.addAll(equipment);
            }
            refreshViews();
        }
    }

    /**
     * Adds a drawable equipment item to the controller and layout.
     *
     * @param equipment the equipment to add to the layout.
     */
    public void addEquipment(Equipment equipment) {
        // There is no duplicate check, so the same item added twice is drawn twice. Every change
        // rebuilds all views.
        this.equipment.add(equipment);
        refreshViews();
    }

    /**
     * Removes drawn equipment from the controller and layout.
     *
     * @param equipment the equipment to remove from the layout.
     * @return true if the equipment was removed
     */
    public boolean removeEquipment(Equipment equipment) {
        // List.remove drops only the first equal element. When nothing matched, no views are
        // rebuilt.
        boolean removed =  this.equipment.remove(equipment);
        if (removed) {
            refreshViews();
        }
        return removed;
    }

    /**
     * Adds dragon and equipment views to the layout based on the current
     * list of equipment (stored internally).
     */
    private void refreshViews() {
        // remove any existing equipment and re-add them
        layout.removeAllViews();
        // With no equipment, only the body and its eyes are drawn.
        if (equipment == null || equipment.isEmpty()) {
            createDragonBodyView(dragonColor).setOnDragListener(dragListener);
        } else {
            // Views are added in sorted order, and later children draw on top, so the list order
            // is the stacking order.
            Collections.sort(equipment, zOrderComparator);
            // The body goes in just before the first item with a Z of 0 or more, and items with
            // negative Z draw behind it. E.g. Z values -1, 0, 2 give: item(-1), body, item(0),
            // item(2).
            boolean dragonAdded = false;
            for(Equipment item : equipment) {
                // add the dragon if it hasn't been yet (and the Z position fits)
                if (!dragonAdded && item.getCoordinateZ() >= 0) {
                    createDragonBodyView(dragonColor).setOnDragListener(dragListener);
                    dragonAdded = true;
                }
                final ImageView view = createEquipmentView(item, item.getCoordinateX(), item.getCoordinateY());
                // Dragging starts from a long press. The lambda captures this view and item so the
                // drag knows what it carries.
                view.setOnLongClickListener(listener == null ? null : (View v) -> beginDrag(view, item));
            }
            // Every item had a negative Z, so the body goes on top of all of them.
            if (!dragonAdded) {
                createDragonBodyView(dragonColor).setOnDragListener(dragListener);
            }
        }
    }

    /**
     * Adds a dragon body and returns the view created for it.
     *
     * @param dragonColor the dragon's colors
     * @return the view added to the layout to display the dragon
     */
    private ImageView createDragonBodyView(DragonColor dragonColor) {
        final byte[] imageData = dragonColor.getDragonBodyImageData();
        // if the image data is available, set it
        ImageView bodyView;
        // Inline image bytes take precedence over the URL.
        if (imageData != null) {
            bodyView = createBitmapView(BitmapFactory.decodeByteArray(imageData, 0, imageData.length), 0, 0);
        } else {
            bodyView = createUrlImageView(dragonColor.getDragonBodyImageUrl(), 0, 0);
        }
        Context context = layout.getContext();
        // The eye animation is added after the body, so it draws above it. The body is what gets
        // returned, so only the body receives the drop listener.
        createImageSourceView(new ResourceFrameAnimator(context, eyeImageIds, 200, 2000), 24, 45);
        return bodyView;
    }

    /**
     * Adds an equipment image view and returns the view created.
     *
     * @param equipment the equipment to add the view for
     * @param coordinateX the x-axis coordinate
     * @param coordinateY the y-axis coordinate
     * @return the view added to the layout
     */
    private ImageView createEquipmentView(Equipment equipment, float coordinateX, float coordinateY) {
        List<byte[]> imageData = equipment.getImagesData();
        // Null or empty image data falls back to loading the single image URL.
        if (imageData == null || imageData.size() <= 0) {
            return createUrlImageView(equipment.getImageUrl(), coordinateX, coordinateY);
        }
        // More than one image becomes an animation cycling through the frames; exactly one is
        // shown as a static bitmap.
        if (equipment.getImagesData().size() > 1) {
            return createImageSourceView(
                    new ByteArrayFrameAnimator(imageData, 50),
                    equipment.getCoordinateX(),
                    equipment.getCoordinateY());
        }
        return createBitmapView(BitmapFactory.decodeByteArray(imageData.get(0), 0, imageData.get(0).length), coordinateX, coordinateY);
    }

    /**
     * Adds a new animated ImageView to the top of the layout  and starts it.
     *
     * @param x the x-axis coordinate
     * @param y the y-axis coordinate
     * @return the View created and used for the bitmap
     */
    private ImageView createImageSourceView(final FrameAnimator frameAnimator, final float x, final float y) {
        final ImageView imageView = new ImageView(layout.getContext());
        // The view is added before positioning because addView gives it the
        // PercentRelativeLayout.LayoutParams that positionImage casts and edits.
        layout.addView(imageView);
        frameAnimator.start(imageView);
        positionImage(imageView, frameAnimator.getBitmap(), x, y);
        return imageView;
    }

    /**
     * Adds a new URL-based ImageView to the top of the layout.
     *
     * @param x the x-axis coordinate
     * @param y the y-axis coordinate
     * @return the View created and used for the bitmap
     */
    private ImageView createUrlImageView(final String imageUrl, final float x, final float y) {
        final ImageView imageView = new ImageView(layout.getContext());
        // The view is added right away, before the image arrives. Its place in the stacking order
        // then matches the sorted list even if loads finish out of order.
        layout.addView(imageView);
        final Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                positionImage(imageView, bitmap, x, y);
                imageView.setImageBitmap(bitmap);
                pendingTargets.remove(this);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // A failed load removes the view instead of leaving an empty one in the layout.
                layout.removeView(imageView);
                pendingTargets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {}
        };
        // Picasso keeps only a weak reference to a Target. This set keeps the anonymous target
        // alive until one of its callbacks removes it.
        pendingTargets.add(target);
        Picasso.with(layout.getContext()).load(imageUrl).into(target);
        return imageView;
    }

    /**
     * Adds a bitmap to the top of the layout.
     *
     * @param bitmap the bitmap to add
     * @param x the x-axis coordinate
     * @param y the y-axis coordinate
     * @return the View created and used for the bitmap
     */
    private ImageView createBitmapView(Bitmap bitmap, float x, float y) {
        final ImageView imageView = new ImageView(layout.getContext());
        layout.addView(imageView);
        positionImage(imageView, bitmap, x, y);
        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    /**
     * Positions a bitmap on the layout, applying the appropriate scaling and offsets.
     *
     * @param imageView the image view to position
     * @param bitmap the image data
     * @param x the x-coordinate of the image
     * @param y the y-coordinate of the image
     */
    private void positionImage(ImageView imageView, Bitmap bitmap, float x, float y) {
        // A null bitmap, such as from undecodable bytes, removes the view instead of sizing it.
        if (bitmap == null) {
            layout.removeView(imageView);
            return;
        }
        PercentRelativeLayout.LayoutParams params = (PercentRelativeLayout.LayoutParams) imageView.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo layoutParams = params.getPercentLayoutInfo();
        // Values are fractions of the layout size. E.g. a 177 px wide bitmap with scaleX 1 gives a
        // widthPercent of 0.5.
        layoutParams.widthPercent = (float) bitmap.getWidth() / 354.0F * scaleX;
        layoutParams.heightPercent = (float) bitmap.getHeight() / 633.0F * scaleY;
        // Coordinates count double relative to bitmap pixels. E.g. x 10, scaleX 1 and originX 0
        // give a left margin of 20 / 354, about 0.056.
        layoutParams.leftMarginPercent = originX + x * 2 / 354.0F * scaleX;
        layoutParams.topMarginPercent = originY + y * 2 / 633.0F * scaleY;
        imageView.requestLayout();
    }

    /**
     * Receives and handles drag events (monitored by the layout in this instance).
     * @param event the event emitted
     * @return true if the event was handled successfully
     */
    private boolean handleDropEvent(DragEvent event) {
        final int action = event.getAction();
        final Object state = event.getLocalState();
        // Items already worn are rejected, so dragging one and dropping it back onto the dragon
        // reports nothing. Returning false at ACTION_DRAG_STARTED stops this view receiving that
        // drag's later events.
        if (!(state instanceof Equipment) || equipment.contains(state)) {
            return false;
        }
        if (action == DragEvent.ACTION_DROP && listener != null) {
            listener.onEquipmentDropped((Equipment) state);
        }
        // Returns true for every action of an accepted drag. At ACTION_DRAG_STARTED this keeps the
        // body receiving the drag. At ACTION_DROP it becomes the result the source view reads in
        // ACTION_DRAG_ENDED.
        return true;
    }

    /**
     * Receives and handles drag events (monitored by the equipment view in this instance).
     * The given equipment view is hidden on the start drag event, and either restored or
     * removed on the end event.
     *
     * @param imageView the view emitting the event
     * @param equipment the equipment drawn by the view
     * @param event the event emitted
     * @return true if the event was handled successfully
     */
    private boolean handleDragFromView(final ImageView imageView, final Equipment equipment, DragEvent event) {
        final Object state = event.getLocalState();
        // Each view reacts only to the drag of its own item, compared by identity.
        if (!(state instanceof Equipment) || equipment != state) {
            return false;
        }
        final int action = event.getAction();
        // Returning true here keeps this view subscribed, so it also receives ACTION_DRAG_ENDED.
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            // hide while dragging
            imageView.setVisibility(View.INVISIBLE);
            return true;
        }
        if (action == DragEvent.ACTION_DRAG_ENDED) {
            // if dropped on a valid target, remove, otherwise make visible again
            final boolean dropped = event.getResult();
            imageView.post(() -> {
                // This runs posted, after the drag dispatch has returned. A true result means the
                // drop target accepted the drop.
                if (dropped) {
                    if (listener != null) {
                        listener.onEquipmentRemoved(equipment);
                    }
                } else {
                    imageView.setVisibility(View.VISIBLE);
                }
            });
        }
        return false;
    }

    /**
     * Begins a drag event (used as onLongClickListener for the view).
     *
     * @param view the view to drag
     * @return true if the drag start was successful
     */
    private boolean beginDrag(final ImageView view, final Equipment equipment) {
        // The drag listener is attached only when a drag begins, and it is bound to this view and
        // item.
        view.setOnDragListener((v, event) -> handleDragFromView(view, equipment, event));
        // The item travels as the drag's local state, which both handlers read back; no ClipData
        // is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.startDragAndDrop(null, new ScaledDragShadowBuilder(view), equipment, 0);
        } else {
            //noinspection deprecation
            view.startDrag(null, new ScaledDragShadowBuilder(view), equipment, 0);
        }
        // Always consumes the long press.
        return true;
    }

    /**
     * The listener for equipment events.
     */
    public interface EquipmentListener {

        /**
         * Called when equipment is dropped onto the layout of this controller.
         *
         * @param equipment the equipment dropped on the layout
         */
        void onEquipmentDropped(Equipment equipment);


        /**
         * Called when equipment is dragged from the layout of this controller and successfully dropped on another view.
         *
         * @param equipment the equipment removed from the layout
         */
        void onEquipmentRemoved(Equipment equipment);
    }
}
