/*
 * Turns a user's KYC status into a title and subtitle and draws them centred. headerRO builds a
 * HeaderRO from getTitle and getSubtitle, which branch the same way: first on client status, then
 * on whether the desirable level's ordinal is at or below the current level's. Header draws the
 * two texts unless it is given the shared HeaderRO.empty instance.
 */
package com.fenrolix.auth.presentation.kyc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.auth.kyc.KYCClientStatus
import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.UserKycStatusVO
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * A status that falls to the else branches still yields a new HeaderRO with blank strings. That
 * object is not the identical empty instance, so Header still draws it.
 */
internal fun UserKycStatusVO.headerRO() = HeaderRO(
    title = getTitle(),
    subtitle = getSubtitle()
)

/**
 * A null receiver or any status other than PENDING, REJECTED or ACTIVE gives "". Matching a
 * non-null enum case shows the receiver is non-null, so the branches can read its fields directly.
 */
private fun UserKycStatusVO?.getTitle() = when (this?.clientStatus) {
    KYCClientStatus.PENDING -> {
        // This compares enum declaration order. A desirable ordinal of 1 with a current ordinal of
        // 2 picks status_1, while 2 against 1 picks status_4.
        if (this.desirableKYCLevel.ordinal <= this.currentKYCLevel.ordinal) {
            ResourceProvider.getString(R.string.Kyc_r250311_Banner_status_1_title)
        } else {
            ResourceProvider.getString(R.string.Kyc_r250311_Banner_status_4_title)
        }
    }

    KYCClientStatus.REJECTED -> ResourceProvider.getString(R.string.Kyc_r250311_Banner_status_5_title)
    KYCClientStatus.ACTIVE -> {
        if (this.desirableKYCLevel.ordinal <= this.currentKYCLevel.ordinal) {
            ResourceProvider.getString(R.string.Kyc_r250311_Banner_status_3_title)
        } else {
            ResourceProvider.getString(R.string.Kyc_r250311_Banner_status_2_title)
        }
    }
    else -> ""
}

private fun UserKycStatusVO?.getSubtitle() = when (this?.clientStatus) {
    KYCClientStatus.PENDING -> {
        if (this.desirableKYCLevel.ordinal <= this.currentKYCLevel.ordinal) {
            ResourceProvider.getString(R.string.Kyc_r250311_Banner_status_1_description)
        } else {
            // The desirable level's dot-free text is passed as the format argument of the
            // description string.
            ResourceProvider.getString(R.string.Kyc_r250311_Banner_status_4_description, this.desirableKYCLevel.getText())
        }
    }

    KYCClientStatus.REJECTED -> ResourceProvider.getString(R.string.Kyc_r250311_Banner_status_5_description)
    KYCClientStatus.ACTIVE -> {
        if (this.desirableKYCLevel.ordinal <= this.currentKYCLevel.ordinal) {
            ResourceProvider.getString(R.string.Kyc_r250311_Banner_status_3_description)
        } else {
            ResourceProvider.getString(R.string.Kyc_r250311_Banner_status_2_description, this.desirableKYCLevel.getText())
        }
    }
    else -> ""
}

/**
 * Removes every '.' from presentString, so "1.5" becomes "15".
 */
private fun KYCLevel.getText() = presentString.replace(".", "")

@Composable
internal fun Header(modifier: Modifier = Modifier, ro: HeaderRO) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This is an identity check against HeaderRO.empty, not a check for blank text.
        if (!ro.isEmpty) {
            PrexText(
                text = ro.title,
                textAlign = TextAlign.Center,
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.color.neutral1,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The subtitle fills the width and has no line limit, so long descriptions wrap fully
            // and stay centred.
            PrexText(
                modifier = Modifier.fillMaxWidth(),
                text = ro.subtitle,
                textAlign = TextAlign.Center,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral1,
            )
        }
    }
}
