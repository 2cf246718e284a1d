/*
 * Lays out the result of closing a position as a vertical block framed by top and bottom dividers:
 * two equal-width, horizontally centered columns for the primary and secondary slots, then a
 * full-width extra slot, with 24 dp gaps between sections. Callers supply every slot as a
 * composable lambda, and the two column slots run with a ColumnScope receiver.
 */
package com.fenrolix.android.prex.presentations.ui.close.result.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexDivider

@Composable
fun CloseResult(
    modifier: Modifier = Modifier,
    primaryContent: @Composable ColumnScope.() -> Unit,
    secondaryContent: @Composable ColumnScope.() -> Unit,
    extraContent: @Composable () -> Unit
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrexDivider()

        Spacer(modifier = Modifier.height(24.dp))

        // Both inner columns take weight(1f) after the 24 dp gap, so they split the rest evenly; a
        // 360 dp row gives each column 168 dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                primaryContent()
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                secondaryContent()
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // extraContent has no ColumnScope receiver and sits in the outer start-aligned column, not
        // in a centered inner column.
        extraContent()

        Spacer(modifier = Modifier.height(24.dp))

        PrexDivider()
    }
}
