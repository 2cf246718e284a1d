package com.fenrolix.auth.presentation.oauth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.auth.entities.OAuthAgreementVO
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.theme.PrexTheme

/**
 * Only the icon URL is carried over into the logo.
 */
internal fun OAuthAgreementVO.logoRO(): LogoRO {
    return LogoRO(
        iconUrl = this.iconUrl
    )
}

@Composable
internal fun Logo(
    modifier: Modifier = Modifier,
    ro: LogoRO = LogoRO.empty,
) {
    // Row width is 80 + 12 + 24 + 12 + 80 = 208dp; extra width from the modifier stays after the
    // last item.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Draws the icon from ro.iconUrl, so the default LogoRO.empty has no URL to load.
        PrexAsyncSvgImage(
            model = ro.iconUrl,
            modifier = Modifier.size(80.dp),
        )

        Spacer(
            modifier = Modifier.width(12.dp)
        )

        // The close icon sits between the two 80dp logos, 12dp from each.
        PrexIcon(
            modifier = Modifier.size(24.dp),
            id = R.drawable.ic_close_white,
            tint = PrexTheme.color.neutral2,
        )

        Spacer(
            modifier = Modifier.width(12.dp)
        )

        // An 80dp circle with 16dp padding on each side leaves 48dp for the symbol inside.
        Box(
            modifier = Modifier
                .size(80.dp)
                .background(color = PrexTheme.color.neutral6, shape = CircleShape)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            PrexIcon(
                modifier = Modifier.fillMaxSize(),
                id = R.drawable.ic_flipster_symbol_86
            )
        }
    }
}
