/*
 * Lets a chart WebView decide, once per gesture, whether its parent may take over the touch. It
 * does this by comparing horizontal and vertical travel after the first movement past a threshold.
 * The listener keeps its gesture state in file-level variables, so every view that uses it shares
 * one set. The two tag-keyed maps hold the WebViews and the chart-loaded callbacks.
 * `rememberOnChartLoaded` looks up the callback when the lambda runs, so a callback registered
 * after composition is still found.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.toPixel
import kotlin.math.abs

/**
 * Process-wide maps keyed by tag; entries stay until something removes them.
 */
internal val LocalWebViewMap: MutableMap<String, WebView> = mutableMapOf()
internal val LocalChartDataLoadedCallBackMap: MutableMap<String, () -> Unit> = mutableMapOf()
private var orientationDecided = false
private var touchStartX = 0f
private var touchStartY = 0f
/**
 * Computed once, when the file's top-level values are first initialised.
 */
private val touchDeltaThreshold = 10.dp.toPixel

// return true -> disable click
// return false -> enable click
val onChartTouchListener = View.OnTouchListener { v, event ->
    when (event?.action) {
        MotionEvent.ACTION_DOWN -> {
            // Start with allowing parent to intercept, will decide on MOVE
            v?.parent?.requestDisallowInterceptTouchEvent(false)
            touchStartX = event.x
            touchStartY = event.y
            orientationDecided = false
        }

        MotionEvent.ACTION_MOVE -> {
            val dx = abs(touchStartX - event.x)
            val dy = abs(touchStartY - event.y)
            // A gesture whose down event had y exactly 0 never picks an orientation, so the parent
            // keeps the ability to intercept. Example: dx 30 and dy 12, both past the threshold,
            // count as horizontal and block the parent.
            if (touchStartY != 0f && !orientationDecided) {
                if (dx > touchDeltaThreshold || dy > touchDeltaThreshold) {
                    if (dy > dx) {
                        // Vertical scroll
                        v?.parent?.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Horizontal scroll
                        v?.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    orientationDecided = true
                }
            }
        }

        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
            v?.parent?.requestDisallowInterceptTouchEvent(false)
            touchStartX = 0f
            touchStartY = 0f
            orientationDecided = false
            // Returning false leaves the event unconsumed, so the WebView still gets clicks and
            // scrolling.
            return@OnTouchListener false
        }
    }
    false
}


@Composable
fun rememberOnChartLoaded(tag: String): () -> Unit {
    // Rebuilt only when `tag` changes; if no callback is registered for the tag, the lambda does
    // nothing.
    return remember(tag) {
        {
            LocalChartDataLoadedCallBackMap[tag]?.invoke()
        }
    }
}

fun String.isChartTag(): Boolean {
    // Exact, case-sensitive match against two tag values.
    return this in listOf("Chart", "FullChart")
}
