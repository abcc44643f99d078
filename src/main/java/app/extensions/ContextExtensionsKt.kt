/*
 * Small Context helpers for showing toasts, building alert dialogs, reading system services,
 * colors and the shared preference file, opening this app's system settings page, and running code
 * on the main thread. Each function stands alone, and none keeps state between calls.
 */
package app.extensions

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import logging.DebugLog

/**
 * Returns the toast after showing it, so a caller may keep it or cancel it.
 */
fun Context.showToast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_LONG)
    .also { it.show() }

fun Context.showToastRes(@StringRes messageRes: Int): Toast =
    showToast(getString(messageRes))

fun Context.showShortToast(message: CharSequence) = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    .also { it.show() }

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * Every caller that goes through this reads and writes the same private file named prefs.
 */
fun Context.getMainSharedPreferences(): SharedPreferences = getSharedPreferences("prefs", Context.MODE_PRIVATE)

fun Context.getColorCompat(colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun Context.createAlertDialog(@StringRes messageRes: Int, @StringRes titleRes: Int? = null): AlertDialog.Builder {
    val alertDialogBuilder = AlertDialog.Builder(this)

    // The title is set only when one is given; otherwise the dialog shows just the message.
    titleRes?.let { alertDialogBuilder.setTitle(titleRes) }

    alertDialogBuilder.setMessage(messageRes)

    return alertDialogBuilder
}

fun Context.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // Builds a package: URI for this app so the settings screen opens on the app's own details
    // page.
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        DebugLog.logException(e)
    }
}

inline fun Context.runOnUiThread(crossinline f: (Context) -> Unit) {
    // On the main looper the block runs inline, so its effect is visible before this returns. On
    // any other thread it is posted and runs later.
    if (Looper.getMainLooper() == Looper.myLooper()) f(this)
    else Handler(Looper.getMainLooper()).post { f(this) }
}
