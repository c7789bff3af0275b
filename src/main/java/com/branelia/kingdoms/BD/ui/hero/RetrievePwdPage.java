/*
 * Account retrieval screen. prepare shows which server's account will be recovered and wires three
 * views, each opening a RetrieveDialog with its own mode number and the fromLogin flag. The below
 * button goes back.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.activity.MainActivity;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.RankedEntry2;
import com.branelia.kingdoms.BD.ui.dialog.RetrieveDialog;
import com.branelia.kingdoms.BD.widget.FramePage;

public class RetrievePwdPage extends FramePage implements OnClickListener {
    /**
     * Set only through the constructor and forwarded unchanged to every RetrieveDialog.
     */
    private boolean fromLogin = false;
	private View backMailView;
	private View backPhoneView;
	private Button verifyButton;
	
	public RetrievePwdPage(){
	    fromLogin = false;
	}
	
	public RetrievePwdPage(boolean fromLogin){
	    this.fromLogin = fromLogin;
	}
	
	private void showAccountHint() {
		// Looks up the entry for the current server id and falls back to the table's first entry
		// when there is none. The entry's title is shown as a colored h1 after the prompt.
		RankedEntry2 entry = game.getSkillRankTable().loadFile(GameContext.serverId);
		if(entry == null)
			entry = game.getSkillRankTable().getFirst();
		
		// 找回账号
		StringBuilder sb = new StringBuilder();
		sb.append("<h1>");
		sb.append(TextUtil.colorText(entry.getTitle(), R.color.k7_color4));
		sb.append("</h1>");
		ViewUtil.setText(rootView, R.id.selSection, 
				"即将找回该区帐号" + sb.toString());
	}
	
	@Override
	protected View createRoot() {
		// The root goes on the screen with zero padding; release takes it off again.
		rootView.setPadding(0, 0, 0, 0);
		return rootView;
	}

	@Override
	protected void prepare() {
		super.onInit("找回账号");
		setContentLayout(R.layout.retrieve_pwd);
		setBelowButton("返回选区", new OnClickListener() {
			@Override
			public void onClick(View v) {
				game.goBack();
			}
		});
		backMailView = bindClick(rootView, R.id.backmailverify, this);
		backPhoneView = bindClick(rootView, R.id.backphoneverify, this);
		verifyButton = (Button)rootView.findViewById(R.id.verify);
		verifyButton.setOnClickListener(this);
		
		showAccountHint();
		setContentPadding();
	}

	@Override
	protected void release() {
		// Release only takes the root view off the screen.
		game.removeFromScreen(rootView);
	}

	@Override
	public void onClick(View v) {
		// Dispatch is by view identity: backmailverify opens mode 2, backphoneverify mode 1, and
		// the verify button mode 0.
		if (v == backMailView) {
			new RetrieveDialog(2, fromLogin).showDialog();
		} else if (v == backPhoneView) {
			new RetrieveDialog(1, fromLogin).showDialog();
		} else if (v == verifyButton) {
			new RetrieveDialog(0, fromLogin).showDialog();
		}
	}
}
