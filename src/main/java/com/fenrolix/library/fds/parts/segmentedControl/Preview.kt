/*
 * Renders a scrollable gallery of SegmentedControl samples in one column under three headings:
 * Medium controls with two, three and four labels, the same three cases in Small, then one Medium
 * and one Small control with long labels. Each sample fixes its selected and disabled labels as
 * literals and passes an empty onSelected, so a tap changes nothing shown.
 */
package com.fenrolix.library.fds.parts.segmentedControl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.theme.FdsTheme
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.text.FDSText

@IntegratedPreview
@Composable
fun SegmentedControlPreview() {
    FdsTheme {
        // Padding comes before verticalScroll, so the content scrolls inside a fixed 16.dp inset,
        // and the 24.dp spacing separates every heading and control, eleven children in all.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            FDSText(
                text = "Medium",
                style = FdsThemeImpl.typeScale.textRegularL
            )
            // Here the one selected label is also the disabled one, showing how both states look
            // together on a two-label control.
            SegmentedControl(
                labels = listOf("Label1", "Label2"),
                selectedLabel = "Label2",
                disabledLabels = listOf("Label2"),
                type = SegmentedControlType.Medium,
                onSelected = {}
            )
            // Selection and disabling fall on different segments, Label2 selected and Label3
            // disabled.
            SegmentedControl(
                labels = listOf("Label1", "Label2", "Label3"),
                selectedLabel = "Label2",
                disabledLabels = listOf("Label3"),
                type = SegmentedControlType.Medium,
                onSelected = {}
            )
            // With four labels the last segment is both selected and disabled.
            SegmentedControl(
                labels = listOf("Label1", "Label2", "Label3", "Label4"),
                selectedLabel = "Label4",
                disabledLabels = listOf("Label4"),
                type = SegmentedControlType.Medium,
                onSelected = {}
            )

            FDSText(
                text = "Small",
                style = FdsThemeImpl.typeScale.textRegularL
            )
            // The Small rows repeat the Medium cases one for one, so each pair differs only in
            // type: 30.dp height, 6.dp padding and maxLine 1 against 44.dp, 12.dp and 2.
            SegmentedControl(
                labels = listOf("Label1", "Label2"),
                selectedLabel = "Label2",
                disabledLabels = listOf("Label2"),
                type = SegmentedControlType.Small,
                onSelected = {}
            )
            SegmentedControl(
                labels = listOf("Label1", "Label2", "Label3"),
                selectedLabel = "Label2",
                disabledLabels = listOf("Label3"),
                type = SegmentedControlType.Small,
                onSelected = {}
            )
            SegmentedControl(
                labels = listOf("Label1", "Label2", "Label3", "Label4"),
                selectedLabel = "Label4",
                disabledLabels = listOf("Label4"),
                type = SegmentedControlType.Small,
                onSelected = {}
            )

            FDSText(
                text = "Content overflow",
                style = FdsThemeImpl.typeScale.textRegularL
            )
            // The long labels test width limits, with Label1 selected and the last long label
            // disabled; Medium's maxLine is 2.
            SegmentedControl(
                labels = listOf("Label1", "Long text1 - Long text...", "Long text2-Long text"),
                selectedLabel = "Label1",
                disabledLabels = listOf("Long text2-Long text"),
                type = SegmentedControlType.Medium,
                onSelected = {}
            )
            // Same labels and states in Small, whose maxLine is 1, so both sizes show identical
            // text.
            SegmentedControl(
                labels = listOf("Label1", "Long text1 - Long text...", "Long text2-Long text"),
                selectedLabel = "Label1",
                disabledLabels = listOf("Long text2-Long text"),
                type = SegmentedControlType.Small,
                onSelected = {}
            )
        }
    }
}
