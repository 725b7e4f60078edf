/*
 * Draws one filled rectangle in the level_fill color from the left edge, with its width set by the
 * last value passed to setProgress.
 */
package com.alnerel.melrinia.ui.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alnerel.melrinia.R;

/**
 * The home page's level fill, behind the card's texts: fills the fraction given to setProgress (0..1) of its width.
 */
public class LevelProgressView extends View {
    public final Paint paint = new Paint();
    public float progress;

    public LevelProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        paint.setColor(ContextCompat.getColor(context, R.color.level_fill));
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // invalidate schedules onDraw so the new width shows.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Example: progress 0.5 on a 400 px wide view fills 200 px; values outside 0..1 are not
        // clamped.
        canvas.drawRect(0.0f, 0.0f, getWidth() * progress, getHeight(), paint);
    }
}
