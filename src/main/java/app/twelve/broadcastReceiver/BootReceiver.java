/*
 * Restarts date-change handling after a boot, a reboot or an update of this package. The companion
 * registers a single receiver at runtime and keeps it in the static instance, which unregister
 * later removes. On each of the three actions, onReceive starts DateChangeService in the
 * foreground, schedules the next date change and refreshes every DateTime widget.
 */
package app.twelve.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.twelve.dateNotification.DateChangeService;

import app.core.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import scheduler.DateChangeScheduler;

import app.twelve.appWidgets.dateTime.DateTimeWidgetProvider;

public final class BootReceiver extends BroadcastReceiver {
	private static BootReceiver instance;
	public static final Companion Companion = new Companion();

	public static final class Companion {
		public Companion() {}

		public final void register(Context context) {
			// Each call replaces instance, so unregister only removes the receiver created by the
			// latest register call.
			instance = new BootReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_BOOT_COMPLETED);
			filter.addAction(Intent.ACTION_REBOOT);
			filter.addAction(Intent.ACTION_MY_PACKAGE_REPLACED);
			// From API 33 (TIRAMISU) the export flag must be given, and RECEIVER_NOT_EXPORTED
			// keeps other apps from sending these actions to it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				context.registerReceiver(instance, filter, Context.RECEIVER_NOT_EXPORTED);
				return;
			}
			context.registerReceiver(instance, filter);
		}

		public final void unregister(Context context) {
			// Calling unregister twice, or before register, does nothing.
			if (instance == null) {
				return;
			}
			context.unregisterReceiver(instance);
			instance = null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		AppLogger logger = AppLogger.INSTANCE;
		logger.log("BootReceiver.onReceive", "onReceive called. intent action: " + intent.getAction());
		// Any other action is logged and then ignored.
		if (Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)
			|| Intrinsics.areEqual(intent.getAction(), Intent.ACTION_REBOOT)
			|| Intrinsics.areEqual(intent.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED)) {
			context.startForegroundService(new Intent(context, DateChangeService.class));
			DateChangeScheduler.INSTANCE.schedule(context);
			logger.log("BootReceiver.onReceive", "Request start DateChangeService");

			// Update DateTime widgets on boot & app updates.
			DateTimeWidgetProvider.updater.updateAll(context);
			logger.log("BootReceiver.onReceive", "DateTimeWidgets.update() called");
		}
	}
}
