/*
 * Tracks and drives the activity's picture-in-picture state from Compose. rememberIsInPipMode
 * mirrors the activity's mode into Compose state through a listener that lives as long as the
 * composable. Below API 31, PipListenerPreAPI12 enters picture-in-picture when the user leaves the
 * app. From API 31, the enter and exit functions set or clear auto-enter on the activity's params
 * instead.
 */
package com.fenrolix.android.prex.utils

import android.app.PictureInPictureParams
import android.graphics.Rect
import android.os.Build
import android.util.Rational
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer
import com.fenrolix.util.PrexLog

@Composable
fun rememberIsInPipMode(): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val activity = LocalContext.current.findComponentActivity()
        // Starts as null when no activity is found, and the return below maps that to false.
        val pipModeState = remember {
            mutableStateOf(activity?.isInPictureInPictureMode)
        }
        // Keyed on activity so the listener moves to a new activity and is removed on dispose
        // rather than left registered.
        DisposableEffect(activity) {
            val observer = Consumer<PictureInPictureModeChangedInfo> { info ->
                pipModeState.value = info.isInPictureInPictureMode
            }
            activity?.addOnPictureInPictureModeChangedListener(observer)
            onDispose {
                activity?.removeOnPictureInPictureModeChangedListener(observer)
            }
        }
        return pipModeState.value ?: false
    } else {
        return false
    }
}

@Composable
fun PipListenerPreAPI12(activity: ComponentActivity?) {
    val context = LocalContext.current
    // Only API 26 to 30, since API 31 and up rely on the auto-enter params set below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        DisposableEffect(context) {
            // Enters picture-in-picture when the user leaves the app
            val listener = Runnable {
                // Any exception from entering is logged rather than propagated.
                runCatching {
                    activity?.enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                }
                    .onFailure {
                        PrexLog.e("Pip", "Failed to enter picture-in-picture mode. e : $it")
                    }
            }
            activity?.addOnUserLeaveHintListener(listener)
            onDispose {
                activity?.removeOnUserLeaveHintListener(listener)
            }
        }
    }
}

/**
 * Only updates the activity's picture-in-picture params and does not call enter itself.
 */
fun enterPipModeAfterAPI12(activity: ComponentActivity?, layoutCoordinates: LayoutCoordinates) {
    runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val params = PictureInPictureParams.Builder()
            val sourceRectHint = Rect().apply {
                // Rounds the composable's window bounds outward to whole pixels, so 10.2, 20.7,
                // 100.5, 80.1 becomes 10, 20, 101, 81 and the hint covers all the content.
                layoutCoordinates.boundsInWindow().toAndroidRectF().roundOut(this)
            }
            val aspectRatio = Rational(4, 3)
            params.setSourceRectHint(sourceRectHint)
            params.setAspectRatio(aspectRatio)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Lets the system enter picture-in-picture by itself when the user leaves the app.
                params.setAutoEnterEnabled(true)
            }
            activity?.setPictureInPictureParams(params.build())
        }
    }.onFailure {
        PrexLog.w("Pip", "Failed to enter picture-in-picture mode. e : $it")
    }
}

fun exitPipModeAfterAPI12(activity: ComponentActivity?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        runCatching {
            val params = PictureInPictureParams.Builder()
            // Turns auto-enter off so leaving the app no longer enters picture-in-picture.
            params.setAutoEnterEnabled(false)
            activity?.setPictureInPictureParams(params.build())
        }.onFailure {
            PrexLog.w("Pip", "Failed to exit picture-in-picture mode. e : $it")
        }
    }
}
