/*
 * Renders a text bubble view to a bitmap. The constructor inflates the bubble layout once and
 * keeps its root, the RotationLayout child and the TextView; applyLevel picks a background tint
 * and text style, renderText sets the text, and renderBitmap measures the root without size
 * limits, lays it out at that size and draws it onto a transparent bitmap, rotating the canvas by
 * the quarter turns in rotation.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

import app.inject.LayoutIds;
import app.inject.StringIds;
import app.inject.ViewIds;

public class RotatedViewRenderer {
    private final float startWeight = 0.5f;
    private final float endWeight = 1.0f;
    private final Context context;
    private final LayeredDrawable tintDrawable;
    private final ViewGroup container;
    private final RotationLayout rotationLayout;
    private TextView textView;
    private int rotation;
    private View rootView;

    public RotatedViewRenderer(Context context) {
        this.context = context;
        this.tintDrawable = new LayeredDrawable(context);

        ViewGroup root = (ViewGroup) LayoutInflater.from(context)
                .inflate(LayoutIds.amu_text_bubble, null);
        this.container = root;
        // The layout must put a RotationLayout as the root's first child, or this cast throws
        // ClassCastException.
        this.rotationLayout = (RotationLayout) root.getChildAt(0);
        this.textView = rotationLayout.findViewById(ViewIds.textViewRes);
        this.rootView = textView;
        // Starts at level 1: opaque white tint and the hint text appearance.
        applyLevel(1);
    }

    /**
     * Levels 3 to 7 each get their own opaque color; 1 and any other value, such as 0 or 2, get
     * opaque white.
     */
    private static int colorForLevel(int level) {
        switch (level) {
            case 3:
                return 0xFFCC0000;
            case 4:
                return 0xFF0099CC;
            case 5:
                return 0xFF669900;
            case 6:
                return 0xFF9933CC;
            case 7:
                return 0xFFFF8800;
            case 1:
            default:
                return 0xFFFFFFFF;
        }
    }

    /**
     * Same split as colorForLevel: levels 3 to 7 use appErrorRes, everything else appHintRes,
     * which setTextAppearance applies as a style resource.
     */
    private static int textAppearanceForLevel(int level) {
        switch (level) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return StringIds.appErrorRes;
            case 1:
            default:
                return StringIds.appHintRes;
        }
    }

    public Bitmap renderBitmap() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(unspecified, unspecified);

        int width = container.getMeasuredWidth();
        int height = container.getMeasuredHeight();

        container.layout(0, 0, width, height);

        // For a quarter turn the bitmap takes swapped sizes: a 100 by 40 bubble gives a 40 by 100
        // bitmap.
        if (rotation == 1 || rotation == 3) {
            width = container.getMeasuredHeight();
            height = container.getMeasuredWidth();
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.TRANSPARENT);

        Canvas canvas = new Canvas(bitmap);

        switch (rotation) {
            case 1:
                // Rotating 90 degrees maps (x, y) to (-y, x); translating by the bitmap width, 40
                // in that example, moves it to (40 - y, x), inside the bitmap.
                canvas.translate(width, 0f);
                canvas.rotate(90f);
                break;
            case 2:
                // Integer division: an odd width such as 101 pivots at 50, not 50.5.
                canvas.rotate(180f, width / 2, height / 2);
                break;
            case 3:
                canvas.translate(0f, height);
                canvas.rotate(270f);
                break;
        }

        container.draw(canvas);
        return bitmap;
    }

    public Bitmap renderText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        return renderBitmap();
    }

    public void setBackgroundWithPadding(Drawable drawable) {
        // Copying the drawable's padding insets the text inside the bubble; with null the padding
        // is cleared to zero.
        container.setBackgroundDrawable(drawable);
        if (drawable != null) {
            Rect padding = new Rect();
            drawable.getPadding(padding);
            container.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        } else {
            container.setPadding(0, 0, 0, 0);
        }
    }

    public void applyTint(int color) {
        tintDrawable.setTintColor(color);
        setBackgroundWithPadding(tintDrawable);
    }

    public void applyLevel(int level) {
        applyTint(colorForLevel(level));
        setTextAppearance(context, textAppearanceForLevel(level));
    }

    public void setTextStyle(int styleRes) {
        setTextAppearance(context, styleRes);
    }

    public void setTextAppearance(Context context, int styleResId) {
        if (textView != null) {
            textView.setTextAppearance(context, styleResId);
        }
    }
}
