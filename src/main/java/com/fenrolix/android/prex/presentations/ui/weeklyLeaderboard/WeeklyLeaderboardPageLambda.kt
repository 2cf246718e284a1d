/*
 * Holds one composable app-bar slot lambda that takes a RowScope and a PrexAppBarStyle. It shows
 * the fixed title "P&L leaderboard" in the theme's neutral1 color with textStrongL type.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * fillMaxWidth makes the Box as wide as the space it is given, so Center alignment places the
 * title in the middle of that width.
 */
internal val weeklyLeaderboardPageLambda1 = @Composable { scope: RowScope, style: PrexAppBarStyle ->
	Box(
		modifier = Modifier.fillMaxWidth(),
		contentAlignment = Alignment.Center,
	) {
		PrexText(
			text = "P&L leaderboard",
			color = PrexTheme.color.neutral1,
			style = PrexTheme.typeScale.textStrongL,
		)
	}
}
