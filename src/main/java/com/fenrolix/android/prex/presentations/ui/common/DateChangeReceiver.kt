/*
 * Maps system broadcasts to two callbacks: a clock tick runs the tick listener, and date, time or
 * time-zone changes run the date listener. Both default to no-ops.
 */
package com.fenrolix.android.prex.presentations.ui.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DateChangeReceiver(
  private val dateChangeListener: () -> Unit = {},
  private val timeTickListener: () -> Unit = {}
) : BroadcastReceiver() {

  override fun onReceive(context: Context?, intent: Intent?) {
    // A null intent is ignored.
    intent?.let {
      if (it.action == Intent.ACTION_TIME_TICK) timeTickListener.invoke()
      if (it.action == Intent.ACTION_DATE_CHANGED ||
          it.action == Intent.ACTION_TIME_CHANGED ||
          it.action == Intent.ACTION_TIMEZONE_CHANGED) dateChangeListener.invoke()
    }
  }
}
