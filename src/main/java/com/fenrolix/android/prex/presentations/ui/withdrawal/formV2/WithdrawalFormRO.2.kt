package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun AddressListItemInForm(
    modifier: Modifier,
    ro: AddressBookListOnFormRO,
) {
    // The caller's modifier is applied first and fillMaxWidth is added after it, so the card
    // always spans the available width.
    PrexCard(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel0,
        shape = RoundedCornerShape(4.dp),
        contentPadding = PaddingValues(8.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 1행 -> description
            ro.description?.let { description ->
                PrexText(
                    text = description,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    style = PrexTheme.typeScale.textStrongS,
                )
                // The gap sits inside the null check, so a missing description leaves no blank
                // space above the address row.
                Spacer(
                    modifier = Modifier.height(4.dp)
                )
            }
            // 2행 -> shorten address, networkName, origin
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The shortened address and network name always show; only description and origin
                // are optional.
                PrexText(
                    text = ro.shortenAddress,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    style = PrexTheme.typeScale.textStrongS,
                )
                Spacer(
                    modifier = Modifier.width(4.dp)
                )
                // A 1dp by 12dp divider draws a short vertical bar with 4dp on each side between
                // the address and network name.
                PrexDivider(
                    modifier = Modifier
                        .width(1.dp)
                        .height(12.dp),
                    color = PrexTheme.fdsColor.borderDefaultLevel3
                )
                Spacer(
                    modifier = Modifier.width(4.dp)
                )
                PrexText(
                    text = ro.networkName,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    style = PrexTheme.typeScale.textStrongS,
                )
                // The origin block brings its own leading spacer and divider, so when origin is
                // null the row ends at the network name with no dangling separator.
                ro.origin?.let { originName ->
                    Spacer(
                        modifier = Modifier.width(4.dp)
                    )
                    PrexDivider(
                        modifier = Modifier
                            .width(1.dp)
                            .height(12.dp),
                        color = PrexTheme.fdsColor.borderDefaultLevel3
                    )
                    Spacer(
                        modifier = Modifier.width(4.dp)
                    )
                    PrexText(
                        text = originName,
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        style = PrexTheme.typeScale.textStrongS,
                    )
                }
            }
        }
    }
}
