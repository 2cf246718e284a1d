/*
 * Preview that stacks the tab samples in one vertically scrolling column. The scrollable sample
 * comes first, then a "Fixed" heading, then FixedItems called with 2, 3 and 4, then the
 * small-device sample. The outer column spaces its three children widely. The inner column groups
 * the heading and the rows with tighter gaps. A trailing spacer pads the end of the scroll.
 */
package com.fenrolix.library.fds.parts.tab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.text.FDSText

@Preview
@Composable
private fun PreviewContent() {
    // Padding comes before background, so the 16 dp top strip is left unpainted. Background comes
    // before verticalScroll, so the fill stays with the viewport while the content scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp)
            .background(FdsThemeImpl.fdsColor.bgDefaultLevel0)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(70.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ScrollableItems()
        // The 30 dp spacing here separates the heading and each row, tighter than the outer 70 dp
        // gaps.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.Start
        ) {
            FDSText(
                "Fixed",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                style = FdsThemeImpl.typeScale.textStrongL
            )
            FixedItems(2)
            FixedItems(3)
            FixedItems(4)
            SmallDevicesItem()
        }
        // The 70 dp arrangement gap before this spacer and its own 70 dp height leave 140 dp of
        // empty space after the last sample.
        Spacer(Modifier.height(70.dp))
    }
}
