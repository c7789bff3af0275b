/*
 * Starts the SystemNotification service from a Context through an explicit intent.
 */
package com.branelia.kingdoms.BD.service;

import android.content.Context;
import android.content.Intent;

public class SystemNotificationStarter {
	public static void start(Context context)
	{
		Intent serviceIntent = new Intent(context, SystemNotification.class);
		context.startService(serviceIntent);
	}
}
