/*
 * Renders the KYC status message block for one level. The public Message lays out a top-aligned,
 * start-aligned Column and branches on status. REJECTED shows only the rejection reason. Other
 * statuses go to a private overload that shows a title and a description. Small private helpers
 * map each status to a string resource or theme color, and return null, an empty string or
 * Color.Transparent for statuses they don't cover.
 */
package com.fenrolix.auth.presentation.kyc.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
private fun getTitle(status: KYCLevelStatus) = when (status) {
    KYCLevelStatus.IN_PROGRESS -> stringResource(com.android.fenrolix.core.presentation.R.string.Kyc_r250311_In_progress_title)
    KYCLevelStatus.RESUBMIT -> stringResource(com.android.fenrolix.core.presentation.R.string.Kyc_r250311_Resubmit_title)
    KYCLevelStatus.IN_REVIEW -> stringResource(com.android.fenrolix.core.presentation.R.string.Kyc_r250311_In_review_title)
    else -> null
}

@Composable
private fun getTitleColor(status: KYCLevelStatus) = when (status) {
    KYCLevelStatus.IN_PROGRESS -> PrexTheme.color.neutral4
    KYCLevelStatus.RESUBMIT -> PrexTheme.color.neutral4
    KYCLevelStatus.IN_REVIEW -> PrexTheme.color.neutral4
    else -> Color.Transparent
}

@Composable
private fun getMessage(status: KYCLevelStatus) = when (status) {
    KYCLevelStatus.IN_PROGRESS -> stringResource(com.android.fenrolix.core.presentation.R.string.Kyc_r250311_In_progress_description)
    KYCLevelStatus.RESUBMIT -> stringResource(com.android.fenrolix.core.presentation.R.string.Kyc_r250311_Resubmit_description)
    KYCLevelStatus.IN_REVIEW -> stringResource(com.android.fenrolix.core.presentation.R.string.Kyc_r250311_In_review_description)
    else -> ""
}

@Composable
private fun getMessageColor(status: KYCLevelStatus) = when (status) {
    KYCLevelStatus.IN_PROGRESS -> PrexTheme.color.neutral4
    KYCLevelStatus.RESUBMIT -> PrexTheme.color.neutral4
    KYCLevelStatus.IN_REVIEW -> PrexTheme.color.neutral4
    KYCLevelStatus.REJECTED -> PrexTheme.color.productDarkSellRed
    else -> Color.Transparent
}

@Composable
fun Message(
    modifier: Modifier = Modifier,
    status: KYCLevelStatus,
    rejection_reason: String
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only REJECTED routes to RejectMessage, so every other status, including unlisted ones,
        // falls through to the title-and-description path.
        when (status) {
            KYCLevelStatus.REJECTED -> {
                RejectMessage(status = status, rejection_reason = rejection_reason)
            }

            else -> {
                // This call resolves to the private one-argument overload, because the public
                // Message also needs rejection_reason.
                Message(status = status)
            }
        }
    }

}

/**
 * True only for REJECTED or RESUBMIT. For example, IN_REVIEW gives false.
 */
private fun getCommentVisible(
    status: KYCLevelStatus
) = status == KYCLevelStatus.REJECTED || status == KYCLevelStatus.RESUBMIT

@Composable
private fun RejectMessage(
    status: KYCLevelStatus,
    rejection_reason: String
) {

    // Both checks must pass, so a REJECTED status with an empty rejection_reason draws nothing
    // inside the Column.
    if (getCommentVisible(status) && rejection_reason.isNotEmpty()) {
        PrexText(
            text = rejection_reason,
            color = getMessageColor(status = status),
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )
    }

}

@Composable
private fun Message(
    status: KYCLevelStatus
) {

    // When getTitle gives null, neither the title nor the description is drawn, so the description
    // only appears for statuses that have a title.
    getTitle(status = status)?.let { title ->

        PrexText(
            text = title,
            color = getTitleColor(status = status),
            style = PrexTheme.typeScale.textStrongL
        )

        PrexText(
            text = getMessage(status = status),
            color = getMessageColor(status = status),
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )

    }

}
