/*
 * Gathers device and network details from Android system services, packs them with the nickname
 * and sex into a JSON string, and sends that string with the IMSI, channel id, platform id and
 * level as a REGISTER message. The constructor stores nick and sex, then runs collectDeviceInfo,
 * then builds the entry with toJson, so the JSON sees the collected values. Most lookups are
 * wrapped so that a failure leaves a field at its default.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.ResourceEntry;

import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.io.OutputStream;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterRequest extends BaseRequest {
	/**
	 * These defaults remain when a lookup fails; a null returned by a telephony getter replaces
	 * the empty default.
	 */
	String imei = "";
	String imsi = "";
	String phone = "";
	String mac = "";
	String ssid = "";
	int cellId = 0;
	int lac = 0;
	int mcc = 0;
	int mnc = 0;
	int clientVer;
	String phoneModel = "";
	long availMem = 0L;
	int screenW = 0;
	int screenH = 0;
	String osVersion = "";
	private String nick = "";
	private int sex;
	private ResourceEntry entry;

	public RegisterRequest(String nick, int sex, int level) {
		this.nick = nick;
		this.sex = sex;
		// Must run before the entry is built, because toJson and the label read the collected
		// fields.
		collectDeviceInfo();
		entry = new ResourceEntry().setLabel(imsi)
				.setAmount(GameContext.channelId).setQuantity(
						GameContext.getPlatformId()).setLevel(level).setNote(toJson());
	}


	/**
	 * Fills the device fields from the telephony, Wi-Fi and activity services and from
	 * GameContext; GameContext.getContext() must be non-null, as the memory query is not inside a
	 * try.
	 */
	private void collectDeviceInfo() {
		TelephonyManager tm = (TelephonyManager) GameContext
				.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		WifiManager wm = (WifiManager) GameContext.getContext()
				.getSystemService(Context.WIFI_SERVICE);
		ActivityManager am = (ActivityManager) GameContext
				.getContext().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);

		availMem = mi.availMem;
		clientVer = GameContext.clientVersion;
		try {
			imei = tm.getDeviceId();
		} catch (Exception e) {
		}
		try {
			imsi = tm.getSubscriberId();
		} catch (Exception e) {
		}
		try {
			phone = tm.getLine1Number();
		} catch (Exception e) {
		}
		// BSSID and SSID are read only while Wi-Fi is enabled; otherwise both stay empty.
		if (wm != null && wm.isWifiEnabled()) {
			WifiInfo wi = wm.getConnectionInfo();
			mac = wi.getBSSID();
			ssid = wi.getSSID();
		}
		phoneModel = Build.MODEL;
		osVersion = Build.VERSION.RELEASE;
		screenH = GameContext.screenHeight;
		screenW = GameContext.screenWidth;

		try {
			// The operator string is a three-digit MCC followed by a two- or three-digit MNC; the
			// network value is used when it has 5 or 6 characters, else the SIM value.
			String operator = tm.getNetworkOperator();
			if (operator == null || operator.length() != 5 && operator.length() != 6)
				operator = tm.getSimOperator();
			operator = operator.trim();
			// For example "12345" gives mcc 123 and mnc 45, and "123456" gives mcc 123 and mnc
			// 456; any other length gives 0 for both.
			if (operator.length() == 5 || operator.length() == 6) {
				mcc = Integer.parseInt(operator.substring(0, 3));
				mnc = Integer.parseInt(operator.substring(3, operator.length()));
			}else{
				mcc = 0;
				mnc = 0;
			}
		} catch (Exception e) {
		}

		try {
			int type = tm.getPhoneType();
			CellLocation cl = tm.getCellLocation();
			if(cl != null){
				if (type == TelephonyManager.PHONE_TYPE_GSM
						&& cl instanceof GsmCellLocation) {
					GsmCellLocation gsm = (GsmCellLocation) cl;
					cellId = gsm.getCid();
					lac = gsm.getLac();
				} else if (type == TelephonyManager.PHONE_TYPE_CDMA) {
					// CDMA cell data is read by reflection
					Class<?> clazz = cl.getClass();
					Class<?>[] noArgs = new Class<?>[] {};
					try {
						Method getBaseStationId = clazz.getMethod(
								"getBaseStationId", noArgs);
						Method getSystemId = clazz
								.getMethod("getSystemId", noArgs);
						Method getNetworkId = clazz.getMethod("getNetworkId",
								noArgs);
						Object[] args = new Object[] {};
						int baseStationId = ((Integer) getBaseStationId.invoke(
								cl, args)).intValue();
						int systemId = ((Integer) getSystemId.invoke(cl, args))
								.intValue();
						int networkId = ((Integer) getNetworkId.invoke(cl, args))
								.intValue();
						// For CDMA the base station id goes into cellId, the network id into lac,
						// and the system id overwrites the mnc parsed above.
						cellId = baseStationId;
						lac = networkId;
						mnc = systemId;
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_REGISTER.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(entry, os);
	}

	/**
	 * Serializes the collected fields into one JSON object; the keys go out exactly as written,
	 * e.g. the model under "phoneType" and free memory under "memery", so renaming a key changes
	 * what is sent.
	 */
	protected String toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("imsi", imsi);
			json.put("imei", imei);
			json.put("phone", phone);
			json.put("mac", mac);
			json.put("ssid", ssid);
			json.put("cellId", cellId);
			json.put("lac", lac);
			json.put("mcc", mcc);
			json.put("mnc", mnc);
			json.put("clientVer", clientVer);
			json.put("phoneType", phoneModel);
			json.put("memery", availMem);
			json.put("screenW", screenW);
			json.put("screenH", screenH);
			json.put("os", osVersion);
			// Nick and sex are added only when the nick is non-empty and sex is non-zero;
			// otherwise the JSON holds device data only.
			if(!TextUtil.isEmpty(nick) && sex != 0){
				json.put("nick", nick);
				json.put("sex", sex);
			}
		} catch (JSONException e) {
			
		}
		// A JSONException stops the puts early, and the keys put so far are still returned.
		return json.toString();
	}
}
