package com.branelia.kingdoms.BD.ui.hero;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.http.HttpHelper;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.protocol.BindingType;
import com.branelia.kingdoms.BD.storage.FileStore;
import com.branelia.kingdoms.BD.sync.ViewImageTask;
import com.branelia.kingdoms.BD.ui.PhotoTakerBase;
import com.branelia.kingdoms.BD.widget.FramePage;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

/**
 * The player's own profile (layout user_info_view): his avatar, name, level, sex and age, the
 * account's security level, and the way to edit them (UserInfoEditPage) and to the account's
 * pages. Tapping the avatar picks a picture (the host's photo taker); it is uploaded where the
 * players' pictures are loaded from (the image server, named after the player's id, as
 * AsyncImageLoader names them) and saved with the profile (PLAYER_UPDATE).
 *
 * The profile's fields in CityInfo2, as PlayerUpdateRequest sends them: getNameY the name,
 * getAmountZ the sex (1 or 2, GameContext.genderLabels), getAmount1 the birthday in seconds (the
 * age, as RecordWrapper.getDateKey reads it), getDesc the avatar's picture name.
 */
public class UserInfoPage extends FramePage implements View.OnClickListener, PhotoTakerBase.Callback {

	@Override
	protected void prepare() {
		super.onInit("个人信息");
		setContentLayout(R.layout.user_info_view);
		bindClick(rootView, R.id.userIconLayout, this);
		bindClick(rootView, R.id.securityLayout, this);
		bindClick(rootView, R.id.editBtn, this);
		bindClick(rootView, R.id.manageBtn, this);
	}

	@Override
	public void activate() {
		super.activate();
		showProfile();
	}

	private void showProfile() {
		CityInfo2 player = CityState.player;
		ViewUtil.setText(rootView, R.id.name, TextUtil.isEmpty(player.getNameY()) ? player.getName() : player.getNameY());
		ViewUtil.setText(rootView, R.id.level, "等级：" + player.getLevel());
		ViewUtil.setText(rootView, R.id.gender, "性别：" + genderOf(player));
		ViewUtil.setText(rootView, R.id.age, "年龄：" + (ageOf(player) > 0 ? String.valueOf(ageOf(player)) : ""));
		int level = 0;
		for (BindingType kind : new BindingType[] { BindingType.BINDING_MOBILE, BindingType.BINDING_EMAIL,
				BindingType.BINDING_IDCARD })
			if (AccountManager.getInstance().getBinding(GameContext.getContext(), player.getCityId(), kind).length() > 0)
				level++;
		ViewUtil.setText(rootView, R.id.securityLevel, "安全等级：" + level + "/3");
		if (!TextUtil.isEmpty(player.getDesc()))
			new ViewImageTask(player.getDesc(), rootView.findViewById(R.id.icon));
	}

	/** The sex's label (GameContext.genderLabels), empty when not told. */
	static String genderOf(CityInfo2 player) {
		Integer sex = player.getAmountZ();
		return sex != null && sex > 0 && sex <= GameContext.genderLabels.length ? GameContext.genderLabels[sex - 1] : "";
	}

	/** Years since the birthday, 0 when none is told. */
	static int ageOf(CityInfo2 player) {
		Integer birthday = player.getAmount1();
		if (birthday == null || birthday <= 0)
			return 0;
		return DateUtil.getAge(DateUtil.SLASH_DATE_FORMAT.format(new Date(birthday * 1000L)));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.userIconLayout) {
			game.getPopupPanel().setCallback(this);
			game.showPopup();
		} else if (id == R.id.securityLayout) {
			new AccountSecurityPage().open();
		} else if (id == R.id.editBtn) {
			new UserInfoEditPage().open();
		} else if (id == R.id.manageBtn) {
			new RetrievePwdPage().open();
		}
	}

	/** The picture picked is in the photo taker's file: it goes up, and into the profile. */
	@Override
	public void onPhotoTaken() {
		new AvatarUploadTask().start();
	}

	private class AvatarUploadTask extends BackgroundTask {
		private final String name = CityState.player.getCityId() + ".png";
		private byte[] picture;

		@Override
		protected void execute() throws GameException {
			try {
				File file = GameContext.getInstance().getFileStore().getFile("tmp_icon.png", FileStore.CACHE_TYPE);
				picture = Files.readAllBytes(file.toPath());
				HttpHelper.getInstance().postBytes(picture, GameContext.imageUrl + name);
				// kept here as the image loaders keep a downloaded one
				GameContext.getInstance().getFileStore().saveBytesToCache(picture, name);
			} catch (java.io.IOException e) {
				throw new GameException(e.getMessage(), e);
			}
			CityInfo2 profile = CityState.player.copy();
			profile.findDetailByDesc(name);
			GameServerApi.getInstance().requestPlayerUpdate(profile);
		}

		@Override
		protected void onSuccess() {
			CityState.player.findDetailByDesc(name);
			Bitmap bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
			game.cacheImage(name, bitmap);
			showProfile();
			game.showToast("头像已更换");
		}

		@Override
		protected String getFailMsg() {
			return "头像上传失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "上传中";
		}
	}
}
