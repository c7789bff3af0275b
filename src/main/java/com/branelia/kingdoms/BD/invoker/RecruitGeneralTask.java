/*
 * Recruits generals of a given kind a given number of times, preloads skill icons for the
 * recruited officers and shows them on a recruit result page. execute stores the response in
 * recruitResult, which onSuccess reads. The free-recruit flag is passed on only when a new page is
 * built, not when an open page is reloaded.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.HeroRuneCreateResponse;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.NameInfo;
import com.branelia.kingdoms.BD.model.SkillConfig;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.sync.ImageLoader;
import com.branelia.kingdoms.BD.ui.hero.RecruitResultPage;

import java.util.List;

public class RecruitGeneralTask extends BackgroundTask {
	protected int kind;
	protected int times;
	/**
	 * Stays false when the two-argument constructor is used.
	 */
	protected boolean freeRecruit = false;
	protected HeroRuneCreateResponse recruitResult;

	public RecruitGeneralTask(int kind, int times) {
		this.kind = kind;
		this.times = times;
	}
	
	public RecruitGeneralTask(int kind, int times, boolean freeRecruit) {
		this(kind, times);
		this.freeRecruit = freeRecruit;
	}

	@Override
	protected void execute() throws GameException {
		recruitResult = GameServerApi.getInstance().requestHeroRefresh(kind,
				times);
		// a single recruit of kind 1 sets player flag bit 62
		if(kind == 1 && times == 1){
			long flag = CityState.player.getFlagBits();
			// The bit is written only when it is not yet set, so later single recruits leave the
			// flags untouched.
			if(!TextUtil.hasFlag(flag, 62)){
				CityState.player.setFlagBits(TextUtil.setFlag(flag, 62));
			}
		}
		List<Officer> list = recruitResult.getHeroInfoList();
		for(Officer officer : list){
			List<ArmyReport> armyReport = officer.getUnits();
			for(ArmyReport ar : armyReport){
				SkillConfig entry = ar.getInfo();
				// Units marked finished, or with no skill config, get no icon preload.
				if(ar.isFinished() || entry == null)continue;
				ImageLoader.getInstance().preload(entry.getIcon(),
						GameContext.imageUrlPrefix);
			}
		}
	}

	@Override
	protected void onSuccess() {
		SoundEffects.playResource(R.raw.sfx_recruit);
		activity.showResult(recruitResult.getHero(), true);
		// If the current tab is already a result page, it is reloaded in place with the new data;
		// otherwise a fresh page is filled through setData, which is the only call that receives
		// freeRecruit.
		if(activity.getTabPanel() instanceof RecruitResultPage){
			RecruitResultPage rrp = (RecruitResultPage)activity.getTabPanel();
			rrp.setDataAndReload(recruitResult.getHero().getItems(),
					recruitResult.getHeroInfoList(), kind, times);
		} else {
			RecruitResultPage rrp = new RecruitResultPage();
			rrp.setData(recruitResult.getHero().getItems(),
					recruitResult.getHeroInfoList(), kind, times, freeRecruit);
		}
	}

	@Override
	protected String getFailMsg() {
		return "招募将领失败";
	}

	@Override
	protected String getLoadingMsg() {
		return "招募将领";
	}
}
