package com.fenrolix.auth.presentation.kyc.item

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.auth.entities.KycBannerVO
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * enable becomes visible, but Banner never reads visible, so callers must check it before showing
 * the banner.
 */
fun KycBannerVO.ro() =
    BannerRO(
        visible = this.enable,
        message = this.message,
        buttonText = this.buttonText,
        isGracePeriod = this.isGracePeriod,
    )

@Composable
fun Banner(
    modifier: Modifier = Modifier,
    ro: BannerRO,
    onClick: () -> Unit,
) {
    // Top alignment keeps the icon level with the first line when the message wraps onto several
    // lines.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // A grace-period banner shows the caution icon with no tint passed; otherwise the info
        // icon is tinted primary blue.
        if(ro.isGracePeriod) {
            PrexIcon(
                modifier = Modifier.size(24.dp),
                icon = R.drawable.ic_caution_circle_24,
            )
        } else {
            PrexIcon(
                modifier = Modifier.size(24.dp),
                icon = R.drawable.ic_kyc_info,
                color = PrexTheme.color.primaryBlue
            )
        }
        Spacer(Modifier.width(8.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // No line limit, so a long message wraps in full instead of being cut off.
            PrexText(
                text = ro.message,
                color = PrexTheme.color.neutral1,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The transparent fill and the neutral border draw an outlined button over whatever
            // background the row sits on.
            Button(
                onClick = singleClickable(onClick),
                shape = RoundedCornerShape(4.dp),
                contentPadding = PaddingValues(
                    horizontal = 20.dp,
                    vertical = 12.dp,
                ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                ),
                border = BorderStroke(1.dp, PrexTheme.color.neutral3),
                content = {
                    PrexText(
                        text = ro.buttonText,
                        style = PrexTheme.typeScale.textStrongS,
                        color = PrexTheme.color.neutral1,
                    )
                },
            )
        }
    }
}
