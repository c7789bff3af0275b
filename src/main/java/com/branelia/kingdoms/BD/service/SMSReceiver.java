package com.branelia.kingdoms.BD.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSReceiver extends BroadcastReceiver {

	/**
	 * Builds one SmsMessage per PDU in the "pdus" extra, keeping the order they arrive in; the
	 * extra must be present.
	 */
	public final SmsMessage[] getSmsMessages(Intent intent) {
		final Object messages[] = (Object[]) intent.getSerializableExtra("pdus");
        final byte[][] pduObjs = new byte[messages.length][];

        for (int i = 0; i < messages.length; i++) {
            pduObjs[i] = (byte[]) messages[i];
        }
        final byte[][] pdus = new byte[pduObjs.length][];
        final int pduCount = pdus.length;
        final SmsMessage[] msgs = new SmsMessage[pduCount];
        for (int i = 0; i < pduCount; i++) {
            pdus[i] = pduObjs[i];
            msgs[i] = SmsMessage.createFromPdu(pdus[i]);
        }
        return msgs;
    }
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
			// Only SMS_RECEIVED broadcasts are processed; any other action returns before the
			// extras are read.
			if(!intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")){
					return;
			}
			final SmsMessage[] messages = getSmsMessages(intent);
	        for (SmsMessage message : messages) {
	        		String msg = message.getDisplayMessageBody();
	        		System.out.println(msg+"----msg");
	        		// Only bodies containing the str_msg text are parsed, and GameContext must
	        		// hold an activity to look that text up.
	        		if(msg.indexOf(GameContext.getInstance().getResources().getString(R.string.str_msg))!=-1){
		        		Pattern pattern = Pattern.compile("(：)([0-9]+?)(,)");

		        		Matcher matcher = pattern.matcher(msg);
		        		// Each match is the digits between a full-width colon and a comma, so
		        		// "：4821," gives 4821. With several matches the last one stays in smsCode,
		        		// and a run too long for int is skipped.
		        		while(matcher.find()){
		        			try {
		        				GameContext.smsCode = Integer.valueOf(matcher.group(2)).intValue();
		        			} catch (NumberFormatException e) {
		        				// too long for int; keep the previous value
		        			}
		        		}
	        		}
	        		
	        }
	        
		
	}
}
