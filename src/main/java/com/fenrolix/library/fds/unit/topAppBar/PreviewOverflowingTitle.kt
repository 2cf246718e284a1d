/*
 * Row-scoped slot content that shows how a long title is cut off, drawn in the
 * contentDefaultLevel4 colour with the textStrongL style.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

/**
 * maxLines = 1 together with TextOverflow.Ellipsis keeps the text on one line and ends it with an
 * ellipsis; without the line limit it would wrap.
 */
internal val PreviewOverflowingTitle: @Composable RowScope.() -> Unit = {
	Text(
		text = "When the title becomes too long, it is truncated with an ellipsis.",
		color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
		overflow = TextOverflow.Ellipsis,
		maxLines = 1,
		style = FdsThemeImpl.typeScale.textStrongL
	)
}
