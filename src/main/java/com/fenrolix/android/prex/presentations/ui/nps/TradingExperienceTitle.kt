/*
 * Shows the centered trading-experience question as a lazy-list item, using theme color neutral1
 * and the titleStrongM type style.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.ext.taid

private object TradingExperienceTitle {

	@Suppress("unused")
	@Composable
	fun LazyItemScope.Content() {
		// The embedded \n splits the title into two lines, Int.MAX_VALUE means lines are never cut
		// off, and taid gets the submitDescriptionNo1 id.
		com.fenrolix.core.component.PrexText(
			text = "How was your trading\nexperience?",
			textAlign = androidx.compose.ui.text.style.TextAlign.Center,
			color = com.fenrolix.core.theme.PrexTheme.color.neutral1,
			modifier = androidx.compose.ui.Modifier.taid(
				id = com.fenrolix.android.prex.presentations.ui.nps.UserNpsAID.submitDescriptionNo1
			),
			maxLines = Int.MAX_VALUE,
			style = com.fenrolix.core.theme.PrexTheme.typeScale.titleStrongM
		)
	}
}
