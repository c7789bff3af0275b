package com.branelia.kingdoms.BD.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.DownloadImageTask;
import com.branelia.kingdoms.BD.invoker.LoadConfigInvoker;
import com.branelia.kingdoms.BD.invoker.LoginInvoker;
import com.branelia.kingdoms.BD.invoker.RegisterInvoker;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.RankedEntry2;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.adapter.ServerListAdapter;
import com.branelia.kingdoms.BD.ui.dialog.ServerAddressDialog;
import com.branelia.kingdoms.BD.ui.hero.RetrievePwdPage;
import com.branelia.kingdoms.BD.ui.hero.ActivatingScreen;

/**
 * The start screen (layout home). Opening it loads the configuration; once loaded the start
 * button logs in. After login it shows the player's name, level and resources and an enter
 * button to the castle; a player without a city gets the register form instead. Before login the
 * chosen server (section) is shown; a tap lists the servers to choose from. The screen also leads
 * to the account's retrieval (RetrievePwdPage) and to the server address (ServerAddressDialog).
 */
public class HomeScreen extends ActivatingScreen implements View.OnClickListener {

	private View rootView;
	private boolean configLoading;
	private boolean configLoaded;

	@Override
	protected View getContentView() {
		return rootView;
	}

	@Override
	protected void prepare() {
		if (rootView == null) {
			rootView = game.inflate(R.layout.home);
			rootView.findViewById(R.id.startBtn).setOnClickListener(this);
			rootView.findViewById(R.id.register).setOnClickListener(this);
			rootView.findViewById(R.id.enter).setOnClickListener(this);
			rootView.findViewById(R.id.gender).setOnClickListener(this);
			rootView.findViewById(R.id.serverChooseLayout).setOnClickListener(this);
			rootView.findViewById(R.id.retrievepassword).setOnClickListener(this);
			rootView.findViewById(R.id.setting).setOnClickListener(this);
			setGender(1);
			game.addToScreen(rootView);
		}
		setText(R.id.version, String.valueOf(GameContext.clientVersion));
		showServer();
	}

	/** The chosen server's number and name; the server address while there is no list. */
	private void showServer() {
		RankedEntry2 server = game.getSkillRankTable().loadFile(GameContext.serverId);
		setText(R.id.serverId, server == null ? "" : GameContext.serverId + "区");
		setText(R.id.serverName, server == null ? GameContext.serverUrl : server.getTitle());
	}

	/** Lists the servers; a tap on one chooses it and closes the list. */
	private void showServerList() {
		ListView list = (ListView) rootView.findViewById(R.id.listViewLayout);
		ServerListAdapter adapter = new ServerListAdapter(new Callback() {
			@Override
			public void onCancel() {
				show(R.id.listViewLayout, false);
				showServer();
			}
		});
		adapter.setItems(game.getSkillRankTable().getSorted());
		list.setAdapter(adapter);
		show(R.id.listViewLayout, true);
	}

	@Override
	public void activate() {
		super.activate();
		// The configuration is loaded once; later activations only redraw.
		if (!configLoaded && !configLoading) {
			configLoading = true;
			show(R.id.loadingBar, true);
			setText(R.id.loadingText, game.getString(R.string.LoadConfig_loadingMsg));
			show(R.id.loadingText, true);
			show(R.id.startFrame, false);
			new LoadConfigInvoker(this).start();
		}
		refresh();
	}

	@Override
	protected void release() {
		if (rootView != null)
			game.removeFromScreen(rootView);
		rootView = null;
	}

	public void onConfigLoaded() {
		configLoading = false;
		configLoaded = true;
		dismissLoading();
		reset();
		showServer();
		if (GameContext.imageUrl != null)
			new DownloadImageTask(this).start();
	}

	public void onConfigFailed() {
		configLoading = false;
		show(R.id.loadingBar, false);
		setText(R.id.loadingText, game.getString(R.string.load_failed));
		// The start button then loads the configuration again.
		show(R.id.startFrame, true);
	}

	public void dismissLoading() {
		show(R.id.loadingBar, false);
		show(R.id.loadingText, false);
	}

	/**
	 * Back to the start state: the start button, no player panel and no register form.
	 */
	public void reset() {
		show(R.id.startFrame, true);
		show(R.id.resourceLayout, false);
		show(R.id.register_layout, false);
		setMask(0);
	}

	/**
	 * Non-zero keeps the start button from taking taps while a request runs; 0 frees it.
	 */
	public void setMask(int mask) {
		if (rootView != null)
			rootView.findViewById(R.id.startBtn).setEnabled(mask == 0);
	}

	/**
	 * After login: a player with a city sees it, a new one the register form.
	 */
	public void loadUserData(ServerSnapshot snapshot) {
		show(R.id.startFrame, false);
		CityInfo2 player = CityState.player;
		if (player == null || player.getCityId() == 0) {
			show(R.id.register_layout, true);
			rootView.findViewById(R.id.register).setEnabled(true);
		} else {
			updatePlayer(player);
		}
	}

	public void updatePlayer(CityInfo2 player) {
		if (rootView == null || player == null)
			return;
		setText(R.id.lordName, player.getName());
		setText(R.id.level, String.valueOf(player.getLevel()));
		setText(R.id.money, String.valueOf(player.getMoney()));
		setText(R.id.food, String.valueOf(player.getFood()));
		setText(R.id.currency, String.valueOf(player.getCurrency()));
		setText(R.id.exploit, String.valueOf(player.getExploit()));
		show(R.id.resourceLayout, true);
	}

	public void onRegistered() {
		show(R.id.register_layout, false);
		updatePlayer(CityState.player);
	}

	/**
	 * Registration failed: the form stays and its button works again.
	 */
	public void onFailed() {
		if (rootView != null)
			rootView.findViewById(R.id.register).setEnabled(true);
	}

	/**
	 * Redraws the player panel and the notice image last downloaded.
	 */
	public void refresh() {
		if (rootView == null)
			return;
		if (CityState.player != null && CityState.player.getCityId() != 0
				&& rootView.findViewById(R.id.resourceLayout).getVisibility() == View.VISIBLE)
			updatePlayer(CityState.player);
		byte[] image = game.getFileStore().getImage();
		if (image != null) {
			Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
			if (bitmap != null)
				((ImageView) rootView.findViewById(R.id.image)).setImageBitmap(bitmap);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.startBtn) {
			if (!configLoaded) {
				configLoading = false;
				activate();
			} else {
				setMask(1);
				new LoginInvoker().start();
			}
		} else if (id == R.id.register) {
			String name = ((EditText) rootView.findViewById(R.id.edit_user_name)).getText()
					.toString().trim();
			if (name.length() == 0)
				return;
			v.setEnabled(false);
			new RegisterInvoker(name, (Integer) rootView.findViewById(R.id.gender).getTag(), null).start();
		} else if (id == R.id.gender) {
			setGender(3 - (Integer) v.getTag());
		} else if (id == R.id.enter) {
			game.getScrollPanel().open();
		} else if (id == R.id.serverChooseLayout) {
			showServerList();
		} else if (id == R.id.retrievepassword) {
			new RetrievePwdPage(true).open();
		} else if (id == R.id.setting) {
			new ServerAddressDialog().show();
		}
	}

	/** The register form's sex (1 or 2, GameContext.genderLabels[sex - 1]), as its tag and label. */
	private void setGender(int sex) {
		View v = rootView.findViewById(R.id.gender);
		v.setTag(sex);
		setText(R.id.gender, GameContext.genderLabels.length >= sex ? GameContext.genderLabels[sex - 1] : "");
	}

	private void setText(int id, String text) {
		if (rootView != null)
			((TextView) rootView.findViewById(id)).setText(text == null ? "" : text);
	}

	private void show(int id, boolean visible) {
		if (rootView != null)
			rootView.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
