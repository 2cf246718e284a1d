/*
 * Supplies the toggle's default theme colors: the track color animates toward a target picked from
 * the state and on/off type, while the handle color is chosen from the state alone and returned
 * without animation.
 */
package com.fenrolix.library.fds.parts.toggle

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.toggle.ToggleState.Disabled
import com.fenrolix.library.fds.parts.toggle.ToggleState.Enabled
import com.fenrolix.library.fds.parts.toggle.ToggleState.Focused

internal data object DefaultToggleColors: ToggleColors {
	@Composable
	override fun animateTrackColor(state: ToggleState, type: ToggleType): State<Color> {
		// Whenever the target changes, the returned State moves to it over a 100 ms tween instead
		// of jumping.
		return animateColorAsState(
			targetValue =
				when (state){
					Enabled -> if (type.isOn) FdsThemeImpl.fdsColor.bgAccentPrimary else FdsThemeImpl.fdsColor.bgDefaultLevel3
					// Focused ignores type, so a focused toggle shows the accent track even when
					// off.
					Focused -> FdsThemeImpl.fdsColor.bgAccentPrimary
					Disabled -> FdsThemeImpl.fdsColor.bgInteractionDisabled
				},
			animationSpec = TweenSpec(durationMillis = 100)
		)
	}
	
	@Composable
	override fun handleColor(state: ToggleState): Color {
		return when (state){
			Enabled -> FdsThemeImpl.fdsColor.bgDefaultLevel4
			Focused -> FdsThemeImpl.fdsColor.bgDefaultLevel4
			Disabled -> FdsThemeImpl.fdsColor.contentInteractionDisabled
		}
	}
}
