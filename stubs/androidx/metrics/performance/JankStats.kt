// Stand-in for androidx.metrics:metrics-performance (JankStats; not served by any registry here), which Datadog's
// RUM vitals call: per-frame timings of a window, from the platform's frame metrics.
package androidx.metrics.performance

import android.os.Handler
import android.os.Looper
import android.view.FrameMetrics
import android.view.Window

/** One frame: when it started, how long the UI thread took, and whether that was longer than the frame allows. */
class FrameData(val frameStartNanos: Long, val frameDurationUiNanos: Long, val isJank: Boolean)

class JankStats private constructor(window: Window, private val listener: OnFrameListener) {

    fun interface OnFrameListener {
        fun onFrame(volatileFrameData: FrameData)
    }

    var isTrackingEnabled: Boolean = true

    init {
        window.addOnFrameMetricsAvailableListener({ _, metrics, _ ->
            if (isTrackingEnabled) {
                val ui = metrics.getMetric(FrameMetrics.TOTAL_DURATION)
                val deadline = metrics.getMetric(FrameMetrics.DEADLINE)
                listener.onFrame(FrameData(metrics.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP), ui, ui > deadline))
            }
        }, Handler(Looper.getMainLooper()))
    }

    companion object {
        @JvmStatic
        fun createAndTrack(window: Window, frameListener: OnFrameListener): JankStats = JankStats(window, frameListener)
    }
}
