/*
 * Draws a placeholder for when there is nothing to show: an icon above a short message, centred as
 * one group in all the space the parent allows. The message text comes from a string resource and
 * takes a caller-chosen colour, which defaults to a theme neutral.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.theme.PrexTheme

@Composable
fun EmptyBody(
    modifier: Modifier = Modifier,
    color: Color = PrexTheme.color.neutral2,
) = Box(
    modifier = modifier.fillMaxSize(),
    contentAlignment = Alignment.Center
) {
    // The outer Box centres this Column as a unit, while the icon and text inside it stack from
    // the top.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrexIcon(resId = R.drawable.ic_empty,
            contentDescription = "empty icon",
        )
        Spacer(modifier = Modifier.height(8.dp))
        PrexText(
            text = stringResource(id = R.string.Select_asset_r250401_No_data_found),
            color = color,
            style = PrexTheme.typeScale.textRegularS
        )
    }
}
