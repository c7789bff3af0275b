/*
 * Reports completed tasks to a tracking URL keyed by a device identifier, through a lazily created
 * singleton. report acts only when GameContext.channelId equals appId and the task id is one of 1
 * to 5, set by init; it then starts a ReportTask. That task reads the IMEI, Android ID and serial
 * number into the manager's cached fields, picks the first non-empty one, and requests a URL
 * carrying the ad id, the identifier, the task id and an MD5 code over those values plus the
 * secret field.
 */
package com.branelia.kingdoms.BD.tracking;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.http.HttpHelper;
import com.branelia.kingdoms.BD.invoker.DefaultInvoker;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * 按设备标识向渠道上报任务
 */
public class TrackingManager {

	private final int appId = 10384;
	
	private final int adId = 73;

	private final String secret = "YOUR_SECRET_KEY";

	/**
	 * The client setting trackingUrl (res/raw/config or a system property); HttpHelper sends it to
	 * the entry server of the settings, so a run reports to this machine.
	 */
	private final String baseUrl = GameContext.getConfig("trackingUrl") != null
			? GameContext.getConfig("trackingUrl") : "http://www.91taojin.com.cn/91taojin";

	private String imei = "";
	
	private String androidId = "";
	
	private String serial="";

	private List<Integer> allowedTasks;

	private static TrackingManager instance;

	/**
	 * Created on first call; later calls return the same object, so the cached identifiers last
	 * for the process.
	 */
	public static TrackingManager getInstance() {
		if (instance == null)
			instance = new TrackingManager();
		return instance;
	}

	private TrackingManager() {
		init();
	}

	/**
	 * Hex-encodes the MD5 of the string's default-charset bytes: each signed byte is shifted into
	 * 0 to 255 and padded to two digits, e.g. -1 becomes 255 and "ff", and 10 becomes "0a", giving
	 * 32 lowercase hex characters. Returns "" if MD5 is unavailable.
	 */
	private String md5(String slat) {
		try {
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(slat.getBytes());
			byte[] md = mdTemp.digest();
			int j = md.length;
			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < j; i++) {
				int b = md[i];
				// 处理成十六进制的字符串(通常)
				if (b < 0)
					b += 256;
				if (b < 16)
					sb.append("0");
				sb.append(Integer.toHexString(b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException ex) {
			ex.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Reads the device id once and caches it. A failed or empty read is stored as "", so this
	 * returns an empty value and the next call queries again.
	 */
	private String getImei(){
		if(!TextUtil.isEmpty(imei)){
			return imei;
		}else{
			TelephonyManager manager=(TelephonyManager) GameContext.getInstance().getSystemService(Context.TELEPHONY_SERVICE);  
			try{
				imei=manager.getDeviceId();
			}catch(Exception e){				
			}
			if(TextUtil.isEmpty(imei)){
				imei="";
			}
			return imei;
		}
	}
	
	/**
	 * First tries SystemProperties.get("ro.serialno", "unknown") by reflection; when the property
	 * is missing, the default "unknown" is non-empty and is cached as the serial.
	 */
	private String getSerialNumber() {
		if(!TextUtil.isEmpty(serial)){
			return serial;
		}
		try {            
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class);
			serial = (String)(get.invoke(c, "ro.serialno", "unknown" ));
			if(!TextUtil.isEmpty(serial)){
				return serial;
			}
		}catch(Exception ignored) {  }
		// Runs only if the first attempt threw or gave an empty value; it calls a public method
		// picked by its index in getMethods() with the same arguments.
		try {            
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method[] arr=c.getMethods();
			Object[] array1 = {new String("ro.serialno"),new String("Unknown")};
			serial = (String)(arr[2].invoke(c, array1));
			if(!TextUtil.isEmpty(serial)){
				return serial;
			}
		}catch(Exception ignored) {  }
		// Returns whatever the last attempt stored, possibly empty or null.
		return serial;		
	}
	
	private String getAndroidId(){
		// Only a non-empty value is reused; otherwise the secure setting is read again.
		if(!TextUtil.isEmpty(this.androidId)){
			return androidId;
		}else{
			androidId=android.provider.Settings.Secure.getString(GameContext.getInstance().getContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			return androidId;
		}
		
	}

	/**
	 * The task ids report accepts; any other id is dropped.
	 */
	private void init() {
		allowedTasks = new ArrayList<Integer>();
		allowedTasks.add(1);
		allowedTasks.add(2);
		allowedTasks.add(3);
		allowedTasks.add(4);
		allowedTasks.add(5);
	}

	/**
	 * Tracking runs only in the build whose channel id equals appId.
	 */
	private boolean isEnabled() {
		return GameContext.channelId == appId;
	}

	public void report(int taskId) {
		// Each accepted call starts a new task, so the same task id is reported again each time it
		// is passed.
		if (!isEnabled() || !allowedTasks.contains(taskId))
			return;
		new ReportTask(taskId).start();
	}
	
	private class ReportTask extends DefaultInvoker {
		private int taskId;

		/**
		 * identifier and identifierType start null for each task and are set only when one of the
		 * three cached ids is non-empty.
		 */
		private String identifier;

		private String identifierType;

		public ReportTask(int taskId) {
			this.taskId = taskId;
		}

		/**
		 * code is the MD5 of "adId,identifier,taskId,secret". Example: for task 2 the hash input
		 * is 73, the identifier, 2 and the secret, comma-joined, and the URL is
		 * baseUrl?adID=73&<identifierType>=<identifier>&taskID=2&code=<hash>.
		 */
		private String buildUrl() {
			String params = new StringBuilder().append(adId).append(",")
					.append(identifier).append(",").append(taskId).append(",")
					.append(secret).toString();
			return new StringBuilder().append(baseUrl).append("?")
					.append("adID=").append(adId).append("&")
					.append(identifierType).append("=").append(identifier)
					.append("&").append("taskID=").append(taskId).append("&")
					.append("code=").append(md5(params)).toString();
		}

		@Override
		protected void execute() throws GameException {
			try {
				// The three ids are read only when all cached fields are empty; once any one is
				// set, the others are not queried again.
				if(TextUtil.isEmpty(imei)&&TextUtil.isEmpty(androidId)&&TextUtil.isEmpty(serial)){
					imei = getImei();
					androidId=getAndroidId();
					serial=getSerialNumber();
				}
				// 依次优先使用IMEI、Android ID、序列号作为设备标识
				if (!TextUtil.isEmpty(imei)) {
					identifier = imei;
					identifierType = "IMEI";
				} else if (!TextUtil.isEmpty(androidId)) {
					identifier = androidId;
					identifierType = "Android_ID";
				}else if(!TextUtil.isEmpty(serial)){
					identifier = serial;
					identifierType = "serial_Number";
				}
				// With all three identifiers empty, nothing is sent.
				if (TextUtil.isEmpty(identifier)|| TextUtil.isEmpty(identifierType))
					return;
				String url = buildUrl();
				// The response text is discarded; an IOException is only printed, so a failed
				// report is not retried.
				HttpHelper.getInstance().fetchText(url);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void onFinish() {
		}

	}
}
