/*
 * Keeps composable content in an internal lambda value, so it fits any @Composable () -> Unit slot
 * and calls PrexIcon with the close drawable each time it is invoked.
 */
package com.fenrolix.auth.presentation.oauth

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.theme.PrexTheme

// 24dp white close icon content
internal val closeIcon: @Composable () -> Unit = {
	PrexIcon(
		modifier = with(Modifier) {
			size(24.dp)
		},
		resId = R.drawable.ic_close_white,
		tint = PrexTheme.color.white
	)
}
