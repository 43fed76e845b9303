/*
 * Sizes an image view to a fixed width-to-height ratio. The width comes from the parent's width
 * spec and the height follows from the ratio; both shrink to fit when that height exceeds a
 * nonzero height limit. Each measure passes the final height to the optional listener.
 * setAspectRatio stores the ratio and requests a new layout, so the next measure uses it.
 */
package com.lantavel.livekeyboard.basetheme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class KeypadThemeFGImageView extends ImageView {
    float aspectRatio;
    HeightListener heightListener;

    Context context;
    public KeypadThemeFGImageView(Context context) {
        super(context);
        this.context=context;
    }
    public KeypadThemeFGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }
    public KeypadThemeFGImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 376 at ratio 1.9789474 gives 189.99999…, which rounds up to a height
        // of 190.
        int h = (int) Math.ceil(w / aspectRatio);

        int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // A size of 0 in the height spec is treated as no limit, so the height from the ratio
        // stands.
        if (maxHeight != 0) {
            if (h > maxHeight) {
                h = maxHeight;
                // The width is recomputed from the clamped height so the ratio still holds; a
                // limit of 100 at ratio 2 gives 100 high by 200 wide.
                w = (int) Math.ceil(h * aspectRatio);
            }
        }

        setMeasuredDimension(w, h);
        if (heightListener != null)
            heightListener.onHeightMeasured(h);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setViews(HeightListener heightListener) {
        this.heightListener = heightListener;
    }
}
