/*
 * Builds a framed page from the common_list layout. onInit inflates the frame, puts createRoot's
 * view on screen, fills the title, places optional left and right buttons from the create hooks,
 * and resolves the content area and side images. After onInit, callers can reveal and fill the
 * below-button frame and the upInfo and upContent sections, or inflate a layout into the content
 * area. release empties the frame and takes it off screen. All lookups go through rootView, so
 * every public setter needs onInit first.
 */
package com.branelia.kingdoms.BD.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.ActivatingScreen;

public abstract class FramePage extends ActivatingScreen {
    protected ViewGroup rootView;
    protected Button belowButton;
    protected View rightView, leftView;
    protected ViewGroup upInfoView;
    protected ViewGroup upContentView;
    protected ViewGroup contentView;

    /**
     * Puts the view into the frame's leftBtn or rightBtn container, chosen by isLeft.
     */
    private void placeButton(View view, boolean isLeft) {
        int btnId = isLeft ? R.id.leftBtn : R.id.rightBtn;
        ViewGroup btn = (ViewGroup) rootView.findViewById(btnId);
        ViewUtil.addSingleChild(btn, view);
    }

    /**
     * The default null leaves the left slot untouched; createRightView works the same for the
     * right slot.
     */
    protected View createLeftView() {
        return null;
    }

    protected View createRightView() {
        return null;
    }

    protected void setContentBackground() {
        ViewUtil.setBackground(rootView, R.id.specificBg, Integer.valueOf(R.drawable.common_list_bg));
    }

    protected void setContentPadding() {
        // Sets bottom padding to 30 scaled units, e.g. 45 px when GameContext.scale is 1.5. onInit
        // does not call this, so subclasses must apply it themselves.
        contentView.setPadding(0, 0, 0, (int) (30 * GameContext.scale));
    }

    /**
     * rootView is inflated and put on screen first, since every later lookup goes through it. contentView is
     * only set here, so setContentLayout and setContentPadding need onInit to have run.
     */
    protected void onInit(String title) {
        rootView = (ViewGroup) game.inflate(R.layout.common_list);
        game.addToScreen(createRoot());
        ViewUtil.setText(rootView.findViewById(R.id.title), title);
        leftView = createLeftView();
        rightView = createRightView();
        if (leftView != null) {
            placeButton(leftView, true);
        }
        if (rightView != null) {
            placeButton(rightView, false);
        }
        contentView = (ViewGroup) rootView.findViewById(R.id.content);
        // Runs after contentView is resolved, so an override may use it.
        setContentBackground();
        ViewUtil.setImage((ImageView) rootView.findViewById(R.id.leftCol),
                R.drawable.common_left);
        ViewUtil.setImage((ImageView) rootView.findViewById(R.id.rightCol),
                R.drawable.common_right);
    }

    public void setBelowButton(String text, View.OnClickListener onClickListener) {
        View belowBtnFrame = rootView.findViewById(R.id.belowBtnFrame);
        // The frame is revealed only while it is gone; later calls just replace the text and
        // listener.
        if (ViewUtil.isGone(belowBtnFrame)) {
            ViewUtil.show(belowBtnFrame);
        }
        belowButton = (Button) belowBtnFrame.findViewById(R.id.belowBtn);
        ViewUtil.setText(belowButton, text, true);
        belowButton.setOnClickListener(onClickListener);
    }

    public void setUpInfo(int layoutId) {
        upInfoView = (ViewGroup) rootView.findViewById(R.id.upInfo);
        if (ViewUtil.isGone(upInfoView)) {
            ViewUtil.show((View) upInfoView);
        }
        // Inflates into upInfo on each call, after making the section visible.
        game.inflateView(layoutId, upInfoView);
    }

    @Override
    protected View getContentView() {
        return rootView;
    }

    public void setUpContent(int layoutId) {
        upContentView = (ViewGroup) rootView.findViewById(R.id.upContent);
        if (ViewUtil.isGone(upContentView)) {
            ViewUtil.show((View) upContentView);
        }
        game.inflateView(layoutId, upContentView);
    }

    public void setContentLayout(int layoutId) {
        game.inflateView(layoutId, contentView);
    }

    /** The view the frame puts on screen: by default the inflated frame itself. */
    protected View createRoot() {
        return rootView;
    }

    @Override
    protected void release() {
        // Children are removed before the frame leaves the screen.
        rootView.removeAllViews();
        game.removeFromScreen(rootView);
    }

}
