/*
 * Renders an account nickname as a clickable row: the name text, an edit icon when the row is
 * enabled, and an optional nudge picked from AccountUserNicknameNudge (nothing, a "New" pill or a
 * small red dot). The disabled flag controls both the icon and whether onClick fires, so the two
 * always agree. Two sample composables at the end show the row on a neutral surface with each
 * visible nudge.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.auth.AccountUserNicknameNudge
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun AccountUsername(
    modifier: Modifier = Modifier,
    nickname: String,
    nudge: AccountUserNicknameNudge = AccountUserNicknameNudge.None,
    disabled: Boolean,
    onClick: () -> Unit = {},
) {
    // Height is IntrinsicSize.Max so the row is as tall as its tallest child, which gives the
    // red-dot Box's fillMaxHeight a bounded height to fill.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .singleClickable { if (!disabled) onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexText(
            modifier = Modifier.taid("account_nick_value_01"),
            text = nickname,
            style = PrexTheme.typeScale.titleStrongM,
            color = PrexTheme.color.white,
        )
        // Mirrors the click guard above, so the edit icon appears only when a tap would act.
        if (!disabled) {
            Spacer(modifier = Modifier.width(2.dp))
            PrexIcon(
                modifier = Modifier
                    .size(18.dp),
                resId = R.drawable.ic_edit_2,
                tint = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }
        when (nudge) {
            AccountUserNicknameNudge.None -> {}
            AccountUserNicknameNudge.New -> {
                // A 999.dp corner radius is far more than half the pill's height, so the ends
                // become fully round; the background is the text colour at 18% alpha.
                PrexText(
                    modifier = Modifier
                        .background(
                            color = PrexTheme.fdsColor.contentAccentSell.copy(alpha = .18f),
                            shape = RoundedCornerShape(999.dp),
                        )
                        .padding(horizontal = 6.dp, vertical = 2.5.dp),
                    text = "New",
                    style = PrexTheme.typeScale.textStrongXS,
                    color = PrexTheme.fdsColor.contentAccentSell,
                )
            }
            AccountUserNicknameNudge.RedDot -> {
                // Filling the row height and aligning TopStart puts the 5dp dot at the top edge of
                // the text line, where a badge sits, instead of centring it vertically.
                Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.TopStart) {
                    PrexIcon(
                        modifier = Modifier
                            .size(5.dp)
                            .align(Alignment.TopStart),
                        resId = R.drawable.bg_red_dot,
                    )
                }
            }
        }
    }
}

@Composable
fun AccountUserNicknameWithNewPreview() {
    Surface(color = PrexTheme.color.neutral6) {
        AccountUsername(
            nickname = "Sample nickname 12345",
            nudge = AccountUserNicknameNudge.New,
            disabled = false,
        )
    }
}

@Composable
fun AccountUserNicknameWithRedDotPreview() {
    Surface(color = PrexTheme.color.neutral6) {
        AccountUsername(
            nickname = "Sample nickname 12345",
            nudge = AccountUserNicknameNudge.RedDot,
            disabled = false,
        )
    }
}
