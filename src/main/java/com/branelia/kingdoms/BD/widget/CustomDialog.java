/*
 * Base for dialogs built on the alert_custom_confirm layout. Construction inflates the layout,
 * asks the subclass for its content through createContentView, picks a background by style and
 * places the content. Because this runs inside the superclass constructor, subclass field
 * initialisers have not yet run when createContentView is called. The bottom area shows either a
 * single close button (setCloseButton, bindCloseButton) or a bar of up to three indexed buttons
 * (addButton, hideButton, clearButton). showDialog hands the root view to BaseDialog.show.
 */
package com.branelia.kingdoms.BD.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branelia.kingdoms.BD.calc.DifficultyUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.BaseDialog;

/**
 * 基于 alert_custom_confirm 的弹窗基类。
 *
 * 用法: 子类提供 content View, 调用 setCloseButton() 或 addButton() 添加按钮
 *
 * style 参数: 0/1/2/3 分别使用 custom_dialog_s/m/l/x 背景
 */
public abstract class CustomDialog extends BaseDialog {

	/**
	 * Root of the inflated layout; every lookup in this class searches it, except
	 * findViewInContent.
	 */
	protected ViewGroup dialogView;
	protected View contentView; // 子类提供的内容 View
	/**
	 * Kept after construction so layoutCloseButton can pick its margins; style 3 also widens the
	 * content holder.
	 */
	protected int style;
	/**
	 * setButton reads this at each call, so it affects only buttons set after setStyledButtons.
	 */
	private boolean styledButtons = false;

	/** 点击监听: 关闭弹窗 */
	public View.OnClickListener closeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The dialog closes before the onButtonClicked hook runs.
			close();
			onButtonClicked();
		}
	};

	/** 回调: 关闭弹窗 */
	public Callback dismissListener = new Callback() {
		@Override
		public void onCancel() {
			// Unlike closeListener, this skips onButtonClicked.
			close();
		}
	};

	public CustomDialog(int style) {
		super();
		initLayout(style);
	}

	public CustomDialog(int style, boolean immediately) {
		super(immediately);
		initLayout(style);
	}

	public CustomDialog(String title, int style) {
		this(title, style, false);
	}

	public CustomDialog(String title, int style, boolean immediately) {
		super(immediately);
		initLayout(style);
		// The title is set after initLayout because the title view exists only once the layout is
		// inflated.
		setTitle(title);
	}

	private void initLayout(int style) {
		dialogView = (ViewGroup) game.inflate(R.layout.alert_custom_confirm);
		this.style = style;

		// 创建子类的内容
		contentView = createContentView();

		// 按 style 设置背景
		applyBackground(style);

		// 将内容添加到 contentHolder
		if (contentView != null) {
			ViewGroup contentHolder = (ViewGroup) dialogView
					.findViewById(R.id.content);
			if (contentHolder != null) {
				if (3 == style) {
					// The style-3 holder width is fixed at 300 × GameContext.scale, e.g. 450 at
					// scale 1.5.
					contentHolder.getLayoutParams().width = (int) (300 * GameContext.scale);
				}
				contentHolder.addView(contentView);
			}
		}

		// 显示关闭说明
		if (customDialog) {
			// The flag comes from BaseDialog; closeDesc is only shown here, never hidden.
			ViewUtil.show(dialogView, R.id.closeDesc);
		}
	}

	private void setButton(int btnId, String text, View.OnClickListener listener) {
		Button button = (Button) dialogView.findViewById(btnId);
		// The button is reset before its text is set, and styledButtons picks the styled setText
		// form.
		ViewUtil.resetButton(button);
		if (styledButtons) {
			ViewUtil.setText(button, text, true, 20, 20);
		} else {
			ViewUtil.setText(button, text);
		}
		button.setOnClickListener(listener);
	}

	/**
	 * Empty hook that closeListener runs after close; subclasses can override it to react to the
	 * close button.
	 */
	protected void onButtonClicked() {
	}

	/**
	 * Adding a button hides the close frame and shows the button bar (which bindCloseButton may
	 * have hidden), so the close frame and the button bar are not shown together. A two-character
	 * label is spaced out before use. An index outside 0–2 sets nothing and returns null.
	 */
	public View addButton(int index, String text,
			View.OnClickListener listener) {
		if (ViewUtil.isVisible(dialogView.findViewById(R.id.closeFrame))) {
			ViewUtil.hide(dialogView, R.id.closeFrame);
		}
		ViewUtil.show(dialogView, R.id.btnFrame);

		// 两字按钮文字中间插入空格
		if (2 == text.length()) {
			// For example, a label "ab" becomes "a  b" before spaceChars.
			text = ViewUtil.spaceChars(text.charAt(0) + "  " + text.charAt(1));
		}

		View btnView = null;
		switch (index) {
		case 0:
			setButton(R.id.btn1, text, listener);
			btnView = dialogView.findViewById(R.id.btn1);
			break;
		case 1:
			setButton(R.id.btn2, text, listener);
			btnView = dialogView.findViewById(R.id.btn2);
			break;
		case 2:
			setButton(R.id.btn3, text, listener);
			btnView = dialogView.findViewById(R.id.btn3);
			break;
		}

		return btnView;
	}

	public void setCloseButton(String text, View.OnClickListener listener) {
		// Unlike bindCloseButton, this binds the caller's listener rather than closeListener.
		ViewUtil.show(dialogView, R.id.closeFrame);
		ViewUtil.hide(dialogView, R.id.btnFrame);
		ViewUtil.setText((View) dialogView, R.id.close, (Object) text);
		Button button = (Button) dialogView.findViewById(R.id.close);
		button.setOnClickListener(listener);
		ViewUtil.resetButton(button);
	}

	/**
	 * 子类实现: 创建弹窗内容 View (会被添加到 contentHolder 中)
	 */
	protected abstract View createContentView();

	/**
	 * 按 style 设置弹窗背景
	 */
	protected void applyBackground(int style) {
		// Called from initLayout during construction; styles outside 0–3 leave the layout's own
		// background.
		switch (style) {
		case 0:
			ViewUtil.setImage(dialogView, R.id.bg, R.drawable.custom_dialog_s);
			break;
		case 1:
			ViewUtil.setImage(dialogView, R.id.bg, R.drawable.custom_dialog_m);
			break;
		case 2:
			ViewUtil.setImage(dialogView, R.id.bg, R.drawable.custom_dialog_l);
			break;
		case 3:
			ViewUtil.setImage(dialogView, R.id.bg, R.drawable.custom_dialog_x);
			break;
		}
	}

	public void setTitle(String title) {
		ViewUtil.setText(dialogView.findViewById(R.id.title), title);
	}

	public void hideButton(int index) {
		// Hides one of the three buttons; any other index does nothing.
		switch (index) {
		case 0:
			ViewUtil.hide(dialogView, R.id.btn1);
			break;
		case 1:
			ViewUtil.hide(dialogView, R.id.btn2);
			break;
		case 2:
			ViewUtil.hide(dialogView, R.id.btn3);
			break;
		}
	}

	/** 启用样式化按钮 */
	public void setStyledButtons(boolean styled) {
		this.styledButtons = styled;
	}

	/** 重置指定索引的按钮并移除点击监听 */
	public void clearButton(int index) {
		// Each branch checks for a missing view, resets the button, clears DifficultyUtil state
		// and drops its listener, but leaves the button visible.
		switch (index) {
		case 0: {
			View btn = dialogView.findViewById(R.id.btn1);
			if (btn != null) {
				ViewUtil.resetButton(btn);
				DifficultyUtil.clearState(btn);
				btn.setOnClickListener(null);
			}
			break;
		}
		case 1: {
			View btn = dialogView.findViewById(R.id.btn2);
			if (btn != null) {
				ViewUtil.resetButton(btn);
				DifficultyUtil.clearState(btn);
				btn.setOnClickListener(null);
			}
			break;
		}
		case 2: {
			View btn = dialogView.findViewById(R.id.btn3);
			if (btn != null) {
				ViewUtil.resetButton(btn);
				DifficultyUtil.clearState(btn);
				btn.setOnClickListener(null);
			}
			break;
		}
		}
	}

	/**
	 * 在弹窗内容区搜索指定 ID 的 View。 委托给 contentView.findViewById()。
	 */
	public View findViewInContent(int viewId) {
		// Works only when createContentView returned a view; contentView is null otherwise.
		return contentView.findViewById(viewId);
	}

	/** 显示弹窗 */
	public void showDialog() {
		super.show(dialogView);
	}

	/** 获取标题 TextView */
	public TextView getTitleView() {
		return (TextView) dialogView.findViewById(R.id.title);
	}

	/**
	 * 隐藏按钮栏, 显示关闭按钮(close), 绑定 closeListener。
	 */
	public void bindCloseButton() {
		ViewUtil.show(dialogView, R.id.closeFrame);
		ViewUtil.hide(dialogView, R.id.btnFrame);
		Button button = (Button) dialogView.findViewById(R.id.close);
		button.setOnClickListener(closeListener);
		ViewUtil.resetButton(button);
	}

	/**
	 * 调整右上角关闭按钮(rtClose)位置并绑定 closeListener。style=3: 右边距 28 * screenScale,
	 * 顶部 2 * screenScale。 style=0: 右边距 12 * screenScale, 顶部 2 * screenScale。
	 */
	public void layoutCloseButton() {
		View rtClose = dialogView.findViewById(R.id.rtClose);
		if (style == 3) {
			// The cast expects rtClose to sit in a FrameLayout; at scale 1.5, style 3 gives a
			// right margin of 42 and a top margin of 3.
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rtClose.getLayoutParams();
			lp.rightMargin = (int) (28 * GameContext.scale);
			lp.topMargin = (int) (2 * GameContext.scale);
		} else if (style == 0) {
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rtClose.getLayoutParams();
			lp.rightMargin = (int) (12 * GameContext.scale);
			lp.topMargin = (int) (2 * GameContext.scale);
		}
		// Styles other than 0 and 3 keep the layout's margins, but every style gets the reset and
		// closeListener.
		ViewUtil.resetButton(rtClose);
		rtClose.setOnClickListener(closeListener);
	}
}
