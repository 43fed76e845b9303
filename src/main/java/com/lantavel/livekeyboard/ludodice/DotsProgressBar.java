/*
 * Draws a horizontal row of dots centred in the view, with one shown in white and the rest
 * translucent, and moves that highlight back and forth. A Handler runs DotsAnimationRunnable,
 * which updates currentDot and direction here and then reposts itself. start() resets the
 * sequence, and attaching the view starts the chain while detaching it removes the chain. The
 * height is set to one dot diameter plus vertical padding.
 */
package com.lantavel.livekeyboard.ludodice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DotsProgressBar extends View {


    private float dotRadius;
    private int height;
    private int width;
    /**
     * Package-visible, like currentDot, direction, handler and animationRunnable, because
     * DotsAnimationRunnable reads and writes these fields.
     */
    int dotsCount = 5;
    Handler handler = new Handler();
    int currentDot = 0;
    private Paint inactivePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint activePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
    Runnable animationRunnable = new DotsAnimationRunnable(this);
    private int dotSpacing = 7;
    int direction =1;


    public DotsProgressBar(Context context) {
        super(context);
        init(context);
    }
    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public DotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        dotRadius = 8;
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(Color.WHITE);

        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(Color.parseColor("#80000000"));
        start();


    }

    public void start()
    {
        // With direction 1 the first step moves this to index 0; with direction -1 it wraps to
        // index 1.
        currentDot = -1;
        // Removing any pending run first keeps a single chain going, since start() is called from
        // both init and onAttachedToWindow.
        handler.removeCallbacks(animationRunnable);
        handler.post(animationRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the chain, so that the handler lets go of the view and its activity.
        handler.removeCallbacks(animationRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Offset that centres the row: for a width of 300, five dots of radius 8 and spacing 7
        // span 80+28=108, so cx starts at (300-108)/2=96.
        float cx = (width - ((dotsCount*dotRadius*2)+((dotsCount-1)*dotSpacing)))/2;
        float cy = height / 2 ;



        for (int i=0;i<dotsCount;i++)
        {
            if(i==currentDot)
                canvas.drawCircle(cx,cy,dotRadius,activePaint);
            else
                canvas.drawCircle(cx,cy,dotRadius,inactivePaint);
            // Each step moves one diameter plus the spacing, which is 23 pixels with the defaults.
            cx += (dotRadius*2) + dotSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Ignores the height spec; with radius 8 and no padding the view is 16 pixels tall.
        height = (int) dotRadius*2+getPaddingBottom()+getPaddingTop()  ;
        setMeasuredDimension(width,height);
    }

    public void setDotsCount(int dotsCount) {
        // Takes effect on the next draw; the measured height does not depend on the count.
        this.dotsCount = dotsCount;
    }
}
