/*
 * A WebPage for one server's url. open records the title, url and server id before opening. getUrl
 * adds the encoded server id and the session id, plus the player's own encoded server id as v1
 * when the two differ. Music pauses while the page is active and resumes when it hides.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.calc.IdEncoder;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sound.MusicPlayer;
import com.branelia.kingdoms.BD.config.CityState;

public class ServerWebPage extends WebPage {
	private String title2;
	private String url;
	private int serverId;
	
	public void open(String t, String _url) {
		// With no player yet, server id 0 is used.
		open(t, _url, CityState.player ==null?0: CityState.player.getServerId());
	}
	
	public void open(String t, String _url, int _serverId) {
		title2 = t;
		url = _url;
		serverId = _serverId;
		open();
	}

	@Override
	protected void prepare() {
		super.onInit(title2);
	}
	
	@Override
	public void hideView() {
		super.hideView();
		MusicPlayer.getInstance().resume();
	}
	
	@Override
	public String getUrl() {
		if(CityState.player == null || serverId == CityState.player.getServerId())
			return url + "?v=" + IdEncoder.encode(serverId) 
			+ "&sid=" + GameContext.sessionId;
		return url + "?v=" + IdEncoder.encode(serverId) 
		+ "&sid=" + GameContext.sessionId
		+ "&v1=" + IdEncoder.encode(CityState.player.getServerId());
	}
	
	@Override
	public void activate() {
		super.activate();
		MusicPlayer.getInstance().pause();
	}
}
