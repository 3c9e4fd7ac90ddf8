// Small working replacement for PhysicsLayout's Physics (com.jawnnypoo, not served here), on the
// real jbox2d: every child of the layout is a round dynamic body (tagged on the view with
// physics_layout_body_tag) inside static walls along the layout's edges. Each draw steps the world
// one frame and moves the views to their bodies.
package com.jawnnypoo.physicslayout;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Physics {

    private static final float FRAME_SECONDS = 1f / 60f;
    private static final int VELOCITY_ITERATIONS = 8;
    private static final int POSITION_ITERATIONS = 3;
    private static final float PIXELS_PER_METER_DP = 50f;
    private static final float WALL_METERS = 1f;

    private final ViewGroup viewGroup;
    private final float pixelsPerMeter;
    private final int bodyTagId;
    private final Map<View, Body> bodies = new HashMap<>();
    private final Vec2 gravity = new Vec2(0f, 9.8f);
    private World world;
    private int worldWidth;
    private int worldHeight;

    public Physics(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        this.pixelsPerMeter = PIXELS_PER_METER_DP * viewGroup.getResources().getDisplayMetrics().density;
        this.bodyTagId = viewGroup.getResources().getIdentifier("physics_layout_body_tag", "id",
                viewGroup.getContext().getPackageName());
        // An empty world until the first layout, so getWorld is never null.
        this.world = new World(gravity.clone());
    }

    public void setGravity(float x, float y) {
        gravity.set(x, y);
        if (world != null) {
            world.setGravity(gravity.clone());
        }
    }

    public World getWorld() {
        return world;
    }

    public float pixelsToMeters(float pixels) {
        return pixels / pixelsPerMeter;
    }

    public float metersToPixels(float meters) {
        return meters * pixelsPerMeter;
    }

    /** Builds the world when the layout first gets (or changes) its size; adds bodies for new children. */
    public void onLayout(boolean changed) {
        int width = viewGroup.getWidth();
        int height = viewGroup.getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (width != worldWidth || height != worldHeight) {
            world = new World(gravity.clone());
            worldWidth = width;
            worldHeight = height;
            bodies.clear();
            createWalls();
        }
        for (Iterator<Map.Entry<View, Body>> it = bodies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<View, Body> entry = it.next();
            if (entry.getKey().getParent() != viewGroup) {
                world.destroyBody(entry.getValue());
                it.remove();
            }
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (!bodies.containsKey(child) && child.getWidth() > 0 && child.getHeight() > 0) {
                bodies.put(child, createBody(child));
            }
        }
    }

    /** Steps the world one frame, moves every child to its body and asks for the next frame. */
    public void onDraw(Canvas canvas) {
        if (worldWidth == 0) {
            return;
        }
        world.step(FRAME_SECONDS, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
        for (Map.Entry<View, Body> entry : bodies.entrySet()) {
            View view = entry.getKey();
            Body body = entry.getValue();
            view.setX(metersToPixels(body.getPosition().x) - view.getWidth() / 2f);
            view.setY(metersToPixels(body.getPosition().y) - view.getHeight() / 2f);
            view.setRotation((float) Math.toDegrees(body.getAngle()));
        }
        viewGroup.invalidate();
    }

    private Body createBody(View view) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.DYNAMIC;
        bodyDef.position.set(pixelsToMeters(view.getX() + view.getWidth() / 2f),
                pixelsToMeters(view.getY() + view.getHeight() / 2f));
        CircleShape shape = new CircleShape();
        // Every child is a circle here, with a radius of half its larger side; PhysicsLayout's
        // default body is a rectangle unless a circle is asked for.
        shape.m_radius = pixelsToMeters(Math.max(view.getWidth(), view.getHeight()) / 2f);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 0.2f;
        fixtureDef.friction = 0.3f;
        fixtureDef.restitution = 0.2f;
        Body body = world.createBody(bodyDef);
        body.createFixture(fixtureDef);
        body.setUserData(view);
        // If the app has no physics_layout_body_tag id, no tag is set, whereas PhysicsLayout
        // always tags the view with its body.
        if (bodyTagId != 0) {
            view.setTag(bodyTagId, body);
        }
        return body;
    }

    private void createWalls() {
        float width = pixelsToMeters(worldWidth);
        float height = pixelsToMeters(worldHeight);
        float half = WALL_METERS / 2f;
        Body walls = world.createBody(new BodyDef());
        addWall(walls, width / 2f + half, half, new Vec2(width / 2f, -half));
        addWall(walls, width / 2f + half, half, new Vec2(width / 2f, height + half));
        addWall(walls, half, height / 2f + half, new Vec2(-half, height / 2f));
        addWall(walls, half, height / 2f + half, new Vec2(width + half, height / 2f));
    }

    private static void addWall(Body walls, float halfWidth, float halfHeight, Vec2 center) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(halfWidth, halfHeight, center, 0f);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.friction = 0.3f;
        walls.createFixture(fixtureDef);
    }
}
