// Stand-in for the Baidu account SDK's ShareModel (com.baidu.sapi2.share): one shared sign-in
// broadcast, as ShareReceiver fills it.
package com.baidu.sapi2.share;

import java.util.HashMap;

public class ShareModel {
	public String mAction;
	public String mFrom;
	public long mTimestamp;
	public HashMap<String, String> mData;
}
