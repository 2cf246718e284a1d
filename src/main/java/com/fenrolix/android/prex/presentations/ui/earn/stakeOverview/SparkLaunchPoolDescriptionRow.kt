/*
 * Lays out one full-width, vertically centred line of description text whose middle phrase is a
 * text button; tapping it calls the given action's onClickSparkTextLink.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.TextButton

@Composable
internal fun SparkLaunchPoolDescriptionRow(
    action: StakeUserAction
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The trailing space here and the leading space in the last text provide the word gaps,
        // because Arrangement.Start adds no spacing between children.
        PrexText(
            text = "Rack up ",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
        // The phrase uses the strong style and sets no color, unlike the two muted pieces around
        // it.
        TextButton(
            onClick = { action.onClickSparkTextLink() },
            content = {
                PrexText(
                    text = "SPARK credits",
                    style = PrexTheme.typeScale.textStrongM
                )
            }
        )

        // Only this piece sets maxLines to Int.MAX_VALUE, so it can wrap over as many lines as it
        // needs.
        PrexText(
            text = " by trading and depositing.",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE
        )
    }
}
