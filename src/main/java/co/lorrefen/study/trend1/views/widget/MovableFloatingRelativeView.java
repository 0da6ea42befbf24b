/*
 * Moves the layout by its own touch handling. The down event saves the finger's screen position
 * and the view's offset from it. A move farther than the touch slop in either direction switches
 * the gesture to dragging. An up event without dragging becomes a click.
 */
package co.lorrefen.study.trend1.views.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that the user can drag around inside its parent. A touch that does not move
 * farther than the touch slop counts as a click.
 */
public class MovableFloatingRelativeView extends RelativeLayout {

    private float downRawX, downRawY;
    private float offsetX, offsetY;
    private boolean dragging;
    private int touchSlop;

    public MovableFloatingRelativeView(Context context) {
        super(context);
        init(context);
    }

    public MovableFloatingRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MovableFloatingRelativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Offset is the view position minus the raw finger position, so raw plus offset
                // keeps the grab point under the finger: view x 100 and finger 150 give -50, and a
                // finger at 200 then puts x at 150.
                offsetX = getX() - downRawX;
                offsetY = getY() - downRawY;
                dragging = false;
                // Returning true on down makes the move and up events of this gesture come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once set, dragging stays true until the next down, so moving back inside the
                // slop still drags.
                if (!dragging && (Math.abs(event.getRawX() - downRawX) > touchSlop
                        || Math.abs(event.getRawY() - downRawY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    float newX = event.getRawX() + offsetX;
                    float newY = event.getRawY() + offsetY;
                    View parent = (View) getParent();
                    if (parent != null) {
                        // Keeps the view inside its parent, from 0 to parent width minus own
                        // width. When the view is wider than its parent, the limit is negative and
                        // max gives 0.
                        newX = Math.max(0, Math.min(newX, parent.getWidth() - getWidth()));
                        newY = Math.max(0, Math.min(newY, parent.getHeight() - getHeight()));
                    }
                    setX(newX);
                    setY(newY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the gesture with no click, and the view stays where it was dragged.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
