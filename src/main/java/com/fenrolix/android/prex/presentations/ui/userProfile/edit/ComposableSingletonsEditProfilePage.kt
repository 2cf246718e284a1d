/*
 * Keeps two composable lambdas for the edit profile page as object fields created once: a centred
 * app bar title and the username placeholder, both styled from PrexTheme.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal object ComposableSingletonsEditProfilePage {
	// Navigation bar title of the edit profile page
	internal val lambda1: @Composable RowScope.(PrexAppBarStyle) -> Unit = { _ ->
		Box(
			modifier = Modifier.fillMaxWidth(),
			contentAlignment = Alignment.Center,
		) {
			// The Box fills the row width and centres its child, so the title stays centred across
			// the bar. The PrexAppBarStyle argument is ignored.
			PrexText(
				text = "Edit profile",
				color = PrexTheme.fdsColor.contentDefaultLevel4,
				style = PrexTheme.typeScale.titleStrongXS,
			)
		}
	}

	// Placeholder of the username field
	internal val lambda2: @Composable () -> Unit = {
		PrexText(
			text = "Enter username",
			color = PrexTheme.fdsColor.contentDefaultLevel1,
			style = PrexTheme.typeScale.textRegularL,
		)
	}
}
