/*
 * Builds the confirmation screen shown once email setup is done: a header image, a two-line title,
 * a list of benefit rows and a full-width "Set Up Now" button. EmailConfirmationBody arranges
 * these pieces top to bottom and delegates the title and each benefit row to the private Title and
 * BenefitItem helpers. The caller supplies a single onClick, which both the system back gesture
 * and the button invoke, so leaving the screen and starting setup go through the same path.
 */
package com.fenrolix.auth.presentation.emailConfirmation

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * The caller's modifier is applied only to the outer Column, so the caller sets its height and
 * padding; hideLossProtection drops one benefit row.
 */
@Composable
fun EmailConfirmationBody(
    modifier: Modifier = Modifier,
    hideLossProtection: Boolean = false,
    onClick: () -> Unit,
) {
    // While this body is in composition, system back is intercepted and routed to onClick rather
    // than popping the screen, so back behaves like the button.
    BackHandler(
        onBack = { onClick() },
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header art is drawn at a fixed 310 by 146 dp, whatever the screen width.
        PrexIcon(
            modifier = Modifier.width(310.dp).height(146.dp),
            painter = painterResource(R.drawable.img_png_email_confirmation),
        )
        Spacer(modifier = Modifier.height(24.dp))
        Title()
        Spacer(modifier = Modifier.height(56.dp))
        // spacedBy puts 32 dp only between rows: three rows give two gaps (64 dp), two rows give
        // one gap (32 dp).
        Column(
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BenefitItem(
                iconRes = R.drawable.ic_email_confirm_zero_fee,
                title = "Zero trading fee",
                description = "Trade with zero fees to maximize your profits.",
            )

            // When hideLossProtection is true this row is skipped entirely, leaving the zero-fee
            // and rewards rows adjacent.
            if (!hideLossProtection) {
                BenefitItem(
                    iconRes = com.fenrolix.library.fds.R.drawable.prevent_liquidation_icon,
                    title = "Loss protection",
                    description = "Protect against losses on your early trades.",
                )
            }

            BenefitItem(
                iconRes = com.fenrolix.library.fds.R.drawable.database_icon,
                title = "Earn the rewards",
                description = "Setting up can be daunting - get rewarded for your efforts.",
            )
        }
        // The weighted spacer takes whatever height remains, which pins the button near the bottom
        // when the column has a bounded height.
        Spacer(
            modifier = Modifier.weight(1f),
        )
        // The button passes onClick through singleClickable, while BackHandler above calls it
        // directly.
        Button(
            onClick = singleClickable(onClick),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = PrexTheme.fdsColor.contentAccentInfo,
            ),
            shape = RoundedCornerShape(4.dp),
        ) {
            PrexText(
                text = "Set Up Now",
                style = PrexTheme.typeScale.titleStrongXS,
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Stacks a headline and an accent-coloured subtitle 8 dp apart, centred horizontally.
 */
@Composable
private fun Title(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrexText(
            text = "You're all set!",
            style = PrexTheme.typeScale.displayStrongL,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )

        PrexText(
            text = "Examplify's exclusive",
            style = PrexTheme.typeScale.titleStrongXS,
            color = PrexTheme.fdsColor.contentAccentInfo,
        )
    }
}

/**
 * Lays out a 32 dp tinted icon beside a title and description, top-aligned so the icon sits level
 * with the first text line.
 */
@Composable
private fun BenefitItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    description: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        PrexIcon(
            Modifier.size(32.dp),
            iconRes,
            tint = PrexTheme.fdsColor.contentAccentInfo,
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                text = title,
                style = PrexTheme.typeScale.titleStrongXS,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
            // maxLines is set to Int.MAX_VALUE so a long description keeps every wrapped line
            // instead of being cut off.
            PrexText(
                text = description,
                style = PrexTheme.typeScale.textRegularL,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                maxLines = Int.MAX_VALUE,
            )
        }
    }
}
