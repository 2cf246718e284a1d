package com.fenrolix.library.fds.parts.toggle

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.fenrolix.library.fds.foundation.theme.FdsTheme

@android.annotation.SuppressLint("UnrememberedMutableInteractionSource")
@Preview
@Composable
fun TogglePreview(){
	// Wrapped in FdsTheme so the theme colours resolve in the preview.
	FdsTheme {
		FdsToggle(
			ToggleType.Unselected,
			onClick = {},
			interactions = remember { MutableInteractionSource() }
		)
	}
}
