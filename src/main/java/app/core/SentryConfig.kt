package app.core

import android.app.Application
import android.content.pm.PackageManager
import io.sentry.Sentry

/**
 * Starts Sentry with the DSN from the manifest meta-data "io.sentry.dsn". An empty or missing DSN
 * leaves the SDK disabled, so nothing is sent.
 */
fun initSentry(application: Application) {
    val metaData = application.packageManager
        .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
    val dsn = metaData?.getString("io.sentry.dsn") ?: ""
    Sentry.init { options -> options.dsn = dsn }
}
