/*
 * Wraps TpSlDescBody in one stored no-argument composable lambda instance.
 */
package com.fenrolix.android.prex.presentations.ui.tpsl

import androidx.compose.runtime.Composable

object TpSlBottomSheetManagerComposables {
  internal val descBody: @Composable () -> Unit = {
    TpSlDescBody()
  }
}
