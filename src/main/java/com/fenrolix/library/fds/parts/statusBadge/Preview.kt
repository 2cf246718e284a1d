/*
 * Renders status badge dots for design previews. StatusBadgePreview runs inside FdsTheme and lays
 * out TypeSection in a Column. TypeSection shows the two dot variants side by side. UsageSection
 * places the same dots in context: on text, an icon, account buttons, tab titles and status lines.
 * Every text colour and type style is read from FdsThemeImpl, and the layouts hold no shared state
 * apart from the remembered tab selection in UsageSection.
 */
package com.fenrolix.library.fds.parts.statusBadge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.theme.FdsTheme
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.icon.FDSIcon
import com.fenrolix.library.fds.parts.text.FDSText
import com.fenrolix.library.fds.unit.topAppBar.basic.AccountButton

/**
 * Preview entry point. Its only content is TypeSection, so it shows just the two dot variants.
 */
@Preview
@Composable
fun StatusBadgePreview() {

    FdsTheme {

        Column { TypeSection() }

    }

}

/**
 * Shows a "Type" heading, then a row holding the red dot in its Icon content type and the green
 * dot, 24dp apart.
 */
@Composable
internal fun TypeSection() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FDSText(
            text = "Type",
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.textRegularL
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The Box wraps only the dot, so it takes the dot's own size, and its TopStart
            // alignment applies to that single child.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                RedDot(StatusBadgeContentsType.Icon)
            }

            Spacer(modifier = Modifier.width(24.dp))

            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // GreenDot takes no content type argument, unlike RedDot.
                GreenDot()
            }
        }

    }
}


/**
 * Stacks usage examples top to bottom: badged text, a badged icon, account buttons, tabs and two
 * status lines. They are spaced by 40dp gaps, except the 32dp gap after the heading and the 16dp
 * gap between the status lines.
 */
@Composable
internal fun UsageSection() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FDSText(
            text = "UsageSection",
            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
            style = FdsThemeImpl.typeScale.textRegularL
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Box draws later children over earlier ones, so RedDot appears on top of the "Rewards
        // hub" text.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            FDSText(
                text = "Rewards hub",
                color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                style = FdsThemeImpl.typeScale.textStrongL
            )
            RedDot(StatusBadgeContentsType.Text)
        }

        Spacer(modifier = Modifier.height(40.dp))

        // The 24dp icon is centred in a 32dp box, which leaves 4dp between the icon and each edge
        // of the box.
        Box(
            modifier = Modifier.size(32.dp),
            contentAlignment = Alignment.TopStart
        ) {
            FDSIcon(
                modifier = Modifier.size(24.dp).align(Alignment.Center),
                iconRes = R.drawable.alert_icon,

            )
            RedDot(StatusBadgeContentsType.Icon)
        }

        Spacer(modifier = Modifier.height(40.dp))

        Row {

            // AccountButton receives showBadge = true and draws its badge itself. The two buttons
            // differ only in icon and label.
            AccountButton(
                modifier = Modifier,
                iconRes = R.drawable.user_vipstatus_basic_account_color_icon,
                text = "Basic",
                showBadge = true,
                onClick = {}
            )
            Spacer(modifier = Modifier.width(10.dp))
            AccountButton(
                modifier = Modifier,
                iconRes = R.drawable.user_vipstatus_vip_account_color_icon,
                text = "VIP",
                showBadge = true,
                onClick = {}
            )

        }

        Spacer(modifier = Modifier.height(40.dp))

        // Index of the chosen tab. It starts at 0 and survives recomposition through remember.
        // Only a Tab's onClick changes it, and the indicator reads it.
        var selectedTabPosition by remember { mutableStateOf(0) }
        TabRow(
            modifier = Modifier.fillMaxWidth(),
            selectedTabIndex = 0,
            backgroundColor = FdsThemeImpl.fdsColor.transparent,
            indicator = { tabPositions ->
                // Only show the indicator if there are tabs
                if (tabPositions.isNotEmpty()) {
                    with(TabRowDefaults) {
                        // tabPositions has one entry per tab, two here. selectedTabPosition is
                        // only ever set to 0 or 1, so the lookup stays in range.
                        // tabIndicatorOffset moves the 2dp underline under that tab.
                        Indicator(
                            modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabPosition]),
                            color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                            height = 2.dp
                        )
                    }
                }
            },
            divider = {},

        ) {
            // Each title becomes a Tab whose selected flag compares its index with the state. For
            // example, clicking "Stats" sets the state to 1, which selects "Stats" and deselects
            // "Chart".
            listOf("Chart", "Stats").forEachIndexed { index, title ->
                Tab(
                    selected = index == selectedTabPosition,
                    onClick = {
                        selectedTabPosition = index
                    },
                    text = {
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                                FDSText(
                                    text = title,
                                    color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                                    style = FdsThemeImpl.typeScale.textStrongL
                                )

                                // Only the "Stats" tab gets the Text-type red dot, drawn over its
                                // title inside the Box.
                                if (title == "Stats") {
                                    RedDot(StatusBadgeContentsType.Text)
                                }
                            }
                        }
                    }
                )
            }

        }

        Spacer(modifier = Modifier.height(40.dp))

        // CenterVertically lines the green dot up with the middle of the text, and the 8dp spacer
        // keeps a fixed gap between them.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GreenDot()
            Spacer(modifier = Modifier.width(8.dp))
            FDSText(
                text = "Live auction ends in 5 days",
                color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                style = FdsThemeImpl.typeScale.textRegularM
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GreenDot()
            Spacer(modifier = Modifier.width(8.dp))
            FDSText(
                text = "Open",
                color = FdsThemeImpl.fdsColor.contentDefaultLevel4,
                style = FdsThemeImpl.typeScale.textRegularM
            )
        }

    }
}
