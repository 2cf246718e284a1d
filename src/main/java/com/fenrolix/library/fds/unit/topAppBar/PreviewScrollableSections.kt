/*
 * Stacks six preview sections in one vertically scrolling column over the bgDefaultLevel3
 * background, with fixed-height spacers between them.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

/**
 * The background comes before verticalScroll, so the colour fills the fixed viewport and does not
 * scroll with the content.
 */
internal val PreviewScrollableSections: @Composable () -> Unit = {
	Column(
		modifier = Modifier
			.fillMaxSize()
			.background(color = FdsThemeImpl.fdsColor.bgDefaultLevel3)
			.verticalScroll(rememberScrollState()),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	){
		// A 32dp gap sits above the first section, and each later pair of sections is separated by
		// 60dp.
		Spacer(Modifier.size(32.dp))
		WithTitleAppBars()
		Spacer(Modifier.size(60.dp))
		WithoutTitleAppBars()
		Spacer(Modifier.size(60.dp))
		SCPreview()
		Spacer(Modifier.size(60.dp))
		CurrentPrice()
		Spacer(Modifier.size(60.dp))
		Search()
		Spacer(Modifier.size(60.dp))
		OverflowTitle()
		// The trailing 120dp gap lets the last section scroll up clear of the bottom edge.
		Spacer(Modifier.size(120.dp))
	}
}
