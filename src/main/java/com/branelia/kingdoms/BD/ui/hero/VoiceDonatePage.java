/*
 * Shows the guild voice feature page: two donation options with progress bars, the remaining usage
 * time, a switch between two voice states, and a paged log of voice donations. prepare binds the
 * views from guild_voice_donate, fills them through refreshInfo from the guild config and the
 * city's stored amounts, and starts loading the log. Clicks go to this class: the toggle starts a
 * VoiceSettingTask and each donate button a DonateTask for its option. A successful donation
 * updates that option's bar and text, writes the new amount and end time back to the city info,
 * and appends a locally built log entry. loadData fetches log pages, each continuing from the id
 * of the last entry held in donateLog.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.PlayerState;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.battle.GuildVoiceResponse;
import com.branelia.kingdoms.BD.battle.StaticDataResponse;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.GuildDonateLog;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.UnitStats2;
import com.branelia.kingdoms.BD.protocol.GuildDataType;
import com.branelia.kingdoms.BD.protocol.GuildDonateLogEventType;
import com.branelia.kingdoms.BD.screen.PagedListScreen;
import com.branelia.kingdoms.BD.widget.RaisedButton;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.ui.ProgressBar;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.GuildDonateLogAdapter;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class VoiceDonatePage extends PagedListScreen implements View.OnClickListener {
    /**
     * Every log entry loaded so far across pages; its last element supplies the starting point for
     * the next page.
     */
    private List<GuildDonateLog> donateLog = new ArrayList<GuildDonateLog>();
    /**
     * Targets for the two progress bars, set in refreshInfo and reused by DonateTask; they stay 0
     * if the config was missing.
     */
    private int maxValue1;
    private int maxValue2;
    private TextView progressText1;
    private TextView progressText2;
    private ProgressBar progressBar1;
    private ProgressBar progressBar2;
    private TextView leftTimeText;
    private View voiceOpenView;
    private View settingView;
    private TextView voiceDonateText1;
    private TextView voiceDonateText2;
    private Button donateButton1;
    private Button donateButton2;
    private RaisedButton infoPanel;
    private TextView topDescText;

    /**
     * Attaches a member to each entry using one batch load.
     */
    private void fillDonateNames(List<GuildDonateLog> list)
            throws GameException {
        List<Integer> allUserIds = new ArrayList<Integer>();
        // Collects each distinct getMemberCount value once, so repeated donors are requested a
        // single time; e.g. values 4, 9, 4 give [4, 9].
        for (GuildDonateLog log : list) {
            if (!allUserIds.contains(log.getMemberCount()))
                allUserIds.add(log.getMemberCount());
        }

        List users = CacheMgr.userCache.loadUsers(allUserIds);
        for (GuildDonateLog log : list)
            log.setMember(CacheMgr.findUser(log.getMemberCount(), users));
    }

    private void refreshLog(boolean loadMore) {
        adapter.notifyDataSetChanged();
        if (loadMore) {
            // The scroll is posted so it runs after the list has taken in the new row;
            // setSelection targets the last position.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(adapter.getCount() - 1);
                }
            });
        }
    }

    /**
     * Returns the last entry's getLogId, or 0 when nothing has loaded yet; loadData passes this as
     * the start index.
     */
    private long getLastLogTime(List<GuildDonateLog> logs) {
        if (logs == null || logs.isEmpty()) {
            return 0;
        } else {
            GuildDonateLog log = logs.get(logs.size() - 1);
            return log.getLogId();
        }
    }

    private void refreshInfo() {
        // The setting view is visible only when the voice state is 1.
        if(CityState.buffState.getVoiceState() == 1){
            ViewUtil.show(settingView);
        }else{
            ViewUtil.hide(settingView);
        }
        // Without a config, the bars, texts and buttons keep their layout contents; only the log
        // title below is still set.
        UnitStats2 stat = CacheMgr.guildCommonConfigCache.getConfig();
        if(stat!=null) {
            // Config fields map to option 1 as height for the donation price, speed for the target
            // and hp for the hours text, and to option 2 as attack, defense and armor.
            int donateCount1 = stat.getHeight();
            this.maxValue1 = stat.getSpeed();
            int tip1 = stat.getHp();
            int donateCount2 = stat.getAttack();
            this.maxValue2 = stat.getDefense();
            int tip2 = stat.getArmor();
            List<Integer> param = PlayerState.getInstance().getCity().getInfo().getVoiceDonateAmounts();
            int progress1 = 0;
            int progress2 = 0;
            // Stored amounts are read by position: index 0 for option 1 and index 1 for option 2,
            // each 0 when absent.
            if(!ListUtil.isEmpty(param)){
                progress1 = param.get(0);
                if(param.size()>1)
                    progress2 = param.get(1);
            }
            progressBar1.set(progress1, maxValue1);
            progressBar2.set(progress2, maxValue2);
            progressText1.setText(progress1+"/"+maxValue1);
            progressText2.setText(progress2+"/"+maxValue2);

            voiceDonateText1.setText("捐赠满" + maxValue1 + "可使用" + tip1 + "小时");
            voiceDonateText2.setText("捐赠满" + maxValue2 + "可使用" + tip2 + "小时");
            ViewUtil.setText((View)donateButton1, "捐赠#rmb#"+donateCount1, true, 20,20);
            ViewUtil.setText((View)donateButton2, "捐赠#rmb#"+donateCount2, true, 20,20);

            // The end time and the current time are both in seconds; e.g. an end time of 5000 with
            // now at 4400 passes 600 to the formatter.
            String time = DateUtil.formatMinutesSeconds((int)(PlayerState.getInstance().getCity().getInfo().getVoiceEndTime() - GameContext.currentTimeMillis()/1000));
            // An empty formatted string shows the "used up, please donate" message instead of a
            // remaining time.
            if (TextUtil.isEmpty(time)) {
                leftTimeText.setText("家族语音功能用完咯，请捐献");
            } else {
                leftTimeText.setText("家族语音功能剩余使用期限" + time);
            }
        }

        topDescText.setText("捐献记录");
    }

    @Override
    protected BaseListAdapter createListAdapter() {
        adapter = new GuildDonateLogAdapter();
        return adapter;
    }

    @Override
    public void loadData(PagedList pageData) throws GameException {
        int id = PlayerState.getInstance().getCityId();
        // Continues after the last entry held; the first load starts from 0.
        long startIndex = getLastLogTime(donateLog);
        StaticDataResponse result = GameServerApi.getInstance().requestTroopMove(
                GuildDataType.STATIC_GUILD_DATA_TYPE_DONATE_LOG, id, startIndex,
                pageData.getPageSize(), GuildDonateLogEventType.GUILD_DONATE_LOG_EVENT_VOICE.code);
        if (result != null) {
            // Names are filled before the entries are stored, so the adapter receives entries with
            // members attached.
            fillDonateNames(result.getExtraList());
            List<GuildDonateLog> list = result.getExtraList();
            if (list != null) {
                donateLog.addAll(list);
            }

            // A short page means the log is exhausted, so the total becomes the number held; a
            // full page sets Integer.MAX_VALUE so more can be requested. With page size 20, 20
            // entries set MAX_VALUE, while 7 set the total to donateLog's size.
            if (list.size() < pageData.getPageSize()) {
                pageData.setTotal(donateLog.size());
            } else {
                pageData.setTotal(Integer.MAX_VALUE);
            }
            pageData.setItems(list);
        }
    }

    @Override
    public void onItemSelected(Object item) {

    }

    @Override
    protected View createLeftView() {
        infoPanel = new RaisedButton("", null);
        return infoPanel.getButton();
    }

    @Override
    public void activate() {
        // Refreshes the currency balance on each visit, prefixed with the same #rmb# marker the
        // donate buttons use.
        infoPanel.setButtonText("#rmb#"+CityState.player.getCurrency());
        super.activate();
    }

    @Override
    protected void prepare() {
        super.onInit("语音功能");
        setContentLayout(R.layout.guild_voice_donate);
        voiceOpenView = findView(R.id.voiceOpen);
        voiceOpenView.setOnClickListener(this);
        
        settingView = findView(R.id.set);
        voiceDonateText1 = (TextView) findView(R.id.voice_donate1);
        voiceDonateText2 = (TextView) findView(R.id.voice_donate2);
        donateButton1 = (Button) findView(R.id.donate1);
        donateButton1.setOnClickListener(this);
        donateButton2 = (Button) findView(R.id.donate2);
        donateButton2.setOnClickListener(this);
        
        progressBar1 = (ProgressBar) findView(R.id.progressBar1);
        progressBar2 = (ProgressBar) findView(R.id.progressBar2);
        progressText1 = (TextView) findView(R.id.progressDesc1);
        progressText2 = (TextView) findView(R.id.progressDesc2);
        leftTimeText = (TextView) findView(R.id.lefttime);
        
        topDescText = (TextView) findView(R.id.topDesc);
        refreshInfo();
        reload();
        pageData.setPageSize((short) 20);
    }

    @Override
    public void onClick(View v) {
        if(v==voiceOpenView){
            // Requests the other state: 2 when the current state is 1, otherwise 1.
            if(CityState.buffState.getVoiceState()==1){
                new VoiceSettingTask(2).start();
            }else{
                new VoiceSettingTask(1).start();
            }
        }else if(v==donateButton1){
            // Button 1 donates to option 1 and button 2 to option 2; the type picks which bar
            // onSuccess updates.
            new DonateTask(1).start();
        }else if(v==donateButton2){
            new DonateTask(2).start();
        }
    }
    
    private class DonateTask extends BackgroundTask {
        private GuildVoiceResponse response;
        private int type;

        public DonateTask(int type){
            this.type = type;
        }
        
        @Override
        protected void execute() throws GameException {
            int guildId = PlayerState.getInstance().getCityId();
            response = GameServerApi.getInstance().requestGuildVoiceDonate(guildId, type);
        }

        @Override
        protected void onSuccess() {
            // The result's message is replaced before it is shown.
            response.getResult().setMessage("捐献成功");
            activity.showResult(response.getResult(), true);
            if(type == 1){
                progressBar1.set(response.getValue(), maxValue1);
                progressText1.setText(response.getValue()+"/"+maxValue1);
            }else if(type == 2){
                progressBar2.set(response.getValue(), maxValue2);
                progressText2.setText(response.getValue()+"/"+maxValue2);
            }
            // The amount and end time are written back so a later refreshInfo shows the same
            // figures.
            PlayerState.getInstance().getCity().getInfo().setVoiceDonateAmount(type, response.getValue());
            PlayerState.getInstance().getCity().getInfo().setVoiceEndTime(response.getCount());
            // Same remaining-time rule as refreshInfo, computed from the returned end time in
            // seconds.
            String time = DateUtil.formatMinutesSeconds((int)(response.getCount() - GameContext.currentTimeMillis()/1000));
            if (!TextUtil.isEmpty(time)) {
                leftTimeText.setText("家族语音功能剩余使用期限" + time);
            } else {
                leftTimeText.setText("家族语音功能用完咯，请捐献");
            }
            // A local entry for this donation makes it appear without fetching the log.
            // setMemberCount gets the player's city id, the value fillDonateNames uses for member
            // lookup, and setLevel gets the current time in seconds.
            GuildDonateLog log = new GuildDonateLog();
            log.setDonateCount(PlayerState.getInstance().getCityId());
            log.setEvent(GuildDonateLogEventType.GUILD_DONATE_LOG_EVENT_VOICE);
            log.setSubId(type);
            log.setMemberCount(CityState.player.getCityId());
            log.setLevel((int)(GameContext.currentTimeMillis()/1000));
            log.setMember(CityState.player.toSnapshot());
            // Added to the adapter only, not to donateLog, so getLastLogTime still continues from
            // the last fetched entry.
            adapter.addItem(log);
            refreshLog(true);
        }

        @Override
        protected String getFailMsg() {
            return "获取数据失败";
        }

        @Override
        protected String getLoadingMsg() {
            return "正在捐献";
        }

    }
    
    /**
     * Mode 1 sends true to the server and mode 2 sends false; on success the same mode becomes the
     * local voice state.
     */
    public class VoiceSettingTask extends BackgroundTask {
        private int mode;
        
        
        public VoiceSettingTask(int mode){
            this.mode = mode;
        }
        
        @Override
        protected void execute() throws GameException {
            GameServerApi.getInstance().requestGuildVoiceAutoSet(mode==1);
        }

        @Override
        protected void onSuccess() {
            GameContext.getInstance().alert("设置成功");
            // Storing the mode keeps onClick's toggle and refreshInfo in step with the server.
            CityState.buffState.setVoiceState(mode);
            if(mode == 1){
                ViewUtil.show(settingView);
            }else{
                ViewUtil.hide(settingView);
            }
        }
        

        @Override
        protected String getFailMsg() {
            return "设置失败";
        }

        @Override
        protected String getLoadingMsg() {
            return "正在设置";
        }
        
    }    
}
