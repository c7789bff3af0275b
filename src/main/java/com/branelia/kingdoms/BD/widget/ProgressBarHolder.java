/*
 * Sizes the layers of a progress bar found under R.id.bar. The bg child's layout width is the full
 * length, and setProgress scales the progress and midProgress image widths against it, hiding any
 * layer whose value is not positive. setBarWidths or setProgressWidth must set that width before
 * setProgress reads it. setDesc shows or hides the description text.
 */
package com.branelia.kingdoms.BD.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.ui.BaseView;

public class ProgressBarHolder extends BaseView {
    private View bar;
    /**
     * Height override, applied to bg and both layers only when nonzero.
     */
    private int barHeight = 0;

    public ProgressBarHolder(View parent) {
        bar = parent.findViewById(R.id.bar);
    }

    /**
     * Changes the width on the existing layout params in place; setProgress later reads it back as
     * the full length.
     */
    public void setProgressWidth(int progressWidth){
        ViewGroup.LayoutParams lp = bar.findViewById(R.id.bg).getLayoutParams();
        lp.width = progressWidth;
    }
    
    public void setBarWidths(int barBg, int barWidth) {
        setProgressWidth(barWidth);
        if (barHeight != 0) {
            bar.findViewById(R.id.bg).getLayoutParams().height = barHeight;
        }
        ViewUtil.setBackground(bar, R.id.bg, Integer.valueOf(barBg));
    }

    public void setProgress(int progress, int midProgress, int max) {
        // A zero max returns before any view changes, which avoids dividing by zero.
        if (max == 0) {
            return;
        }
        if (progress > max){
            progress = max;
        }
        if (midProgress > max){
            midProgress = max;
        }
        if (progress > 0) {
            ViewUtil.show(bar, R.id.progress);
        } else {
            ViewUtil.hide(bar, R.id.progress);
        }
        if (midProgress > 0) {
            ViewUtil.show(bar, R.id.midProgress);
        } else {
            ViewUtil.hide(bar, R.id.midProgress);
        }
        int full = bar.findViewById(R.id.bg).getLayoutParams().width;
        ImageView progressView = (ImageView) bar
                .findViewById(R.id.progress);
        if (progressView != null) {
            // For example, full 200, progress 30 and max 120 give 50 px. Progress 1 gives 1 px,
            // which is raised to the background's intrinsic width, so a drawn layer is never
            // narrower than its drawable.
            int w = (int) (full * 1f * progress / max);
            Drawable background = progressView.getBackground();
            if (background != null) {
                w = Math.max(w, background.getIntrinsicWidth());
            }
            ViewGroup.LayoutParams lp = progressView.getLayoutParams();
            lp.width = w;
            if (barHeight != 0) {
                lp.height = barHeight;
            }
            progressView.setLayoutParams(lp);
            progressView.invalidate();
            
            // The mid layer is resized only when the progress view exists.
            ImageView midView = (ImageView) bar.findViewById(R.id.midProgress);
            if (midView != null) {
                w = (int) (full * 1f * midProgress / max);
                background = midView.getBackground();
                if (background != null) {
                    w = Math.max(w, background.getIntrinsicWidth());
                }
                lp = midView.getLayoutParams();
                lp.width = w;
                if (barHeight != 0) {
                    lp.height = barHeight;
                }
                midView.setLayoutParams(lp);
                midView.invalidate();
            }
        }
    }

    public void setDesc(String desc) {
        if (TextUtil.isEmpty(desc)){
            ViewUtil.hide(bar, R.id.desc);
        } else {
            ViewUtil.show(bar, R.id.desc);
            ViewUtil.setText(bar, R.id.desc, desc, true);
        }
    }

    public void setDescWithSize(String desc, float sizeSp) {
        TextView descView = (TextView) bar.findViewById(R.id.desc);
        // The size is in sp and is applied even when setDesc then hides the text.
        descView.setTextSize(sizeSp);
        this.setDesc(desc);
    }

    public void setProgressDrawable(int progressRes) {
        ViewUtil.setBackground(bar, R.id.progress, Integer.valueOf(progressRes));
    }

    /**
     * Uses ratio as max and passes midProgress 0, so the mid layer is hidden.
     */
    public void setProgressRatio(int progress, int ratio) {
        this.setProgress(progress, 0, ratio);
    }
}
