/*
 * Draws the text field's outlined decoration and shows the ExperienceTextFieldPlaceholder hint
 * inside it.
 */
package com.fenrolix.android.prex.presentations.ui.nps

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object ExperienceTextFieldDecoration {

	@Suppress("unused")
	@Composable
	fun com.fenrolix.core.component.PrexBasicDecorBoxScope.Content() {
		// PaddingValues takes start, top, end and bottom in that order, so the sides get 16 dp and
		// the top and bottom 12 dp.
		Outlined(
			contentPadding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp),
			placeholder = { ExperienceTextFieldPlaceholder.Content() }
		)
	}
}
