/*
 * Two styled Compose buttons for the airdrop share area: one shows a fixed referral label, the
 * given code and a copy icon, and the other shows an invite label with a send icon. Both pass the
 * caller's click through singleClickable and use the same 4 dp corners and 16 by 12 dp content
 * padding. They differ only in container color and content.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun CopyButton(
    modifier: Modifier = Modifier,
    code: String,
    onClick: () -> Unit
) {
    Button(
        onClick = singleClickable(onClick),
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = PrexTheme.color.neutral8,
        ),
        contentPadding = PaddingValues(16.dp, 12.dp),
    ) {
        PrexText(
            "Referral Code",
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.textStrongM
        )
        // The weight of 1 makes this spacer take all the free width in the button's row. This
        // keeps the label at the left and pushes the code and icon to the right edge.
        Spacer(Modifier.weight(1f))
        PrexText(
            code,
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.textRegularM
        )
        // The fixed 12 dp gap stops the code text from touching the copy icon.
        Spacer(Modifier.width(12.dp))
        PrexIcon(
            resId = R.drawable.ic_copy_24,
            modifier = Modifier.width(24.dp),
            tint = PrexTheme.color.white
        )
    }
}

@Composable
fun ShareButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Button(
        onClick = singleClickable(onClick),
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = PrexTheme.color.primaryBlue
        ),
        contentPadding = PaddingValues(16.dp, 12.dp)
    ) {
        // Centers the label and icon both vertically and horizontally inside the button's content
        // area.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            PrexText("Invite")
            Spacer(Modifier.width(8.dp))
            // No tint is passed here, unlike the white icon in CopyButton, so this icon uses
            // PrexIcon's default tint.
            PrexIcon(
                resId = R.drawable.ic_send_24,
                modifier = Modifier.width(24.dp)
            )
        }
    }
}
