/*
 * Builds a preview gallery of TopAppBar configurations inside FdsTheme. TopAppBarPreview stacks
 * six section composables in one column. Each section prints a white caption, leaves a 20dp gap,
 * then shows one or more TopAppBar instances separated by 24dp spacers. Every clickHandler,
 * onClick and navigate argument is an empty lambda, so the previews show layout and icons only,
 * with no navigation or state. Sections vary which of leadingContent24dp, title, trailingIcons24dp
 * and trailingIcon24dp are set, along with titleCenter, badge, showDot and tint, so each bar shows
 * one combination of slots.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.theme.FdsTheme
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.text.FDSText

@MultiPreviews
@Composable
fun TopAppBarPreview() {
    // FdsTheme wraps the whole gallery, so every section below is composed inside that theme.
    FdsTheme {
        // Sections sit in a single top-aligned, start-aligned column in the order they are called,
        // so reordering the calls below reorders the preview.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WithTitleAppBars()
            WithoutTitleAppBars()
            Search()
            SCPreview()
            CurrentPrice()
            OverflowTitle()
        }
    }
}

/**
 * Shows a single bar whose title is the phrase "FDS Library" repeated seven times, combined with
 * titleCenter = true, a Back leading item and a settings trailing icon.
 */
@Composable
fun OverflowTitle(){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The two leading spaces and the white color match the captions of the other sections.
        androidx.compose.material.Text(text = "  Overflow Title", color = Color.White)
        Spacer(Modifier.size(20.dp))
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Back(
                clickHandler = {}
            ),
            title = {
                FDSText(text = "FDS Library FDS Library FDS Library FDS Library FDS Library FDS Library FDS Library")
            },
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.setting_icon, onClick = {}),
            titleCenter = true,
        )
    }
}

/**
 * Shows four bars that all pass an empty title lambda with titleCenter = true. Only the leading
 * content changes: a custom user icon, then BasicAccount, then VIPAccount, then Back.
 */
@Composable
fun Search(){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This caption uses FDSText, while the other sections use androidx.compose.material.Text
        // with the same white color.
        FDSText(text = "  Search", color = Color.White)
        Spacer(Modifier.size(20.dp))
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.user_circle_icon, onClick = {}),
            title = {},
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.alert_icon, onClick = {}),
            titleCenter = true,
        )
        Spacer(Modifier.size(24.dp))

        // Here leadingContent24dp receives a TopAppBar72DpContent value, while elsewhere it
        // receives TopAppBar24DpContent, so the parameter accepts both kinds.
        TopAppBar(
            leadingContent24dp = TopAppBar72DpContent.BasicAccount(navigate = {}),
            title = {},
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.alert_icon, onClick = {}),
            titleCenter = true,
        )
        Spacer(Modifier.size(24.dp))
        TopAppBar(
            leadingContent24dp = TopAppBar72DpContent.VIPAccount(navigate = {}),
            title = {},
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.alert_icon, onClick = {}),
            titleCenter = true,
        )
        Spacer(Modifier.size(24.dp))
        // This is the only bar in this section with no trailingIcons24dp argument.
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Back(clickHandler = {}),
            title = {},
            titleCenter = true,
        )
    }
}

/**
 * Shows two bars whose title lambdas each emit two FDSText children. The first bar also has an
 * ellipsis trailing icon, and the second has none.
 */
@Composable
fun SCPreview(){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        androidx.compose.material.Text(text = "  Segmented Control", color = Color.White)
        Spacer(Modifier.size(20.dp))
        // This file does not arrange the two FDSText children in the title slot; TopAppBar decides
        // their placement.
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Back(clickHandler = {}),
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.ellipsis_vertical_icon, onClick = {}),
            title = {
                FDSText(text = "Side By Side")
                FDSText(text = "Entire Amount")
            },
        )
        Spacer(Modifier.size(24.dp))
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Back(clickHandler = {}),

            title = {
                FDSText(text = "Full")
                FDSText(text = "Limited")
            },
        )
    }
}

/**
 * Shows three bars with identical arguments: a Back leading item, the title "vs ROE Rate" and an
 * ellipsis trailing icon.
 */
@Composable
fun CurrentPrice(){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        androidx.compose.material.Text(text = "  Current Price", color = Color.White)
        Spacer(Modifier.size(20.dp))
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Back(clickHandler = {}),
            title = { FDSText(text = "vs ROE Rate") },
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.ellipsis_vertical_icon, onClick = {}),
        )
        Spacer(Modifier.size(24.dp))
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Back(clickHandler = {}),
            title = { FDSText(text = "vs ROE Rate") },
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.ellipsis_vertical_icon, onClick = {}),
        )
        Spacer(Modifier.size(24.dp))
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Back(clickHandler = {}),
            title = { FDSText(text = "vs ROE Rate") },
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.ellipsis_vertical_icon, onClick = {}),
        )
    }
}

/**
 * Shows eight bars that each have a short FDSText title and step through combinations of leading
 * content and the two trailing slots.
 */
@Composable
fun WithTitleAppBars() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        androidx.compose.material.Text(text = "  With Title", color = Color.White)
        Spacer(Modifier.size(20.dp))
        // Both trailingIcons24dp and trailingIcon24dp are set here, so this bar carries two
        // trailing icons: alert and setting.
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Back(clickHandler = {}),
            title = { FDSText(text = "Title") },
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.alert_icon, onClick = {}),
            trailingIcon24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.setting_icon, onClick = {}),
        )
        Spacer(Modifier.size(24.dp))
        // Same as the bar above, but with only the trailingIcons24dp slot, holding the setting
        // icon.
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Back(clickHandler = {}),
            title = { FDSText(text = "Title") },
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.setting_icon, onClick = {}),
        )
        Spacer(Modifier.size(24.dp))
        // Only a Back leading item and a title, with neither trailing slot set.
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Back(clickHandler = {}),
            title = { FDSText(text = "Title") },
        )
        Spacer(Modifier.size(24.dp))
        // This bar has no leading content. Its x-mark icon passes an explicit tint from
        // FdsThemeImpl.fdsColor.contentDefaultLevel2 instead of relying on the default.
        TopAppBar(
            trailingIcons24dp = TopAppBar24DpContent.Custom(
                modifier = Modifier,
                iconRes = R.drawable.x_mark_icon,
                tint = FdsThemeImpl.fdsColor.contentDefaultLevel2,
                onClick = {}),
            title = { FDSText(text = "Side Sheet Title") },
        )
        Spacer(Modifier.size(24.dp))
        // trailingIcons24dp receives TopAppBar72DpContent.Custom with an empty trailing lambda, so
        // this bar supplies no drawable resource for that slot.
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Back(clickHandler = {}),
            title = { FDSText(text = "Title") },
            trailingIcons24dp = TopAppBar72DpContent.Custom {
            }
        )
        Spacer(Modifier.size(24.dp))
        // badge = true is set only on the gift icon in trailingIcon24dp. The alert icon in
        // trailingIcons24dp has no badge.
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.user_circle_icon, onClick = {}),
            title = { FDSText(text = "Title") },
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.alert_icon, onClick = {}),
            trailingIcon24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.gift_icon, badge = true, onClick = {}),
        )
        Spacer(Modifier.size(24.dp))
        // showDot = true is set on BasicAccount, and badge = true on the alert icon, while the
        // gift icon has no badge.
        TopAppBar(
            leadingContent24dp = TopAppBar72DpContent.BasicAccount(showDot = true, navigate = {}),
            title = { FDSText(text = "Title") },
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.alert_icon, badge = true, onClick = {}),
            trailingIcon24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.gift_icon, onClick = {}),
        )
        Spacer(Modifier.size(24.dp))
        // This bar turns on every indicator the section uses: showDot on VIPAccount and badge on
        // both trailing icons.
        TopAppBar(
            leadingContent24dp = TopAppBar72DpContent.VIPAccount(showDot = true, navigate = {}),
            title = { FDSText(text = "Title") },
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.alert_icon, badge = true, onClick = {}),
            trailingIcon24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.gift_icon, badge = true, onClick = {}),
        )
    }
}
/**
 * Shows eight bars with largely the same leading and trailing combinations as WithTitleAppBars,
 * but with the title argument omitted entirely. In Search, by contrast, title is passed as an
 * empty lambda.
 */
@Composable
fun WithoutTitleAppBars() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        androidx.compose.material.Text(text = "  Without Title", color = Color.White)
        Spacer(Modifier.size(20.dp))
        // Back leading item with alert and gift icons in the two trailing slots.
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Back(clickHandler = {}),
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.alert_icon, onClick = {}),
            trailingIcon24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.gift_icon, onClick = {}),
        )
        Spacer(Modifier.size(24.dp))
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Back(clickHandler = {}),
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.setting_icon, onClick = {}),
        )
        Spacer(Modifier.size(24.dp))
        // Only a Back leading item, with no trailing argument of either kind.
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Back(clickHandler = {}),
        )
        Spacer(Modifier.size(24.dp))
        // No leading content. The x-mark icon uses the same contentDefaultLevel2 tint as its
        // titled counterpart.
        TopAppBar(
            trailingIcons24dp = TopAppBar24DpContent.Custom(
                modifier = Modifier,
                iconRes = R.drawable.x_mark_icon,
                tint = FdsThemeImpl.fdsColor.contentDefaultLevel2,
                onClick = {}),
        )
        Spacer(Modifier.size(24.dp))
        // An empty TopAppBar72DpContent.Custom fills trailingIcons24dp, the same as in the titled
        // section.
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Back(clickHandler = {}),
            trailingIcons24dp = TopAppBar72DpContent.Custom {
            }
        )
        Spacer(Modifier.size(24.dp))
        // Here the badge sits on the alert icon rather than the gift icon, the reverse of the
        // titled user-icon bar.
        TopAppBar(
            leadingContent24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.user_circle_icon, onClick = {}),
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.alert_icon, badge = true, onClick = {}),
            trailingIcon24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.gift_icon, onClick = {}),
        )
        Spacer(Modifier.size(24.dp))
        // BasicAccount has no showDot here, and the badge moves to the gift icon in
        // trailingIcon24dp.
        TopAppBar(
            leadingContent24dp = TopAppBar72DpContent.BasicAccount(navigate = {}),
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.alert_icon, onClick = {}),
            trailingIcon24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.gift_icon, badge = true, onClick = {}),
        )
        Spacer(Modifier.size(24.dp))
        // VIPAccount has no showDot, while both trailing icons keep badge = true.
        TopAppBar(
            leadingContent24dp = TopAppBar72DpContent.VIPAccount(navigate = {}),
            trailingIcons24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.alert_icon, badge = true, onClick = {}),
            trailingIcon24dp = TopAppBar24DpContent.Custom(modifier = Modifier, iconRes = R.drawable.gift_icon, badge = true, onClick = {}),
        )
    }
}
