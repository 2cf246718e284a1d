/*
 * Draws a full-width banner asking the user to turn on alerts so they can track their friend
 * invite status. An info icon, the message and a "Turn On" text button sit in a single row. The
 * banner keeps no state. Only the button reacts to taps, by calling onClick, which defaults to an
 * empty lambda.
 */
package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.DefaultTextButtonColorSet
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

@Composable
fun SocialReferralNotificationBanner(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The caller's modifier comes first in the chain, so any size or padding it sets wraps the
    // background. The 16dp by 10dp padding sits inside the colored area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel1
            )
            .padding(
                horizontal = 16.dp,
                vertical = 10.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        PrexIcon(
            modifier = Modifier.size(24.dp),
            resId = R.drawable.ic_info_line,
            tint = PrexTheme.fdsColor.contentDefaultLevel4
        )

        Spacer(
            modifier = Modifier
                .width(12.dp)
        )

        // weight(1f) gives the message all the width left after the 24dp icon, the two 12dp
        // spacers and the button. With Int.MAX_VALUE lines, long text wraps onto more lines and
        // makes the row taller, so the button is never pushed off screen.
        PrexText(
            modifier = Modifier
                .weight(1f)
            ,
            text = "Turn on alerts to track your friend invite status",
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
        )

        Spacer(
            modifier = Modifier
                .width(12.dp)
        )

        // The whole row has no click handler of its own, so only this button triggers onClick.
        TextButton(
            onClick = { onClick() },
            hierarchy = TextButtonHierarchy.Primary,
            colorSet = DefaultTextButtonColorSet.Default,
            size = TextButtonSize.Medium
        ) {
            PrexText(
                text = "Turn On",
                style = PrexTheme.typeScale.textRegularL,
                color = PrexTheme.fdsColor.contentStaticLevel5
            )
        }
    }
}
