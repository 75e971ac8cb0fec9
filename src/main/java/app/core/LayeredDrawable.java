/*
 * Two-layer drawable: draw paints the background, recolors it with the tint using SRC_IN so only
 * pixels already painted take the tint color while keeping their alpha, then paints the foreground
 * untinted on top. Bounds go to both layers and padding comes from the background alone.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.inject.DrawableIds;

class LayeredDrawable extends Drawable {
    private final Drawable background;
    /**
     * Opaque white until setTintColor is called.
     */
    private int tintColor = Color.WHITE;
    private final Drawable foreground;

    public LayeredDrawable(Context context) {
        this.background = ContextCompat.getDrawable(context, DrawableIds.backgroundRes);
        this.foreground = ContextCompat.getDrawable(context, DrawableIds.foregroundRes);
    }

    public void setTintColor(int color) {
        this.tintColor = color;
    }

    @Override
    public void draw(Canvas canvas) {
        background.draw(canvas);
        // SRC_IN keeps the destination alpha and takes the source color, so transparent areas of
        // the background stay transparent.
        canvas.drawColor(tintColor, PorterDuff.Mode.SRC_IN);
        foreground.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        // Any call fails with UnsupportedOperationException, so alpha and color filters must not
        // be applied to this drawable.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(Rect rect) {
        return background.getPadding(rect);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        background.setBounds(left, top, right, bottom);
        foreground.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        background.setBounds(bounds);
        foreground.setBounds(bounds);
    }
}
