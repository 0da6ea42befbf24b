// Stand-in for the loading-button library's CircularProgressButton (not served by the registry): a button that shows a spinning arc while loading and an image when done.
package com.github.leandroborgesferreira.loadingbutton.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * startAnimation() hides the text, disables the button and spins an arc until
 * doneLoadingAnimation() (fill colour and image) or revertAnimation() (text, background and
 * click back).
 */
public class CircularProgressButton extends AppCompatButton {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private boolean spinning;
    private float arcStart;
    private Bitmap doneImage;
    private CharSequence savedText;
    private Drawable savedBackground;

    public CircularProgressButton(Context context) {
        super(context);
        init();
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        arcPaint.setColor(Color.BLACK);
    }

    public void setSpinningBarColor(int color) {
        arcPaint.setColor(color);
        invalidate();
    }

    /**
     * Unlike the library, which morphs the button into a circle before spinning, this stub keeps
     * the button's size and shape and draws the arc over it; the done and revert states also
     * switch at once, with no animation.
     */
    public void startAnimation() {
        if (spinning) {
            return;
        }
        if (doneImage == null) {
            savedText = getText();
            savedBackground = getBackground();
        }
        doneImage = null;
        spinning = true;
        setText("");
        setEnabled(false);
        invalidate();
    }

    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        if (!spinning && doneImage == null) {
            savedText = getText();
            savedBackground = getBackground();
        }
        spinning = false;
        doneImage = bitmap;
        setText("");
        setEnabled(false);
        setBackground(new ColorDrawable(fillColor));
        invalidate();
    }

    public void revertAnimation() {
        if (!spinning && doneImage == null) {
            return;
        }
        spinning = false;
        doneImage = null;
        setBackground(savedBackground);
        setText(savedText);
        setEnabled(true);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (spinning) {
            float radius = Math.min(getWidth(), getHeight()) / 2f - arcPaint.getStrokeWidth() * 2;
            arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(arcBounds, arcStart, 270, false, arcPaint);
            arcStart = (arcStart + 10) % 360;
            postInvalidateDelayed(16);
        } else if (doneImage != null) {
            float size = Math.min(Math.min(getWidth(), getHeight()) * 0.6f, doneImage.getWidth());
            RectF target = new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
            canvas.drawBitmap(doneImage, null, target, null);
        }
    }
}
