/*
 * Picks an optional icon and a theme tint for a KYC level status, and draws the icon only when
 * that status has a drawable. StatusIcon asks getIcon first and reads getIconTint only after an
 * icon is found.
 */
package com.fenrolix.auth.presentation.kyc.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.theme.PrexTheme

/**
 * Any status not listed returns null, so StatusIcon draws nothing for it. REJECTED, IN_REVIEW,
 * IN_PROGRESS and RESUBMIT share one exclamation drawable and differ only by tint.
 */
private fun getIcon(status: KYCLevelStatus): Int? {
	return when (status) {
		KYCLevelStatus.COMPLETED -> com.android.fenrolix.core.presentation.R.drawable.ic_kyc_done
		KYCLevelStatus.REJECTED -> com.android.fenrolix.core.presentation.R.drawable.ic_exclamation_20
		KYCLevelStatus.IN_REVIEW -> com.android.fenrolix.core.presentation.R.drawable.ic_exclamation_20
		KYCLevelStatus.IN_PROGRESS -> com.android.fenrolix.core.presentation.R.drawable.ic_exclamation_20
		KYCLevelStatus.RESUBMIT -> com.android.fenrolix.core.presentation.R.drawable.ic_exclamation_20
		else -> null
	}
}

@Composable
private fun getIconTint(status: KYCLevelStatus): Color {
	return when (status) {
		KYCLevelStatus.COMPLETED -> PrexTheme.color.primaryBlue
		KYCLevelStatus.REJECTED -> PrexTheme.color.productSellRed
		KYCLevelStatus.IN_REVIEW -> PrexTheme.color.neutral3
		KYCLevelStatus.IN_PROGRESS -> PrexTheme.color.neutral3
		KYCLevelStatus.RESUBMIT -> PrexTheme.color.neutral3
		else -> PrexTheme.color.neutral1
	}
}

@Composable
fun StatusIcon(
	modifier: Modifier = Modifier,
	status: KYCLevelStatus,
) {
	val iconRes = getIcon(status)
	// A null resource skips composition entirely, leaving no reserved space for the icon.
	if (iconRes != null) {
		PrexIcon(
			modifier = modifier,
			resId = iconRes,
			tint = getIconTint(status)
		)
	}
}
