/*
 * Row-scoped composable slot content that shows the text "Title" in white, styled with the
 * textStrongL type scale; the PreviewLambda14 to 17 files hold the same content.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

/**
 * White is hard-coded rather than taken from FdsThemeImpl.fdsColor, so the text stays white
 * whatever colour the theme resolves.
 */
internal val PreviewLambda13: @Composable RowScope.() -> Unit = {
	Text(
		text = "Title",
		color = Color.White,
		style = FdsThemeImpl.typeScale.textStrongL
	)
}
