/*
 * Turns a loss-protection value object into display data and draws it as a row with an icon, a
 * title and a description that quotes the protected amount. The mapper fills LossProtectionRO,
 * which the composable then reads; the composable uses only protectedAmount, so the caller decides
 * whether to show it from the visible field.
 */
package com.fenrolix.android.prex.presentations.ui.close.result.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.my.lossProtection.LossProtectionVO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * protectedUsdt is formatted through its own toString(0) into the text shown, and isEligible is
 * carried over unchanged as visible.
 */
fun LossProtectionVO.ro(): LossProtectionRO {
    return LossProtectionRO(
        protectedAmount = protectedUsdt.toString(0),
        visible = isEligible,
    )
}

@Composable
fun LossProtection(
    modifier: Modifier = Modifier,
    ro: LossProtectionRO,
) {
    // Top alignment keeps the icon level with the title when the description wraps onto more
    // lines.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        PrexIcon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(com.android.fenrolix.core.presentation.R.drawable.img_png_loss_protection),
        )

        // weight(1f) gives the column whatever width is left after the 24dp icon and the 12dp gap,
        // so long text wraps inside the row instead of overflowing.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                text = stringResource(id = R.string.Assets_r250401_Loss_protected),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongL,
            )
            // The amount string is substituted into the resource's format argument, and maxLines
            // of Int.MAX_VALUE lets the description wrap without truncation.
            PrexText(
                text = stringResource(
                    id = R.string.Assets_r250401_You_will_receive_back_up_to_amout_usdt_description,
                    ro.protectedAmount,
                ),
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                style = PrexTheme.typeScale.textRegularM,
                maxLines = Int.MAX_VALUE,
            )
        }
    }
}
