package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.runtime.Composable

/**
 * Internal rather than private because ExperienceTextFieldDecoration calls Content() from
 * another file.
 */
internal object ExperienceTextFieldPlaceholder {

	@Suppress("unused")
	@Composable
	fun Content() {
		com.fenrolix.core.component.PrexText(
			text = "Tell us if you have any comments or suggestions",
			color = com.fenrolix.core.theme.PrexTheme.color.neutral3,
			maxLines = Int.MAX_VALUE,
			style = com.fenrolix.core.theme.PrexTheme.typeScale.textRegularL
		)
	}
}
