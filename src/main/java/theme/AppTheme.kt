package theme

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * The Material theme of the Compose screens. With [edgeToEdge] the window draws behind the system
 * bars, and the content keeps clear of them through the window insets.
 */
@Composable
fun AppTheme(edgeToEdge: Boolean = false, content: @Composable () -> Unit) {
    val view = LocalView.current
    SideEffect {
        view.context.findActivity()?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, !edgeToEdge) }
    }
    MaterialTheme(content = content)
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
