/*
 * Receives share broadcasts from other apps, checks them and passes accepted ones to
 * ShareAssistant as a ShareModel. onReceive filters on the intent action, the presence of extras
 * and whether SapiHelper has sharing on. handleBroadcast then reads each field from the extras and
 * passes it through NativeCrypto.decrypt, silently dropping the broadcast when a required field is
 * missing or empty. An accepted broadcast must come from another package, must name this package
 * if it lists targets, and must carry a timestamp that recordTimestamp has not seen.
 * recordTimestamp keeps a bounded list of seen timestamps in a JSON file in the app's files
 * directory.
 */
package com.baidu.sapi2.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.sapi2.SapiHelper;
import com.baidu.sapi2.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareReceiver extends BroadcastReceiver {
    /**
     * Joins the items with ShareKeys.separator() and strips the final character; for example,
     * ["1","2"] with a one-character separator "," gives "1,2". An empty list gives "".
     */
    static String join(ArrayList<String> list) {
        int len = list.size();
        String result = new String();
        for (int i = 0; i < len; i++) {
            result += list.get(i) + ShareKeys.separator();
        }
        if (result.length() > 0) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    private void handleBroadcast(Context context, Bundle bundle)
            throws Throwable {
        
        String targetKID = bundle.getString(ShareKeys.actionKey());
        // Each required field ends handling, with no log, when it is absent or when decryption
        // yields an empty value.
        if (!StringUtils.isNotEmpty(targetKID)) {
            return;
        }

        String action = NativeCrypto.decrypt(context, targetKID);
        if (!StringUtils.isNotEmpty(action)) {
            return;
        }

        String from = bundle.getString(ShareKeys.fromKey());
        if (!StringUtils.isNotEmpty(from)) {
            return;
        }

        String localPackageName = context.getPackageName();
        // The sender is compared only after decryption, so a broadcast this package sent is
        // dropped when it comes back to this package.
        from = NativeCrypto.decrypt(context, from);
        if (!StringUtils.isNotEmpty(from)) {
            return;
        }

        // ignore broadcasts sent by this package
        if (StringUtils.isNotEmpty(localPackageName)
                && localPackageName.equals(from)) {
            return;
        }
        
        // when targets are given, this package must be one of them
        String targets = bundle.getString(ShareKeys.targetsKey());
        // A missing targets extra lets every receiver handle the broadcast. A present one is
        // decrypted and split on the separator, so "a.b,c.d" is accepted only by packages a.b and
        // c.d.
        if (targets != null) {
            targets = NativeCrypto.decrypt(context, targets);
            if (!StringUtils.isNotEmpty(targets)) {
                return;
            }
            boolean instark = false;
            for (String item : targets.split(ShareKeys.separator())) {
                if (localPackageName.equals(item)) {
                    instark = true;
                    break;
                }
            }
            if (!instark) {
                return;
            }
        }

        String timestamp = bundle.getString(ShareKeys.timestampKey());
        if (!StringUtils.isNotEmpty(timestamp)) {
            return;
        }
        
        long stmp = 0;
        try {
            // A null or non-numeric decrypted value makes parseLong throw, and the broadcast is
            // dropped.
            stmp = Long.parseLong(NativeCrypto.decrypt(context, timestamp));
        } catch (Exception e) {
            return;
        }

        // Each timestamp is accepted once. A repeat of a recorded value is rejected before the
        // data extra is read.
        boolean accept = recordTimestamp(context, stmp);
        if (accept) {
            
            String data = bundle.getString(ShareKeys.dataKey());
            HashMap<String, String> extra = new HashMap<String, String>();
            // Every key of the decrypted JSON object becomes a string entry. If parsing fails, the
            // share still goes ahead with the entries read before the failure.
            if (StringUtils.isNotEmpty(data)) {
                data = NativeCrypto.decrypt(context, data);
                if (StringUtils.isNotEmpty(data)) {
                    try {
                        JSONObject json = new JSONObject(data);
                        for (Iterator<String> it = json.keys(); it.hasNext();) {
                            String key = it.next();
                            String value = json.getString(key);
                            extra.put(key, value);
                        }
                    } catch (JSONException e) {
                        Logger.w(e);
                    }
                }
            }
            
            ShareModel model = new ShareModel();
            model.mAction = action;
            model.mFrom = from;
            model.mTimestamp = stmp;
            model.mData = extra;

            // Any exception from handleShare propagates to onReceive, which logs it.
            ShareAssistant shareAssistant = ShareAssistant.getInstance(context);
            shareAssistant.handleShare(model);
        }
    }

    // returns false when the timestamp was already recorded, otherwise records it and returns true
    private static boolean recordTimestamp(Context context, long timestamp) {
        // Stays true on every path except a recorded duplicate. A missing files directory or an
        // I/O or JSON error therefore lets the broadcast through unrecorded.
        boolean accept = true;
        File dir = context.getFilesDir();
        if (dir != null && dir.exists() && dir.isDirectory()) {
            
            String curstmp = "" + timestamp;
            String tmpfiipath = dir.getAbsolutePath() + "/"
                    + ShareKeys.timestampFileName();
            File tmpfile = new File(tmpfiipath);
            try {
                ArrayList<String> curstmps = new ArrayList<String>();
                if (tmpfile.exists()) {
                    byte[] buf = new byte[(int) tmpfile.length()];
                    FileInputStream fin = new FileInputStream(tmpfile);
                    try {
                        fin.read(buf);
                    } finally {
                        fin.close();
                    }
                    // The file holds a JSON object whose timestampKey() entry is the
                    // separator-joined list written by join.
                    JSONObject oldjson = new JSONObject(new String(buf));
                    String oldstmp = oldjson.optString(ShareKeys.timestampKey());
                    if (StringUtils.isNotEmpty(oldstmp)) {
                        String[] oldstmps = oldstmp.split(ShareKeys.separator());
                        if (oldstmps.length > 0) {
                            int len = oldstmps.length;
                            for (int i = 0; i < len; i++) {
                                curstmps.add(oldstmps[i]);
                                if (curstmp.equals(oldstmps[i])) {
                                    curstmps.clear();
                                    return false;
                                }
                            }
                            // For example, with maxTimestamps() at 10 and 10 stored entries,
                            // remaining is 0, so one entry is removed and the new one brings the
                            // list back to 10.
                            int remaining = ShareKeys.maxTimestamps() - len;
                            if (remaining <= 0) {
                                // drop the smallest entries to make room for the new one
                                Collections.sort(curstmps);
                                // Sorting compares strings, so the smallest entries are the oldest
                                // only while all timestamps have the same number of digits.
                                for (int i = 0; i < -remaining + 1; i++) {
                                    curstmps.remove(0);
                                }
                            }
                        }
                    }

                    // deleteOnExit only schedules removal at normal VM exit, and the file is
                    // rewritten immediately below.
                    tmpfile.deleteOnExit();
                }

                // The new timestamp goes after the kept old entries, and the file's whole content
                // is replaced.
                curstmps.add(curstmp);
                JSONObject newjson = new JSONObject();
                newjson.put(ShareKeys.timestampKey(), ShareReceiver.join(curstmps));
                FileWriter fw = new FileWriter(tmpfile);
                try {
                    fw.write(newjson.toString());
                    fw.flush();
                } finally {
                    fw.close();
                }
            } catch (Exception e) {
                // accept the broadcast when the record cannot be read or written
            }
        }
        return accept;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // Handling goes ahead when the action is null, when no share action is defined, or
            // when the action matches either share action. Any other action is ignored.
            if (action == null || ShareKeys.shareAction() == null
                    || action.equals(ShareKeys.shareAction())
                    || action.equals(ShareKeys.alternateShareAction())) {

                Bundle bundle = intent.getExtras();
                // Requires extras and sharing enabled in the SapiHelper singleton. Every Throwable
                // from handling, including runtime errors, is logged and not rethrown.
                if (bundle != null
                        && SapiHelper.getInstance().isShare()) {
                    handleBroadcast(context, bundle);
                }
            }
        } catch (Throwable e) {
            Logger.w(e);
        }
    }
}
