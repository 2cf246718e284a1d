/*
 * Builds a scrollable preview screen for the icon button component, with one section per hierarchy
 * and a final section of icon color examples. Every section uses the same three columns: a label,
 * an enabled example and a second example. SectionRow and ItemRow both split the width into three
 * equal weights, so the headings line up over the buttons below them. IconButtonSizes and
 * IconColorExampleRows build their rows from small lists, so adding a size or a color needs only
 * one more list entry. Every button gets an empty onClick, so the buttons are for display only.
 */
package com.fenrolix.library.fds.parts.iconButton

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.R
import com.fenrolix.library.fds.foundation.theme.FdsTheme
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl
import com.fenrolix.library.fds.parts.text.FDSText

/**
 * Entry point of the preview. The whole column, and every section inside it, is composed within
 * FdsTheme.
 */
@Composable
fun IconButtonPreview() {
    FdsTheme {
        // Modifier order matters here. The background comes before the scroll and the padding, so
        // it covers the full width, including the 16dp horizontal padding. The padding comes after
        // verticalScroll, so it scrolls with the content. spacedBy(16) also puts a gap around each
        // spacer, so Primary starts 12 + 16 = 28dp from the top and the list ends 16 + 56 = 72dp
        // below the last row.
        Column(
            modifier = Modifier.fillMaxWidth().background(FdsThemeImpl.fdsColor.backgroundDefaultLevel1)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            SpacerH(12)
            PrimaryButtons()
            // Each separator is a child of the spacedBy column, so it gets a 16dp gap both above
            // and below.
            SeparatorH()
            SecondaryButtons()
            SeparatorH()
            TertiaryButtons()
            SeparatorH()
            QuaternaryButtons()
            SeparatorH()
            IconColorExampleButtons()
            SpacerH(56)
        }
    }
}

/**
 * Header row whose three equal weights match ItemRow's columns, so each label sits centred over
 * its column of buttons. The column labels default to the two states, and IconColorExampleButtons
 * overrides them with hierarchy names.
 */
@Composable
private fun SectionRow(title: String, enabledDscr: String = "Enabled", disabledDscr: String = "Disabled") {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FDSText(
            text = title,
            modifier = Modifier.weight(1f),
            style = FdsThemeImpl.typeScale.textRegularL,
        )
        FDSText(
            text = enabledDscr,
            modifier = Modifier.weight(1f),
            style = FdsThemeImpl.typeScale.textRegularS,
            textAlign = TextAlign.Center,
        )
        FDSText(
            text = disabledDscr,
            modifier = Modifier.weight(1f),
            style = FdsThemeImpl.typeScale.textRegularS,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Each of the three children has weight 1f, so each takes one third of the row. The two slots are
 * wrapped in centred Boxes, so buttons of different sizes stay centred in their column.
 */
@Composable
private fun ItemRow(title: String, leading: @Composable () -> Unit, trailing: @Composable () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // maxLines = 2 leaves room for titles that hold a line break, such as the fixed-color
        // row's title. The 2dp top padding is applied inside the weighted width.
        FDSText(
            text = title,
            modifier = Modifier.weight(1f).padding(top = 2.dp),
            maxLines = 2,
            style = FdsThemeImpl.typeScale.textRegularS,
        )
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            leading()
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            trailing()
        }
    }
}

/**
 * Layout shared by all four hierarchy sections: a header, then the size rows, 24dp apart. The
 * sections differ only in title, hierarchy, icon and tint.
 */
@Composable
internal fun PrimaryButtons() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionRow(title = "Primary")
        IconButtonSizes(
            hierarchy = IconButtonHierarchy.Primary,
            iconComposeResId = R.drawable.arrow_up_icon,
            tintColor = FdsThemeImpl.fdsColor.contentDefaultLevel4,
        )
    }
}

@Composable
internal fun SecondaryButtons() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionRow(title = "Secondary")
        IconButtonSizes(
            hierarchy = IconButtonHierarchy.Secondary,
            iconComposeResId = R.drawable.arrow_path_icon,
            tintColor = FdsThemeImpl.fdsColor.contentAccentInfo,
        )
    }
}

@Composable
internal fun TertiaryButtons() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionRow(title = "Tertiary")
        IconButtonSizes(
            hierarchy = IconButtonHierarchy.Tertiary,
            iconComposeResId = R.drawable.arrows_right_left_icon,
            tintColor = FdsThemeImpl.fdsColor.contentDefaultLevel3,
        )
    }
}

@Composable
internal fun QuaternaryButtons() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionRow(title = "Quaternary")
        IconButtonSizes(
            hierarchy = IconButtonHierarchy.Quaternary,
            iconComposeResId = R.drawable.share_icon,
            tintColor = FdsThemeImpl.fdsColor.contentDefaultLevel3,
        )
    }
}

/**
 * Emits one ItemRow per size, so each hierarchy section shows three rows (Large, Medium, Small)
 * and the four sections show twelve. Both buttons in a row share the same icon, tint, hierarchy
 * and size. Only the trailing one passes IconButtonState.Disabled, while the leading one keeps
 * IconButton's default state, so the two differ only in state.
 */
@Composable
private fun IconButtonSizes(hierarchy: IconButtonHierarchy, iconComposeResId: Int, tintColor: Color) {
    listOf(
        "Large"     to IconButtonSize.Large,
        "Medium"    to IconButtonSize.Medium,
        "Small"     to IconButtonSize.Small,
    ).forEach { (dscr, buttonSize) ->
        ItemRow(
            title = dscr,
            leading = {
                IconButton(
                    icon = iconComposeResId,
                    iconColor = tintColor,
                    hierarchy = hierarchy,
                    size = buttonSize,
                    onClick = {},
                )
            },
            trailing = {
                IconButton(
                    icon = iconComposeResId,
                    iconColor = tintColor,
                    hierarchy = hierarchy,
                    state = IconButtonState.Disabled,
                    size = buttonSize,
                    onClick = {},
                )
            }
        )
    }
}

/**
 * Reuses SectionRow, but relabels the columns Tertiary and Quaternary. Here the two columns
 * compare hierarchies, not enabled versus disabled.
 */
@Composable
internal fun IconColorExampleButtons() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionRow(title = "Icon color example\n(Enabled/Pressed)", enabledDscr = "Tertiary", disabledDscr = "Quaternary")
        IconColorExampleRows()
    }
}

/**
 * Each triple gives a row label, an icon and a tint color, and each row renders that icon at
 * Medium size, once as Tertiary and once as Quaternary. No state is passed, so both buttons use
 * IconButton's default state. To add a color, add one more triple.
 */
@Composable
private fun IconColorExampleRows() {
    listOf(
        Triple("Blue",   R.drawable.bolt_icon,          FdsThemeImpl.fdsColor.contentAccentInfo),
        Triple("Red",    R.drawable.heart_broken_icon,    FdsThemeImpl.fdsColor.contentStateNegative),
        Triple("Green",  R.drawable.check_icon,            FdsThemeImpl.fdsColor.contentAccentBuy),
        Triple("Yellow", R.drawable.star_fill_icon,       FdsThemeImpl.fdsColor.contentStateWarning),
        Triple("Indigo", R.drawable.rocket_icon,          FdsThemeImpl.fdsColor.contentAccentPromotion),
    ).forEach { (dscr, iconRes, color) ->
        ItemRow(
            title = dscr,
            leading = {
                IconButton(
                    icon = iconRes,
                    iconColor = color,
                    hierarchy = IconButtonHierarchy.Tertiary,
                    size = IconButtonSize.Medium,
                    onClick = {},
                )
            },
            trailing = {
                IconButton(
                    icon = iconRes,
                    iconColor = color,
                    hierarchy = IconButtonHierarchy.Quaternary,
                    size = IconButtonSize.Medium,
                    onClick = {},
                )
            }
        )
    }
    // The last row uses the overload that takes a composable icon slot instead of a resource id,
    // and it passes no iconColor. The Image is sized to 24dp explicitly and is given an empty
    // content description.
    ItemRow(
        title = "Color icon\n(Fixed color)",
        leading = {
            IconButton(
                icon = {
                    Image(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.drawable.ic_preview_splash),
                        contentDescription = "",
                    )
                },
                hierarchy = IconButtonHierarchy.Tertiary,
                size = IconButtonSize.Medium,
                onClick = {},
            )
        },
        trailing = {
            IconButton(
                icon = {
                    Image(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(R.drawable.ic_preview_splash),
                        contentDescription = "",
                    )
                },
                hierarchy = IconButtonHierarchy.Quaternary,
                size = IconButtonSize.Medium,
                onClick = {},
            )
        }
    )
}

/** Vertical gap of the given height in dp. */
@Composable
private fun SpacerH(height: Int) {
    Spacer(modifier = Modifier.height(height.dp))
}

/** Full-width 1dp line between two sections. */
@Composable
private fun SeparatorH() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(FdsThemeImpl.fdsColor.borderDefaultLevel1)
    )
}
