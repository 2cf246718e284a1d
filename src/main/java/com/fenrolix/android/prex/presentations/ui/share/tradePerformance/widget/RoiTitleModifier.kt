package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenrolix.core.ext.taid

// Tags the ROI title with its test id.
internal val RoiTitleModifier: @Composable (Modifier) -> Modifier = { it.taid("roi_title") }
