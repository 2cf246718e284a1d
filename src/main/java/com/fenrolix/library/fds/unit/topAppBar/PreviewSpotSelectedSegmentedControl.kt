package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.parts.segmentedControl.SegmentedControl
import com.fenrolix.library.fds.parts.segmentedControl.SegmentedControlType

/**
 * Same control as PreviewPerpSelectedSegmentedControl, but with "Spot" selected, so both selection
 * states can be previewed.
 */
internal val PreviewSpotSelectedSegmentedControl: @Composable RowScope.() -> Unit = {
	SegmentedControl(
		modifier = Modifier.width(140.dp),
		labels = listOf("Perp","Spot"),
		selectedLabel = "Spot",
		dotItems = emptyList(),
		type = SegmentedControlType.Small,
	) { }
}
