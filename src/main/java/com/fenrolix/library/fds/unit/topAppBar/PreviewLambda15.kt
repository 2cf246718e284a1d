/*
 * Row-scoped composable slot content that shows the text "Title" in white, styled with the
 * textStrongL type scale; PreviewLambda16 holds the same content.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

internal val PreviewLambda15: @Composable RowScope.() -> Unit = {
	Text(
		text = "Title",
		color = Color.White,
		style = FdsThemeImpl.typeScale.textStrongL
	)
}
