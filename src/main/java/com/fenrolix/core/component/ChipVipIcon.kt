/*
 * Draws the VIP circle logo centered in a fixed 24.dp box.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R

internal val chipVipIcon: @Composable () -> Unit = {
  Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
    // No modifier is passed, so sizing is left to PrexIcon's defaults within the box.
    PrexIcon(resId = R.drawable.logo_circle_vip_icon)
  }
}
