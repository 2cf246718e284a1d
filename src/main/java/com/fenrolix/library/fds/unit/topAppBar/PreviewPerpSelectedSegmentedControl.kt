package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.parts.segmentedControl.SegmentedControl
import com.fenrolix.library.fds.parts.segmentedControl.SegmentedControlType

/**
 * selectedTabState is a fixed string matching one entry of tabs;
 * PreviewSpotSelectedSegmentedControl differs only by selecting "Spot".
 */
internal val PreviewPerpSelectedSegmentedControl: @Composable RowScope.() -> Unit = {
	SegmentedControl(
		modifier = Modifier.width(140.dp),
		labels = listOf("Perp","Spot"),
		selectedLabel = "Perp",
		dotItems = emptyList(),
		type = SegmentedControlType.Small,
	) { }
}
