// Stand-in for WaveLoadingView (served by no registry): a circle filled to the level, with the title in its centre.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private int progress;
    private String title = "";

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    /**
     * No custom XML attributes are read, unlike the library's view.
     */
    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        fill.setColor(0xFF81C784);
        border.setColor(0xFF388E3C);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3 * density);
        text.setColor(0xFF212121);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(28 * density);
    }

    public void setProgressValue(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setCenterTitle(String title) {
        this.title = title == null ? "" : title;
        setContentDescription(this.title);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2f;
        circle.reset();
        circle.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        // Unlike the library's view, this fill is a flat band that never moves, with no wave
        // animation.
        canvas.drawRect(0, h / 2f + r - 2 * r * progress / 100f, w, h, fill);
        canvas.restore();
        canvas.drawCircle(w / 2f, h / 2f, r - border.getStrokeWidth() / 2f, border);
        canvas.drawText(title, w / 2f, h / 2f - (text.descent() + text.ascent()) / 2f, text);
    }
}
