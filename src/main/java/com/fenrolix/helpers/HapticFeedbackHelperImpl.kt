/*
 * Produces haptic feedback in two ways: system feedback constants performed on the current
 * activity's decor view, or custom vibration through the system vibrator service.
 */
package com.fenrolix.helpers

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import com.fenrolix.GlobalAccessor
import com.fenrolix.core.helpers.hapticfeedback.HapticCategory
import com.fenrolix.core.helpers.hapticfeedback.HapticFeedbackHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class HapticFeedbackHelperImpl @Inject constructor(
  @ApplicationContext private val context: Context,
  private val globalAccessor: GlobalAccessor,
) : HapticFeedbackHelper {
  /**
   * Does nothing when there is no current activity or when the category is neither `CONFIRM` nor
   * `REJECT`.
   */
  override fun makeHapticFeedback(category: HapticCategory) {
    globalAccessor.currentActivity
      ?.let { activity ->
        val feedbackConstant = when (category) {
          HapticCategory.CONFIRM -> HapticFeedbackConstants.CONFIRM
          HapticCategory.REJECT -> HapticFeedbackConstants.REJECT
          else -> return
        }
        activity.window.decorView.performHapticFeedback(feedbackConstant)
      }
  }

  override fun makeCustomHapticFeedback(
    timings: LongArray,
    amplitudes: IntArray,
    repeat: Int,
    duration: Long,
  ) {
    // On API 26 and above the waveform uses timings, amplitudes and repeat and ignores duration;
    // with repeat -1 it plays once. Older versions vibrate for duration alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)
      vibrator?.vibrate(VibrationEffect.createWaveform(timings, amplitudes, repeat))
    } else {
      @Suppress("DEPRECATION")
      val vibrator: Vibrator =
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
      vibrator.vibrate(duration)
    }
  }
}
