package com.fenrolix.auth.presentation.kyc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexHtmlText
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Shows the KYC guideline notice: an info icon beside three stacked texts, the last of which may
 * contain links.
 */
@Composable
fun Info(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Top alignment keeps the icon level with the first line of text instead of centred on the
    // whole column.
    Row (
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        PrexIcon(
            resId = R.drawable.ic_info_16,
            tint = PrexTheme.color.neutral4,
        )
        Spacer(Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The first two guideline texts are cut off after three lines each.
            PrexText(
                text = stringResource(R.string.Kyc_r250311_Guideline_text_1),
                textColor = PrexTheme.color.neutral4,
                textType = PrexTheme.typeScale.textRegularS,
                maxLines = 3,
            )
            Spacer(Modifier.height(8.dp))
            PrexText(
                text = stringResource(R.string.Kyc_r250311_Guideline_text_2),
                textColor = PrexTheme.color.neutral4,
                textType = PrexTheme.typeScale.textRegularS,
                maxLines = 3,
            )
            Spacer(Modifier.height(8.dp))
            // Every link in this text calls the same onClick, and which link was tapped is not
            // passed on.
            PrexHtmlText(
                text = stringResource(R.string.Kyc_r250311_Guideline_text_3),
                color = PrexTheme.color.neutral4,
                style = PrexTheme.typeScale.textRegularS,
                onLinkClick = {
                    onClick()
                }
            )
        }
    }
}
