/*
 * Builds the rows of a guild chat list and keeps its message list. getView picks one of three row
 * styles for each message: a system row for an NPC sender whose client entry is enabled, a
 * right-side row when the sender id equals the player's city id, and a left-side row for everyone
 * else. Text messages get tappable coordinate links and a long-press copy dialog, and voice
 * messages get a play button. Tapping a voice row goes through recordClickListener, which posts a
 * delayed message to PlaybackHandler. The handler then starts playback, sets the static
 * currentAdapter and records playingView, which the next tap compares against.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.GuildChatData;
import com.branelia.kingdoms.BD.model.ItemSlot;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.SerializedProfile;
import com.branelia.kingdoms.BD.protocol.AllianceDetail;
import com.branelia.kingdoms.BD.sync.AsyncImageLoader;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.RecordImageButton;
import com.branelia.kingdoms.BD.ui.dialog.MessageCopyDialog;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class GuildChatAdapter extends BaseListAdapter implements View.OnLongClickListener{
    /**
     * Guild whose membership checks decide the role title for contribution 2; only the
     * one-argument constructor sets it.
     */
    private PlayerProfile guild;
    /**
     * Created on the first voice tap and bound to the activity's main looper, so playback is
     * started on the main thread.
     */
    PlaybackHandler playbackHandler;
    /**
     * Set to the adapter whose handler last started a playback.
     */
    public static GuildChatAdapter currentAdapter ;
    /**
     * Read by recordClickListener to choose between only calling b() on the current recorder and
     * scheduling a new playback.
     */
    public static boolean recordPlaying = false;

    
    public GuildChatAdapter(){
        items = new LinkedList<GuildChatData>();
    }
    
    public GuildChatAdapter(PlayerProfile guild){
        items = new LinkedList<GuildChatData>();
        this.guild = guild;
    }
    
    /**
     * Marks every occurrence of every coordinate string found by TextUtil.findCoordinates with a
     * ClickableLinkSpan. After each match the search index moves past it, so for "go 12,34 or
     * 12,34" both copies get their own span, and the loop ends when indexOf returns -1.
     */
    private SpannableString linkify(String content) {
        SpannableString s = new SpannableString(content);
        List<String> coordinates = TextUtil.findCoordinates(content);
        if(coordinates.isEmpty())
            return s;
        
        for (String coordinate : coordinates) {
            for (int i = 0; content.indexOf(coordinate, i) != -1; ) {
                i = content.indexOf(coordinate, i);
                s.setSpan(new ClickableLinkSpan(new CoordinateClickListener(coordinate)), i, i + coordinate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                i = i + coordinate.length();
            }
        }
        
        return s;
    }
    
    /**
     * The sender's record: the user of the sender's id (GuildChatData holds only the name and the
     * id), from the user cache, which fetches it on a miss; when that fails, a record of just the
     * id and the name the message carries.
     */
    private static RecordWrapper getSender(GuildChatData e) {
        try {
            return CacheMgr.userCache.findUser(e.getPlayerId());
        } catch (GameException ex) {
            return RecordWrapper.of(new AllianceDetail().setKind(e.getPlayerId()).setName(e.getSender()));
        }
    }

    /**
     * Contribution 3 or 4 shows the sender record's owner name. Contribution 2 ranks the sender
     * within the guild: isAvailable gives 族长, otherwise isUnlocked gives 长老, otherwise 族员. Any
     * other value gives an empty title, which getView treats as no title.
     */
    private String getRoleTitle(GuildChatData e) {
        if (e.getContribution() == 3 || e.getContribution() == 4) 
            return getSender(e).getOwnerName();
        else if (e.getContribution() == 2) {
            String roleTitle;
            if (guild.isAvailable(e.getPlayerId()))
                roleTitle = "族长";
            else if (guild.isUnlocked(e.getPlayerId()))
                roleTitle = "长老";
            else
                roleTitle = "族员";
            return roleTitle;
        }
        else
            return "";
    }
    
    /**
     * LinkMovementMethod is what routes taps on the text to the ClickableSpans; without it the
     * coordinate links would be drawn but would not react.
     */
    private void setLinkedText(TextView v, String message) {
        v.setClickable(true);
        v.setText(linkify(message));
        v.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    
    @Override
    public void bindView(View view, Object object, int pos) {
    }

    
    /**
     * Merges a batch into items under the adapter's lock. An empty batch is ignored, and an empty
     * list takes the batch as it is. Otherwise the batch's last timestamp is compared with the
     * first stored one: with a stored first of 100, a batch ending at 150 is appended after
     * flagged rows are trimmed from the tail, while a batch ending at 90 is inserted at the front.
     */
    @Override
    public void addItems(List messages){
        synchronized(this){
            if (!messages.isEmpty()) {
                if(items.isEmpty())
                    items.addAll(messages);
                else {
                    boolean isInsertHead  = (((LinkedList<GuildChatData>)items).getFirst()).getTimestamp() < ((GuildChatData)messages.get(messages.size()-1)).getTimestamp();
                    
                    if(isInsertHead){
                        // Flagged rows at the end are dropped before appending, so they do not
                        // stay between the old rows and the new batch.
                        while(isLastMessageFlagged()){
                            items.remove(items.size()-1);
                        }
                        items.addAll(messages);
                    }else{
                        items.addAll(0, messages);
                    }
                }
            }
        }
    }
    
    /**
     * Returning false on an empty list is what ends the trimming loop in addItems.
     */
    private boolean isLastMessageFlagged(){
        if (items.isEmpty())
            return false;
        
         return ((GuildChatData)items.get(items.size()-1)).isFlag() ? true : false;
    }
    
    /**
     * Row click handler for voice messages. The row must be a ViewGroup tagged with its
     * GuildChatData, because the record button is looked up inside it and the tag is parcelled for
     * playback.
     */
    View.OnClickListener recordClickListener = new View.OnClickListener(){
        @Override
        public void onClick(final View v) {
            if(v.getTag() == null || !(v.getTag() instanceof GuildChatData)){
                return;
            }
            
            if(!(v instanceof ViewGroup)){
                return;
            }
            
            RecordImageButton playBtn = (RecordImageButton) v.findViewById(R.id.record);
            
            playBtn.downloadAndPlay(new Callback(){

                @Override
                public void onCancel() {
                    final com.gauss.speex.encode.f recoder = GameContext.getInstance().getRecorder();
                    // A tap on the row already playing, while recordPlaying is set, only calls b()
                    // on the current recorder. Any other tap calls b() on an existing recorder and
                    // schedules playback of this row.
                    if(playingView == v && recoder !=null && recordPlaying){
                        recoder.b();
                    }else{
                        if(recoder !=null){
                            recoder.b();
                        }
                        
                        if(playbackHandler == null)
                            playbackHandler = new PlaybackHandler(GameContext.getInstance().getActivity().getMainLooper());
                            // Pending what=1 messages are dropped first, so of several taps within
                            // 500 ms only the last row is played.
                            playbackHandler.removeMessages(1);
                            Message msg = playbackHandler.obtainMessage(1, v);
                            Bundle data = new Bundle();
                            // The handler reads the message back from the bundle under the same
                            // "chatDate" key, and the row view travels as msg.obj.
                            data.putParcelable("chatDate", (GuildChatData)v.getTag());
                            msg.setData(data);
                            playbackHandler.sendMessageDelayed(msg, 500);
                    }
                }
                
            });

        }
        
    };
    
    /**
     * Span that forwards clicks to a View.OnClickListener and draws the linked text in a fixed
     * color with an underline.
     */
    private class ClickableLinkSpan extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener listener;

        public ClickableLinkSpan(View.OnClickListener l) {
            this.listener = l;
        }

        public void onClick(View v) {
            listener.onClick(v);
        }

        public void updateDrawState(TextPaint ds) {
            ds.setColor(0xfffcff00);
            ds.setUnderlineText(true);
        }
    }
    
    /**
     * Moves the map to a tapped coordinate, but only for players of level 10 or more whose bonus
     * data has an id and whose permissions carry flag 4; otherwise the tap does nothing.
     */
    private class CoordinateClickListener implements View.OnClickListener {
        private String coordinates;
        
        public CoordinateClickListener(String coordinates) {
            super();
            this.coordinates = coordinates;
        }

        @Override
        public void onClick(View v) {
            if (CityState.player.getLevel() < 10 || 
                    !CityState.bonusData.hasId() || 
                    !TextUtil.hasFlag(CityState.player.getPermissions(), 4))
                return;
            // Splits on an ASCII comma, a full-width comma or a period, so "12，34" yields x 12 and
            // y 34. Any text that does not give exactly two parts is ignored.
            String arr[] = coordinates.split("[,，.]");
            if (arr.length!=2) return;
            int x = Integer.valueOf(arr[0]);
            int y = Integer.valueOf(arr[1]);
            // Popups are closed and the map selection is cleared before the move, which converts x
            // and y with PositionUtil.toPosition.
            GameContext.getInstance().closePopups();
            GameContext.getInstance().getMapView().clearSelection();
            GameContext.getInstance().getMapView().moveTo(PositionUtil.toPosition(x, y), true, true);
        }
    }
    
    /**
     * Opens the given player record when an avatar is tapped.
     */
    private class PlayerClickListener implements View.OnClickListener {
        private RecordWrapper player;
        
        public PlayerClickListener(RecordWrapper player) {
            this.player = player;
        }
        
        public void onClick(View v) {
            GameContext.getInstance().openPlayer(player);
        }
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.chat_content;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ChatViewHolder viewHolder;
        // Inflated rows keep their sub-views in a ChatViewHolder stored as the view tag, so
        // recycled rows skip the lookups.
        if(null == view){
            view = GameContext.getInstance().inflate(getLayoutId());
            viewHolder = new ChatViewHolder();
            viewHolder.toLayout = (ViewGroup) view.findViewById(R.id.chatTo);
            viewHolder.fromLayout = (ViewGroup) view.findViewById(R.id.chatFrom);
            
            viewHolder.toFrame = (View)view.findViewById(R.id.chatToFrame);
            viewHolder.fromFrame = (View)view.findViewById(R.id.chatFromFrame);
            viewHolder. systemLayout  = view.findViewById(R.id.systemChat);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ChatViewHolder)view.getTag();
        }
        // Click listeners are cleared first because a recycled row that showed a voice message
        // would otherwise keep recordClickListener while showing a text message.
        viewHolder.toLayout.setOnClickListener(null);
        viewHolder.fromLayout.setOnClickListener(null);
        final GuildChatData chatDate = (GuildChatData)getItem(position);
        
        // Timestamps are in seconds; multiplying by 1000L in long arithmetic gives the
        // milliseconds that Date needs.
        Date timeDate = new Date(chatDate.getTimestamp() * 1000L);  
        SerializedProfile sp = null;
        // Only NPC ids are looked up in the NPC table. A lookup failure leaves sp null, and the
        // message is then shown as an ordinary row.
        if(RecordWrapper.isNpc(chatDate.getPlayerId())){
            try{
                sp = (SerializedProfile) CacheMgr.npcClientPropTable.getEntry(chatDate.getPlayerId());
            }catch (GameException e) {
            }
        }

        if(sp!=null && sp.isEnabled()){
            ViewUtil.show(viewHolder. systemLayout );
            ViewUtil.hide( viewHolder.toLayout);
            ViewUtil.hide( viewHolder.fromLayout);
            //系统消息
            ViewUtil.setText(viewHolder. systemLayout.findViewById(R.id.systemName), (Object) sp.getLabel());
            ViewUtil.setText(viewHolder.systemLayout.findViewById(R.id.systemContent), chatDate.getContent());
        }else if (chatDate.getPlayerId() == CityState.player.getCityId()) {
            ViewUtil.show(viewHolder.toLayout);
            ViewUtil.hide(viewHolder. systemLayout );
            TextView contentText = ((TextView)viewHolder.toLayout.findViewById(R.id.content));
            RecordImageButton playBtn = ((RecordImageButton)viewHolder.toLayout.findViewById(R.id.record));
            TextView recordDurationText = ((TextView)viewHolder.toLayout.findViewById((R.id.recordDuration)));
            if(chatDate.getMessageType() == 0){
                ViewUtil.show(contentText);
                ViewUtil.hide(playBtn);
                ViewUtil.hide(recordDurationText);
            }else if(chatDate.getMessageType() == 1){
                ViewUtil.hide(contentText);
                ViewUtil.show(playBtn);
                ViewUtil.show(recordDurationText);
                // Own voice rows get the record_normal.png bitmap as the button background when it
                // loads.
                Bitmap btnBg = GameContext.getInstance().loadBitmapByName("record_normal.png");
                if(btnBg != null)
                    playBtn.setBackgroundDrawable(new BitmapDrawable(GameContext.getInstance().getResources(), btnBg));
            }
          // 设置背景色    
            if (CityState.getCityStats()!=null){
                // A level of 7 or more switches to the VIP bubble and text color; missing city
                // stats fall back to the plain ones.
                if(CityState.getCityStats().getLevel()>=7){
                    ViewUtil.setBackground(viewHolder.toFrame.findViewById(R.id. chatToFrame1 ),Integer.valueOf(R.drawable.vip_chat_to));
                    contentText.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color17));
                }else{
                    ViewUtil.setBackground(viewHolder.toFrame.findViewById(R.id. chatToFrame1),Integer.valueOf(R.drawable.chatto_bg));
                    contentText.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color16));
                }
            }else{
                ViewUtil.setBackground(viewHolder.toFrame.findViewById(R.id. chatToFrame1),Integer.valueOf(R.drawable.chatto_bg));
                contentText.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color16));
            }
            ViewUtil.hide(viewHolder.fromLayout);
            ViewGroup iconLayout = (ViewGroup) viewHolder.toLayout.findViewById(R.id.iconLayout); 
            // The avatar comes from the player's own snapshot, sized to 81 density-independent
            // pixels on each side.
            new AsyncImageLoader(CityState.player.toSnapshot(), iconLayout, 81 * GameContext.density, 81 * GameContext.density);
            // the role's title in brackets, when the message has one
            String roleTitle = getRoleTitle(chatDate);
            // An empty title shows just 我; otherwise the name reads, for example, 我 (长老).
            ViewUtil.setText(viewHolder.toLayout, R.id.name, roleTitle.length() == 0 ? "我" : "我 (" + roleTitle + ")");
            ViewUtil.setText(viewHolder.toLayout, R.id.time, (Object) DateUtil.DASH_DATETIME_FORMAT.format(timeDate));
            // Text messages get coordinate links and a long-press copy dialog on both the text and
            // the row. Voice messages clear those long-press listeners and instead put
            // recordClickListener on the row.
            if(chatDate.getMessageType() == 0){
                contentText.setTag(chatDate);
                setLinkedText(contentText, chatDate.getContent());
                contentText.setOnLongClickListener(this);
                viewHolder.toLayout.setTag(chatDate);
                viewHolder.toLayout.setOnLongClickListener(this);
            }else if(chatDate.getMessageType() == 1){
                playBtn.setTag(chatDate);
                contentText.setOnLongClickListener(null);
                viewHolder.toLayout.setOnLongClickListener(null);

                playBtn.downloadAndPlay((new PlaybackCallback()));
                viewHolder.toLayout.setTag(chatDate);
                viewHolder.toLayout.setOnClickListener(recordClickListener);
                recordDurationText.setText(chatDate.getDurationText());
            }
            ViewUtil.hide(viewHolder.toLayout.findViewById(R.id.progress_status));
            ViewUtil.hide(viewHolder.toLayout.findViewById(R.id.fail));
            // The animation is stopped first so a recycled row does not keep animating. It is
            // restarted only for TYPE_6 (playing).
            playBtn.stopRecordAnimation(null);
            if(chatDate.getPlayState() == ItemSlot.TYPE_6)
                playBtn.startRecordAnimation((GuildChatData)null);
            else if(chatDate.getPlayState() == ItemSlot.TYPE_7)
                playBtn.stopRecordAnimation(null);
            // Tapping the own avatar opens the player's own snapshot.
            viewHolder.toLayout.findViewById(R.id.icon).setOnClickListener(new PlayerClickListener(CityState.player.toSnapshot()));
            ViewUtil.hide(viewHolder.toLayout.findViewById(R.id.reSend));
        }else{
            // Any other sender uses the left-side layout. getSender is called again for each use,
            // so each call goes through the user cache.
            ViewUtil.hide(viewHolder. systemLayout );
            ViewUtil.hide(viewHolder.toLayout);
            ViewUtil.show(viewHolder.fromLayout);
            TextView contentText = ((TextView)viewHolder.fromLayout.findViewById(R.id.content));
            RecordImageButton playBtn = ((RecordImageButton)viewHolder.fromLayout.findViewById(R.id.record));
            TextView recordDurationText = ((TextView)viewHolder.fromLayout.findViewById((R.id.recordDuration)));
            if(chatDate.getMessageType() == 0){
                ViewUtil.show(contentText);
                ViewUtil.hide(playBtn);
                ViewUtil.hide(recordDurationText);
            }else if(chatDate.getMessageType() == 1){
                ViewUtil.hide(contentText);
                ViewUtil.show(playBtn);
                ViewUtil.show(recordDurationText);
            }
            
            // 设置背景色
            
            if(getSender(chatDate).getLocation()!=null){
                if (getSender(chatDate).getLocation().getLevel()>=7){
                    ViewUtil.setBackground(viewHolder.fromFrame.findViewById(R.id.chatFromFrame1),Integer.valueOf(R.drawable.vip_chat_from));
                    contentText.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color17));
                }else{
                    ViewUtil.setBackground(viewHolder.fromFrame.findViewById(R.id.chatFromFrame1),Integer.valueOf(R.drawable.chatfrom_bg));
                    contentText.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color16));
                }
            }else{
                ViewUtil.setBackground(viewHolder.fromFrame.findViewById(R.id.chatFromFrame1),Integer.valueOf(R.drawable.chatfrom_bg));
                contentText.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color16));
            }
            ViewGroup iconLayout = (ViewGroup) viewHolder.fromLayout.findViewById(R.id.iconLayout); 
            new AsyncImageLoader(getSender(chatDate), iconLayout, 81 * GameContext.density, 81 * GameContext.density);
       
            // The name is the sender's title plus the role title after a space, so an empty role
            // leaves a trailing space.
            ViewUtil.setText(viewHolder.fromLayout, R.id.name, getSender(chatDate).getTitle() + " " + getRoleTitle(chatDate));
            ViewUtil.setText(viewHolder.fromLayout, R.id.time, (Object) DateUtil.DASH_DATETIME_FORMAT.format(timeDate));
            if(chatDate.getMessageType() == 0){
                contentText.setTag(chatDate);
                setLinkedText(contentText, chatDate.getContent());
                contentText.setOnLongClickListener(this);
                viewHolder.fromLayout.setTag(chatDate);
                viewHolder.fromLayout.setOnLongClickListener(this);
            }else if(chatDate.getMessageType() == 1){
                playBtn.setTag(chatDate);
                contentText.setOnLongClickListener(null);
                viewHolder.fromLayout.setOnLongClickListener(null);

                playBtn.downloadAndPlay((new PlaybackCallback()));
                recordDurationText.setText(chatDate.getDurationText());
                viewHolder.fromLayout.setTag(chatDate);
                viewHolder.fromLayout.setOnClickListener(recordClickListener);
            }
            viewHolder.fromLayout.findViewById(R.id.icon).setOnClickListener(new PlayerClickListener(getSender(chatDate)));
            // Same animation reset as in the own-message branch.
            playBtn.stopRecordAnimation(null);
            if(chatDate.getPlayState() == ItemSlot.TYPE_6)
                playBtn.startRecordAnimation((GuildChatData)null);
            else if(chatDate.getPlayState() == ItemSlot.TYPE_7)
                playBtn.stopRecordAnimation(null);
            ViewUtil.hide(viewHolder.fromLayout.findViewById(R.id.progress_status));
            ViewUtil.hide(viewHolder.fromLayout.findViewById(R.id.fail));
        }
        return view;
    }


    /**
     * Sub-views of one chat row, found once at inflation: the own, other and system layouts and
     * the two bubble frames.
     */
    private static class ChatViewHolder{
        ViewGroup toLayout;
        ViewGroup fromLayout;
        View toFrame;
        View fromFrame;
        View  systemLayout ;
    }
    /**
     * Row whose playback was last started; recordClickListener compares against it to recognize a
     * repeated tap on the same row.
     */
    private  View playingView;
    class PlaybackHandler extends Handler {
        public PlaybackHandler(Looper looper) {
            super(looper);
        }
        /**
         * For what == 1, rebuilds the chat data from the bundle and resolves its content as a path
         * through the file store. It then builds the recorder for the row's record button and
         * registers it with GameContext so the next tap can reach it. Finally it calls a() and
         * remembers the row.
         */
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            currentAdapter = GuildChatAdapter.this;
            if(msg.what == 1){
                GuildChatData chatDate = (GuildChatData) msg.getData().getParcelable("chatDate");
                com.gauss.speex.encode.f speex = new com.gauss.speex.encode.f(GameContext.getInstance().getFileStore().resolvePath(chatDate.getContent()), (RecordImageButton)((View)msg.obj).findViewById(R.id.record), chatDate);
                GameContext.getInstance().setRecorder(speex);
                speex.a();
                playingView = ((View)msg.obj);
            }
        }
        
    }
    
    /**
     * Opens the copy dialog for the pressed view; the TextView or row carries the GuildChatData as
     * its tag. Returning false leaves the long press unconsumed.
     */
    @Override
    public boolean onLongClick(View v) {
        new MessageCopyDialog(v).showDialog();
        return false;
    }
    
    class PlaybackCallback implements Callback{

        @Override
        public void onCancel() {
            GameContext.getInstance().post(new Runnable(){
                @Override
                public void run() {
                }
            });
        }
        
    }
}
