package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenrolix.core.ext.taid

// Tags the PnL value with its test id.
internal val PnlValueModifier: @Composable (Modifier) -> Modifier = { it.taid("pnl_value") }
