package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.branelia.kingdoms.BD.R;

/**
 * A full-screen picture that pops up over the game (level up, evolve, battle result). A tap runs
 * onAction; left alone it runs onAutoDismiss after DISPLAY_MILLIS.
 */
public abstract class EffectDialog extends BaseDialog {

	static final long DISPLAY_MILLIS = 2000;

	protected View effectView;

	public EffectDialog() {
		super();
		effectView = game.inflate(R.layout.alert_battle_result_anim);
	}

	/** The picture shown. */
	protected abstract int getIconRes();

	/** Runs when the player taps the picture. */
	protected abstract void onAction();

	/** Runs when the picture has been shown for DISPLAY_MILLIS without a tap. */
	protected void onAutoDismiss() {
		close();
	}

	public void show() {
		bind();
		super.show(effectView);
		start();
	}

	/** Shows the picture with the screen behind dimmed by dimAmount (0 to 1). */
	public void show(float dimAmount) {
		bind();
		showWithDim(effectView, dimAmount);
		start();
	}

	private void bind() {
		ImageView image = (ImageView) effectView.findViewById(R.id.image);
		image.setImageResource(getIconRes());
		effectView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onAction();
			}
		});
	}

	private void start() {
		ScaleAnimation pop = new ScaleAnimation(0.3f, 1f, 0.3f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		pop.setDuration(300);
		effectView.findViewById(R.id.image).startAnimation(pop);
		effectView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isShown()) {
					onAutoDismiss();
				}
			}
		}, DISPLAY_MILLIS);
	}
}
