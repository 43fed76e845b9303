/*
 * Advances the active dot of a DotsProgressBar one step per run, bouncing between the two ends,
 * then redraws the bar and schedules the next step.
 */
package com.lantavel.livekeyboard.ludodice;

class DotsAnimationRunnable implements Runnable {
    final DotsProgressBar bar;
    DotsAnimationRunnable(DotsProgressBar bar) {
        this.bar = bar;
    }
    @Override
    public void run()
    {
        bar.currentDot+=bar.direction;
        // With five dots the index runs 0,1,2,3,4,3,2,1,0,1…; stepping below 0 turns it around at
        // index 1.
        if(bar.currentDot<0)
        {
            bar.currentDot = 1;
            bar.direction = 1;
        }
        else if(bar.currentDot>bar.dotsCount-1 )
        {
            // A single dot has no neighbour to bounce back to, so the index stays at 0.
            if(bar.dotsCount-2>=0)
            {
                bar.currentDot = bar.dotsCount-2;
                bar.direction = -1;
            }
            else
            {
                bar.currentDot = 0;
                bar.direction = 1;
            }
        }
        bar.invalidate();
        // Reposts itself every 300 ms, until DotsProgressBar is detached and removes it.
        bar.handler.postDelayed(bar.animationRunnable, 300);
    }
}
