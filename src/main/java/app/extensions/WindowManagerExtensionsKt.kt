/*
 * Lets any Context call getWindowManager() to get its windowManager value.
 */
package app.extensions

import android.content.Context
import android.view.WindowManager

fun Context.getWindowManager(): WindowManager = windowManager
