package com.fenrolix.android.prex.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.fenrolix.chart.entities.Orientation

private tailrec fun Context.hostActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.hostActivity()
    else -> null
}

/**
 * Holds the hosting activity at the given ActivityInfo orientation while this is in composition;
 * the orientation it had before comes back when it leaves.
 */
@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    DisposableEffect(orientation) {
        val activity = context.hostActivity()
        val previous = activity?.requestedOrientation
        activity?.requestedOrientation = orientation
        onDispose {
            if (activity != null && previous != null) activity.requestedOrientation = previous
        }
    }
}

/**
 * Full screen in landscape hides the system bars; any other combination shows them. They are
 * shown again when this leaves composition.
 */
@Composable
fun ControlSystemUiVisibility(isFullScreen: Boolean, orientation: Orientation) {
    val context = LocalContext.current
    DisposableEffect(isFullScreen, orientation) {
        val window = context.hostActivity()?.window
        val controller = window?.let { WindowCompat.getInsetsController(it, it.decorView) }
        if (isFullScreen && orientation == Orientation.LANDSCAPE) {
            controller?.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller?.show(WindowInsetsCompat.Type.systemBars())
        }
        onDispose { controller?.show(WindowInsetsCompat.Type.systemBars()) }
    }
}
