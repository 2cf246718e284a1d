package com.fenrolix.library.fds.parts.toggle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * [FdsToggle]Color의 스펙 가이드를 제공합니다.
 */
interface ToggleColors {
	/**
	 * 현재 토글 타입에 따른 배경색상을 결정합니다.
	 * @param type
	 */
	@Composable
	fun animateTrackColor(state: ToggleState, type: ToggleType): State<Color>
	
	/**
	 * 현재 토글 상태에 따른 handle 배경색상을 결정합니다.
	 */
	@Composable
	fun handleColor(state: ToggleState): Color
}
