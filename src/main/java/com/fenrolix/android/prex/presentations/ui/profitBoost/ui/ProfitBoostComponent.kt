/*
 * Compose parts for the profit boost buy and landing screens, each drawing fixed resources or the
 * values passed in, styled from PrexTheme. Durations are shown as whole minutes in the header, the
 * effect description and the notices. The only local state is the terms check box in
 * ProfitBoostContinueToPayButton, which gates the confirm button together with ro.showPlaceHolder.
 * User input leaves through LocalProfitBoostBuyUserAction, the navigateUp lambda or the market
 * row's onClick, which receives the symbol.
 */
package com.fenrolix.android.prex.presentations.ui.profitBoost.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.prex.presentations.ui.profitBoost.buy.LocalProfitBoostBuyUserAction
import com.fenrolix.android.prex.presentations.ui.profitBoost.buy.ProfitBoostBuyRO
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.checkBox.CheckBox
import com.fenrolix.library.fds.parts.checkBox.CheckBoxState
import com.fenrolix.library.fds.parts.checkBox.CheckBoxType
import kotlin.time.Duration

/*
 * The profit boost screens' parts, written from their callers (the buy and landing pages) and the
 * component's own singleton lambdas: the compiled component file kept only its restart lambdas.
 */

/** Top bar with the close icon; a tap on it navigates up. */
@Composable
fun ProfitBoostAppBar(navigateUp: () -> Unit) {
    // The close icon sits in the actions slot, tagged with the X_ICON taid so it can be found by
    // id, and its tap calls navigateUp through singleClickable.
    PrexAppBar(
        actions = {
            PrexIcon(
                modifier = Modifier
                    .taid(ProfitBoostComponentAID.X_ICON)
                    .singleClickable { navigateUp() },
                resId = R.drawable.ic_svg_icon_close,
                tint = PrexTheme.fdsColor.contentDefaultLevel4,
            )
        },
    )
}

/** Profit boost title with the boost duration in minutes below it. */
@Composable
fun ProfitBoostHeader(modifier: Modifier = Modifier, duration: Duration) {
    // fillMaxWidth is added to the caller's modifier, so the header spans its parent whatever
    // modifier is passed.
    Column(modifier = modifier.fillMaxWidth()) {
        PrexText(
            text = stringResource(R.string.Position_profit_boost_r250401_Profit_boost_title),
            style = PrexTheme.typeScale.titleStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        // inWholeMinutes truncates rather than rounds, so 90 seconds shows as 1 minute and
        // anything under 60 seconds shows as 0.
        PrexText(
            text = stringResource(R.string.Position_profit_boost_r250401_Duration_value_minute, duration.inWholeMinutes),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
        )
    }
}

/** The profit boost explanation image, full width. */
@Composable
fun ProfitBoostExplainImage(modifier: Modifier = Modifier) {
    // With a null contentDescription, accessibility services pass over the image; FillWidth scales
    // it to the full width and lets the height follow its aspect ratio.
    Image(
        painter = painterResource(R.drawable.img_profit_boost_png),
        contentDescription = null,
        modifier = modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}

/** The profit rule label of the profit and loss policy. */
@Composable
fun ProfitBoostProfitAndLossPolicySection(modifier: Modifier = Modifier) {
    PrexText(
        modifier = modifier,
        text = stringResource(R.string.Position_profit_boost_r250401_Profit_rule_label),
        style = PrexTheme.typeScale.textRegularM,
        color = PrexTheme.fdsColor.contentDefaultLevel4,
    )
}

/** Heading above the market rows of the landing page, as the landing page writes it. */
@Composable
fun ProfitBoostLandingOrderFormHeader(modifier: Modifier = Modifier) {
    // Uses textStrongL and textDefaultPrimary, unlike the contentDefault colors of the other texts
    // here.
    PrexText(
        modifier = modifier,
        text = "Available Markets",
        style = PrexTheme.typeScale.textStrongL,
        color = PrexTheme.fdsColor.textDefaultPrimary,
    )
}

/**
 * Benefit, duration and, where both counts are given, the remaining boosts out of the total.
 */
@Composable
fun ProfitBoostEffectDescription(
    modifier: Modifier = Modifier,
    duration: Duration,
    remainingBoost: Int? = null,
    totalBoost: Int? = null,
) {
    // Rows are 8dp apart; in each one the weighted Spacer takes the free width, keeping the first
    // item at the start and pushing the second to the end.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ComposableSingletonsProfitBoostComponentKt.lambda1()
            Spacer(Modifier.weight(1f))
            ComposableSingletonsProfitBoostComponentKt.lambda2()
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            ComposableSingletonsProfitBoostComponentKt.lambda3()
            Spacer(Modifier.weight(1f))
            // The same whole-minute duration string as in ProfitBoostHeader, so the two agree for
            // any duration.
            PrexText(
                text = stringResource(R.string.Position_profit_boost_r250401_Duration_value_minute, duration.inWholeMinutes),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
        }
        // The count row appears only when both counts are non-null: remainingBoost 2 and
        // totalBoost 5 give 2/5, and if either is null the whole row is left out.
        if (remainingBoost != null && totalBoost != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ComposableSingletonsProfitBoostComponentKt.lambda4()
                Spacer(Modifier.weight(1f))
                PrexText(
                    text = "$remainingBoost/$totalBoost",
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
            }
        }
    }
}

/** The about-profit-boost notes for the user. */
@Composable
fun ProfitBoostNoticeForUser(modifier: Modifier = Modifier, duration: Duration) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        PrexText(
            text = stringResource(R.string.Position_profit_boost_r250401_About_profit_boost),
            style = PrexTheme.typeScale.textStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
        )
        // Each of the seven notice strings gets the duration in minutes as its format argument; a
        // string with no placeholder ignores it. The list order is the order on screen.
        listOf(
            R.string.Position_profit_boost_r250401_About_description_1,
            R.string.Position_profit_boost_r250401_About_description_2,
            R.string.Position_profit_boost_r250401_About_description_3,
            R.string.Position_profit_boost_r250401_About_description_4,
            R.string.Position_profit_boost_r250401_About_description_5,
            R.string.Position_profit_boost_r250401_About_description_6,
            R.string.Position_profit_boost_r250401_About_description_7,
        ).forEach { id ->
            PrexText(
                text = stringResource(id, duration.inWholeMinutes),
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }
    }
}

/**
 * The terms check box and the cancel / continue-to-payment buttons. Continue pays (onClickConfirm)
 * only once the box is checked; cancel leaves the screen.
 */
@Composable
fun ProfitBoostContinueToPayButton(modifier: Modifier = Modifier, ro: ProfitBoostBuyRO) {
    // The actions come from the nearest LocalProfitBoostBuyUserAction provider rather than from a
    // parameter.
    val userAction = LocalProfitBoostBuyUserAction.current
    // The plain remember holds the check only while this composable stays in the composition; once
    // it leaves, or the activity is recreated, the box starts unchecked again.
    var checked by remember { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The box reports a type, which is mapped back to a Boolean: Selected sets checked to
        // true, and any other type sets it to false.
        CheckBox(
            type = if (checked) CheckBoxType.Selected else CheckBoxType.Unselected,
            state = CheckBoxState.Enabled,
            onCheckedChange = { checked = it == CheckBoxType.Selected },
            content = ComposableSingletonsProfitBoostComponentKt.lambda5,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Cancel calls onRequestDone and does not depend on the check box.
            Button(
                modifier = Modifier.weight(1f),
                onClick = { userAction.onRequestDone() },
                hierarchy = ButtonHierarchy.Secondary,
                colorSet = DefaultButtonColorSet.Neutral,
                size = ButtonSize.Large(false),
                content = ComposableSingletonsProfitBoostComponentKt.lambda6,
            )
            // Enabled only when the box is checked and ro.showPlaceHolder is false, so a checked
            // box with the placeholder still showing leaves confirm disabled.
            Button(
                modifier = Modifier.weight(1f),
                onClick = { userAction.onClickConfirm() },
                state = if (checked && !ro.showPlaceHolder) ButtonState.Enabled else ButtonState.Disabled,
                size = ButtonSize.Large(false),
                content = ComposableSingletonsProfitBoostComponentKt.lambda7,
            )
        }
    }
}

/** One available market: its icon and names; a tap reports the symbol. */
@Composable
fun ProfitBoostOrderFormLandingItem(
    modifier: Modifier = Modifier,
    icon: String,
    symbol: String,
    displayName: String,
    displayShortName: String,
    onClick: (String) -> Unit,
) {
    // The whole row is the tap target, and it passes symbol, not either display name, to onClick.
    Row(
        modifier = modifier.singleClickable { onClick(symbol) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The icon string is passed to SymbolImage as its model and drawn at a fixed 32dp square,
        // 12dp before the names.
        SymbolImage(modifier = Modifier.size(32.dp), model = icon)
        // The short name is shown in a strong style above the full display name.
        Column {
            PrexText(
                text = displayShortName,
                style = PrexTheme.typeScale.textStrongM,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
            PrexText(
                text = displayName,
                style = PrexTheme.typeScale.textRegularS,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
            )
        }
    }
}
