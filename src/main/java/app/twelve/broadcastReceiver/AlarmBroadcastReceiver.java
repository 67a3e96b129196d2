/*
 * Receives alarm broadcasts and logs their "params" extra. It sends each intent to exactly one
 * handler: AzanAlarm when hasValidParams accepts it, otherwise AlarmService.
 */
package app.twelve.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.twelve.AlarmManager.AlarmService;
import app.twelve.azan.AzanAlarm;

import app.core.AppLogger;

public final class AlarmBroadcastReceiver extends BroadcastReceiver {
	public static final Companion Companion = new Companion();

	@Override
	public void onReceive(Context context, Intent intent) {
		AppLogger logger = AppLogger.INSTANCE;
		logger.log("AlarmBroadcastReceiver", "Intent params " + intent.getStringExtra("params"));
		AzanAlarm azanAlarm = AzanAlarm.INSTANCE;
		boolean isAzan = azanAlarm.hasValidParams(intent);
		logger.log("AlarmBroadcastReceiver", "The Alarm is" + (isAzan ? "" : " not") + " Azan");
		if (isAzan) {
			azanAlarm.handleAzanAlarm(context, intent);
			// This early return keeps azan intents away from the general AlarmService handler.
			return;
		}
		AlarmService.handleAlarm(context, intent);
	}

	public static final class Companion {
		public Companion() {}
	}
}
