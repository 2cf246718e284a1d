/*
 * Account page banner composables, each a thin wrapper over AccountBannerWidget that fixes the
 * icon, wraps text in TextValue and passes the click handler through unchanged. Two banners take
 * caller text, while the VIP trial banner has its text fixed.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.Composable

import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.account.widget.AccountBannerWidget
import com.fenrolix.android.prex.presentations.ui.account.widget.TextValue

@Composable
fun AccountReferralBanner(text: String, onClick: () -> Unit) = AccountBannerWidget(
    iconRes = R.drawable.img_png_referral_ticket,
    value = TextValue(text),
    onClick = onClick
)
/**
 * The icon is taken from the core presentation module's R, not from this module's R.
 */
@Composable
fun AccountLowTradeCostBanner(text: String, onClick: () -> Unit) = AccountBannerWidget(
    iconRes = com.android.fenrolix.core.presentation.R.drawable.graphic_savings,
    value = TextValue(text),
    onClick = onClick
)

/**
 * Shown to users who can invite friends to a VIP trial; the click shares the trial.
 */
@Composable
fun AccountVIPTrialForRefereeBanner(onClick: () -> Unit) = AccountBannerWidget(
    iconRes = R.drawable.ic_vip_32,
    value = TextValue("Share VIP trial with my friends"),
    onClick = onClick
)
