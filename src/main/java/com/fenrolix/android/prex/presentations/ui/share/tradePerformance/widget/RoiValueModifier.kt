package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenrolix.core.ext.taid

// Tags the ROI value with its test id.
internal val RoiValueModifier: @Composable (Modifier) -> Modifier = { it.taid("roi_value") }
