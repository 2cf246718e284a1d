package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.Composable

import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.account.widget.AccountBannerWidget
import com.fenrolix.android.prex.presentations.ui.account.widget.TextValue

/**
 * The image is a drawable id from this app's R, and the plain text is wrapped in a TextValue.
 */
@Composable
fun AccountReferralBanner(text: String, onClick: () -> Unit) = AccountBannerWidget(
    image = R.drawable.img_png_referral_ticket,
    text = TextValue(text),
    onClick = onClick
)
/**
 * Same as the referral banner except for the drawable, which comes from the core presentation
 * module's R.
 */
@Composable
fun AccountLowTradeCostBanner(text: String, onClick: () -> Unit) = AccountBannerWidget(
    image = com.android.fenrolix.core.presentation.R.drawable.graphic_savings,
    text = TextValue(text),
    onClick = onClick
)
