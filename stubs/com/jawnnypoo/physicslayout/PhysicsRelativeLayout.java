// Small working replacement for PhysicsLayout's PhysicsRelativeLayout (com.jawnnypoo, not served
// here): a RelativeLayout whose children move as jbox2d bodies (see Physics).
package com.jawnnypoo.physicslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PhysicsRelativeLayout extends RelativeLayout {

    private final Physics physics;

    public PhysicsRelativeLayout(Context context) {
        this(context, null);
    }

    public PhysicsRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhysicsRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // onDraw drives the simulation, so the layout must draw itself.
        setWillNotDraw(false);
        physics = new Physics(this);
    }

    public Physics getPhysics() {
        return physics;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        physics.onLayout(changed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        physics.onDraw(canvas);
    }
}
