/*
 * Loads the player's current name, age and sex into the form, then checks and saves it. The two
 * sex layouts only change the `sex` field and its highlight. Submit checks the trimmed name and
 * the age, then starts SaveTask. SaveTask changes a copy of CityState.player, sends that copy to
 * the server, and only after success writes the new values back to CityState.player and returns to
 * the previous page.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.EditText;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.widget.FramePage;

import java.util.Calendar;

/**
 * The player's profile edited (layout user_info_edit): name, sex (maleLayout, femaleLayout) and
 * age, saved with PLAYER_UPDATE (the fields as UserInfoPage tells); back on the profile then. An
 * empty name or an age that is no number from 1 to 150 is refused before anything is sent.
 */
public class UserInfoEditPage extends FramePage implements View.OnClickListener {

	private EditText name;
	private EditText age;
	private int sex;

	@Override
	protected void prepare() {
		super.onInit("编辑资料");
		setContentLayout(R.layout.user_info_edit);
		CityInfo2 player = CityState.player;
		name = (EditText) rootView.findViewById(R.id.rename);
		age = (EditText) rootView.findViewById(R.id.age);
		// When no profile name is set, the account name is shown instead.
		name.setText(player.getNameY() == null ? player.getName() : player.getNameY());
		// ageOf gives 0 when no birthday is stored, so the age field stays blank.
		if (UserInfoPage.ageOf(player) > 0)
			age.setText(String.valueOf(UserInfoPage.ageOf(player)));
		ViewUtil.setText(rootView, R.id.maleLayout, GameContext.genderLabels[0]);
		ViewUtil.setText(rootView, R.id.femaleLayout, GameContext.genderLabels[1]);
		// A missing sex becomes 0, which highlights neither layout until one is tapped.
		selectSex(player.getAmountZ() == null ? 0 : player.getAmountZ());
		bindClick(rootView, R.id.maleLayout, this);
		bindClick(rootView, R.id.femaleLayout, this);
		bindClick(rootView, R.id.submit, this);
	}

	/** The sex chosen shows on a darker ground, the other on none. */
	private void selectSex(int sex) {
		this.sex = sex;
		rootView.findViewById(R.id.maleLayout).setBackgroundColor(sex == 1 ? 0xFFD6B98C : 0);
		rootView.findViewById(R.id.femaleLayout).setBackgroundColor(sex == 2 ? 0xFFD6B98C : 0);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.maleLayout) {
			selectSex(1);
		} else if (id == R.id.femaleLayout) {
			selectSex(2);
		} else if (id == R.id.submit) {
			String newName = name.getText().toString().trim();
			int years;
			try {
				// Empty or non-numeric text ends as 0, so the age check below refuses it.
				years = Integer.parseInt(age.getText().toString().trim());
			} catch (NumberFormatException e) {
				years = 0;
			}
			if (newName.length() == 0) {
				game.showMessage("请输入昵称");
			} else if (years < 1 || years > 150) {
				game.showMessage("请输入正确的年龄");
			} else {
				new SaveTask(newName, years).start();
			}
		}
	}

	private class SaveTask extends BackgroundTask {
		/**
		 * The copy is taken when the task is built, so CityState.player stays unchanged unless the
		 * update succeeds.
		 */
		private final CityInfo2 profile = CityState.player.copy();

		SaveTask(String newName, int years) {
			Calendar birthday = Calendar.getInstance();
			// Only the year comes from the age: typing 30 gives January 1 at local midnight, 30
			// years before this year. set leaves the milliseconds from getInstance, and the
			// division by 1000 drops them.
			birthday.set(birthday.get(Calendar.YEAR) - years, Calendar.JANUARY, 1, 0, 0, 0);
			profile.findDetailByKey(newName);
			// Uses the sex selected when submit was tapped.
			profile.findDetailByIndex(sex);
			profile.findDetailC((int) (birthday.getTimeInMillis() / 1000L));
		}

		@Override
		protected void execute() throws GameException {
			GameServerApi.getInstance().requestPlayerUpdate(profile);
		}

		@Override
		protected void onSuccess() {
			// The player is updated here so UserInfoPage shows the new values after goBack.
			CityState.player.findDetailByKey(profile.getNameY());
			CityState.player.findDetailByName(profile.getNameY());
			CityState.player.findDetailByIndex(profile.getAmountZ());
			CityState.player.findDetailC(profile.getAmount1());
			game.showToast("资料已保存");
			game.goBack();
		}

		@Override
		protected String getFailMsg() {
			return "资料保存失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "保存中";
		}
	}
}
