/*
 * Renders one conversation channel's messages as chat bubbles. getView treats a Mail as sent by
 * this player when its amount equals the player's city id. Those get the outgoing bubble with the
 * player's avatar and an optional resend link; all others get the incoming bubble with the
 * channel's avatar and title. Message text passes through linkify, which turns strings found by
 * TextUtil.findLinks into clickable spans that move the map. A long press on text or bubble opens
 * a copy dialog. All binding happens in getView, so bindView is empty.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.SendMessageInvoker;
import com.branelia.kingdoms.BD.model.Mail;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.sync.AsyncImageLoader;
import com.branelia.kingdoms.BD.ui.dialog.MessageCopyDialog;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;

import java.util.Date;
import java.util.List;

public class ChatAdapter extends BaseListAdapter implements
		OnLongClickListener {
	private RecordWrapper channel;
	/**
	 * Passed to SendMessageInvoker on resend, so setListView should be called before rows are
	 * shown.
	 */
	private ListView listView;

	
	public ChatAdapter(RecordWrapper channel) {
		this.channel = channel;
	}
	
	public void setListView(ListView listView) {
		this.listView = listView;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.chat_content;
	}

	@Override
	public void bindView(View v, Object data, int position) {
	}
	
	/**
	 * Marks every occurrence of each found link, searching again from just past the previous
	 * match. For example, "go 3,4 or 3,4" with link "3,4" gets two spans.
	 */
	private SpannableString linkify(final String source) {
		SpannableString spannable = new SpannableString(source);
		List<String> links = TextUtil.findLinks(source);
		if (links.isEmpty()) {
			return spannable;
		}
		
		for (final String link : links) {
			int i = 0;
			while (source.indexOf(link, i) != -1) {
				final int start = source.indexOf(link, i);
				i = start + link.length();
				spannable.setSpan(new LinkSpan(new CoordLinkListener(link)), start, (start + link.length()),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannable;
	}
	
	/**
	 * LinkMovementMethod is what routes touches to the ClickableSpans; without it the links would
	 * not respond.
	 */
	private void setLinkText(final TextView textView, final String text) {
		textView.setClickable(true);
		textView.setText(linkify(text));
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	
	/**
	 * Acts only for players at level 10 or above who have a bonus id and permission flag 4. The
	 * text splits on a comma, a full-width comma or a period, and must give exactly two parts; for
	 * example, "120,45" moves the map to x 120, y 45.
	 */
	private class CoordLinkListener implements OnClickListener {
		private String text;
		public CoordLinkListener(String text) {
			this.text = text;
		}
		
		@Override
		public void onClick(View view) {
			if (CityState.player.getLevel() < 10 || !CityState.bonusData.hasId()) {
				return;
			}
			if (!TextUtil.hasFlag(CityState.player.getPermissions(), 4)){
				return;
			}
			
			String[] values = text.split("[,，.]");
			if(values.length != 2){
				return;
			}
			int x = Integer.valueOf(values[0]);
			int y = Integer.valueOf(values[1]);
			// Panels are closed and the map reset before moving, so the target shows on a clean
			// map.
			GameContext.getInstance().closeAllPanels();
			GameContext.getInstance().getMapView().reset();
			GameContext.getInstance().getMapView().moveTo(PositionUtil.toPosition(x, y), true, true);
		}
	}
	
	/**
	 * Hands span clicks to the given listener and draws link text in a fixed colour with an
	 * underline.
	 */
	private class LinkSpan extends ClickableSpan implements OnClickListener {
		private final OnClickListener clickListener;
		public LinkSpan(OnClickListener clickListener) {
			this.clickListener = clickListener;
		}
		@Override
		public void onClick(View widget) {
			clickListener.onClick(widget);
		}
		
		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(0xfffcff00);
			ds.setUnderlineText(true);
		}
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ChatHolder holder = null;
		Mail mail;
		if (v == null) {
			v = GameContext.getInstance().inflate(getLayoutId());
			holder = new ChatHolder();
			holder.chatToView = (ViewGroup)v.findViewById(R.id.chatTo);
			holder.chatFromView = (ViewGroup)v.findViewById(R.id.chatFrom);
			holder.chatToFrame = v.findViewById(R.id.chatToFrame);
			holder.chatFromFrame = v.findViewById(R.id.chatFromFrame);
			holder.systemChat = v.findViewById(R.id.systemChat);
			v.setTag(holder);
		} else {
			holder = (ChatHolder) v.getTag();
		}
		mail = (Mail) getItem(position);
		// The system-message view is hidden in both branches.
		if (mail.getAmount() == CityState.player.getCityId()) {
			ViewUtil.hide(holder.systemChat);
			ViewUtil.show(holder.chatToView);
			final TextView content = (TextView) holder.chatToView.findViewById(R.id.content);
			if (CityState.getCityStats() != null) {
				// Level 7 and above selects the VIP bubble and colour; when city stats are null,
				// the default style is used.
				if (CityState.getCityStats().getLevel() >= 7) {
					ViewUtil.setBackground(holder.chatToFrame.findViewById(R.id.chatToFrame1), R.drawable.vip_chat_to);
					content.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color17));
				}else {
					ViewUtil.setBackground(holder.chatToFrame.findViewById(R.id.chatToFrame1), R.drawable.chatto_bg);
					content.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color16));
				}
			}else {
				ViewUtil.setBackground(holder.chatToFrame.findViewById(R.id.chatToFrame1), R.drawable.chatto_bg);
				content.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color16));
			}
			
			ViewUtil.hide(holder.chatFromView);
			holder.chatToView.setTag(mail);
			ViewGroup item = (ViewGroup) holder.chatToView
					.findViewById(R.id.iconLayout);
			// Clears any avatar listener left over from when this reused row showed an incoming
			// message.
			item.setOnClickListener(null);
			new AsyncImageLoader(CityState.player.toSnapshot(), item, GameContext.density*81F,
					GameContext.density*81F);
			ViewUtil.setText((View) holder.chatToView, R.id.name, (Object) "我");
			// Rank is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic,
			// which avoids int overflow for present-day timestamps.
			ViewUtil.setText((View) holder.chatToView, R.id.time, (Object) DateUtil.FORMAT_P
					.format(new Date(mail.getRank()*1000L)));
			content.setTag(mail);
			setLinkText(content, mail.getContent());
			content.setOnLongClickListener(this);
			// A non-null title shows the resend link underlined.
			if (mail.getTitle() == null) {
				ViewUtil.hide((View) holder.chatToView
						.findViewById(R.id.reSend));
			} else {
				TextView reSend = (TextView) holder.chatToView
						.findViewById(R.id.reSend);
				ViewUtil.setText(reSend, "<u>" + mail.getTitle() + "</u>");
				ViewUtil.show(reSend);
				reSend.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						// The resend copies amount, slot and content into a new Mail with 0 in the
						// last argument. It is stored in the daily state, appended and shown at
						// once, then handed to the invoker.
						Mail resend = new Mail(mail.getAmount(), mail.getSlot(), mail.getContent(), 0);
						CityState.dailyState.addMail(resend);
						addItem(resend);
						notifyDataSetChanged();
						new SendMessageInvoker(resend, channel, ChatAdapter.this, listView).start();
					}
				});
			}
			holder.chatToView.setOnLongClickListener(this);
			
		} else {
			ViewUtil.hide(holder.systemChat);
			ViewUtil.hide(holder.chatToView);
			ViewUtil.show(holder.chatFromView);
			final TextView content = (TextView) holder.chatFromView.findViewById(R.id.content);
			if (channel.getLocation() != null) {
				if (channel.getLocation().getLevel() >= 7) {
					ViewUtil.setBackground(holder.chatFromFrame.findViewById(R.id.chatFromFrame1), R.drawable.vip_chat_from);
					content.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color17));
				}else {
					ViewUtil.setBackground(holder.chatFromFrame.findViewById(R.id.chatFromFrame1), R.drawable.chatfrom_bg);
					content.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color16));
				}
			}else {
				ViewUtil.setBackground(holder.chatFromFrame.findViewById(R.id.chatFromFrame1), R.drawable.chatfrom_bg);
				content.setTextColor(GameContext.getInstance().getResources().getColor(R.color.k7_color16));
			}
			
			holder.chatFromView.setTag(mail);
			ViewGroup item = (ViewGroup) holder.chatFromView
					.findViewById(R.id.iconLayout);
			// Unlike outgoing rows, tapping the avatar of an incoming message opens this channel's
			// chat.
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					GameContext.getInstance().openChat(channel);
				}
			});
			new AsyncImageLoader(channel, item, GameContext.density*81F,
					GameContext.density*81F);
			ViewUtil.setText((View) holder.chatFromView, R.id.name, (Object) channel
					.getTitle());
			ViewUtil.setText((View) holder.chatFromView, R.id.time, (Object) DateUtil.FORMAT_P
					.format(new Date(mail.getRank()*1000L)));
			content.setTag(mail);
			setLinkText(content, mail.getContent());
			content.setOnLongClickListener(this);
			holder.chatFromView.setOnLongClickListener(this);
		}
		return v;
	}

	/**
	 * Cached in the row view's tag so the views are looked up only on inflation.
	 */
	private class ChatHolder {
		ViewGroup chatToView;
		ViewGroup chatFromView;
		View chatToFrame;
		View chatFromFrame;
		View systemChat;
	}

	@Override
	public boolean onLongClick(View view) {
		new MessageCopyDialog(view).showDialog();
		return false;
	}
}
