package com.fenrolix.android.prex.presentations.ui.share.tradePerformance.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.theme.PrexTheme

// Pill-shaped level-3 background for the leaderboard selector
internal val ShareMyLeaderBoardSelectorBackground1: @Composable Modifier.() -> Modifier = {
    background(color = PrexTheme.fdsColor.bgDefaultLevel3, shape = RoundedCornerShape(size = 999.dp))
}
