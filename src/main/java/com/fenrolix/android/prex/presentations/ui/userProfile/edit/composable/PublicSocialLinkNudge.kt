/*
 * Shows a row with a lock icon and an explanation that social links stay hidden until Performance
 * and Trading Activity are both public, followed by an underlined "Set both to public" action.
 * Tapping that action calls the caller's onClick. The preview draws the nudge on a coloured
 * Surface.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.edit.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * onClick defaults to a no-op, so the action text still renders but does nothing, as in the
 * preview.
 */
@Composable
fun PublicSocialLinkNudge(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The caller's modifier comes first, so anything it adds sits outside the 16dp side and 24dp
    // bottom padding.
    Row(
        modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrexIcon(
            modifier = Modifier.size(20.dp),
            resId = R.drawable.lock_closed_icon,
            tint = PrexTheme.fdsColor.contentDefaultLevel4,
        )

        Spacer(Modifier.width(12.dp))

        // weight(1f) gives the column the width left after the 20dp icon and 12dp spacer, so long
        // text wraps instead of overflowing.
        Column(
            Modifier
                .weight(1f)
        ) {
            // maxLines of Int.MAX_VALUE lets the message wrap onto as many lines as it needs.
            PrexText(
                "Set both Performance and Trading Activity to public to display your social links.",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                maxLines = Int.MAX_VALUE,
            )

            Spacer(Modifier.height(4.dp))

            // Only this label is wired to onClick; the icon and message do not react to taps.
            PrexText(
                "Set both to public",
                modifier = Modifier.singleClickable(onClick = onClick),
                style = PrexTheme.typeScale.textRegularM.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
                color = PrexTheme.fdsColor.contentAccentInfo,
                decoration = TextDecoration.Underline,
            )
        }
    }
}

@Preview
@Composable
fun PublicSocialLinkNudgePreview() {
    // The Surface gives the preview a neutral6 background behind the nudge.
    Surface(
        color = PrexTheme.color.neutral6,
    ) {
        PublicSocialLinkNudge()
    }
}
