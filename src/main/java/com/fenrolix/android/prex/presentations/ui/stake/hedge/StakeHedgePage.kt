/*
 * Renders the stake-hedge screen in Jetpack Compose from a single StakeHedgePageRO state collected
 * from the view model, and sends user input back through the view model's UserAction and
 * OrderResultBaseUserAction handlers. StakeHedgePage wraps Content in a scaffold with a close icon
 * and places a full-screen order-result overlay after it. Content shows headline text and the
 * total staked and currently hedged rows, then picks a status-specific body and bottom button from
 * the StakeHedgeStatus held in the state. OrderInfoContent is the shared label/value row layout
 * used by both the summary rows and the card for an available hedge. Every section reads the same
 * showPlaceHolder flag, so they switch together.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultBaseUserAction
import com.fenrolix.android.prex.presentations.ui.order.result.OrderResultPage
import com.fenrolix.android.prex.presentations.ui.stake.hedge.bottomsheet.openStakeHedgeTooltipBottomSheet
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.SymbolImage
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.PositionDisplaySide
import com.fenrolix.core.ext.color
import com.fenrolix.core.ext.icon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.theme.FdsTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.order.entities.stake.hedge.StakeHedgeStatus

/**
 * The close icon and the system back press both leave through the view model, but by different
 * paths: the icon calls navigateUp directly, while back presses go to UserAction.onBackPressed
 * inside Content.
 */
@Composable
fun StakeHedgePage(
    viewModel: StakeHedgeViewModel,
) {
    // Collection follows the lifecycle, so it pauses while the lifecycle is below started, and
    // each newly emitted StakeHedgePageRO recomposes the whole page.
    val ro by viewModel.ro.collectAsStateWithLifecycle()

    PrexScaffold(
        topBar = {
            Box(modifier = Modifier.fillMaxWidth().height(40.dp).padding(end = 16.dp)) {
                // The 24dp icon is pinned to the bottom end of a 40dp-high bar with 16dp end
                // padding, so it sits 16dp in from the right edge and touches the bottom of the
                // bar.
                PrexIcon(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.BottomEnd)
                        .taid("x_icon")
                        .singleClickable { viewModel.navigateUp() },
                    resId = R.drawable.ic_close_24,
                )
            }
        },
        color = PrexTheme.fdsColor.bgDefaultLevel1,
        content = { _ -> Content(ro = ro, userAction = viewModel.userAction) },
    )

    // This Box is emitted after the scaffold, so the result overlay comes later in drawing order.
    // It fills the screen but draws content only when showResult is true.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        ResultOverlay(
            ro = ro,
            action = viewModel.orderResultUserAction,
        )
    }
}

@Composable
private fun Content(
    ro: StakeHedgePageRO,
    userAction: UserAction,
) {
    // The controller is read once so that the nudge effect and the info icon open the tooltip
    // sheet through the same sheet controller.
    val sheetController = LocalSheetController.current

    // Keyed on showTooltipNudge, the effect restarts only when the flag changes. A change from
    // false to true opens the sheet once, and later recompositions that keep it true do not reopen
    // it. The effect then calls showStakeHedgeNudgeTooltip with true, while the info icon calls it
    // with no argument.
    LaunchedEffect(ro.showTooltipNudge) {
        if ( ro.showTooltipNudge ) {
            sheetController.openStakeHedgeTooltipBottomSheet()
            userAction.showStakeHedgeNudgeTooltip(true)
        }
    }

    // The handler is always enabled, so a system back press runs onBackPressed instead of the
    // default back dispatch for as long as Content is composed.
    BackHandler(true) {
        userAction.onBackPressed()
    }

    // Padding is 16dp on the sides and bottom and 8dp on top. The weighted spacer near the end
    // takes the leftover height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PrexText(
            text = "Hedge to protect staked assets",
            modifier = Modifier.fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongS,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            PrexText(
                text = "against market drops!",
                modifier = Modifier,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.titleStrongS,
            )
            Spacer(modifier = Modifier.size(4.dp))
            // The info icon opens the same tooltip sheet as the nudge effect, but on demand. It
            // reports this through showStakeHedgeNudgeTooltip using that method's default
            // argument.
            PrexIcon(
                modifier = Modifier
                    .size(16.dp)
                    .singleClickable {
                        sheetController.openStakeHedgeTooltipBottomSheet()
                        userAction.showStakeHedgeNudgeTooltip()
                    },
                resId = R.drawable.ic_info_16,
                tint = PrexTheme.fdsColor.contentDefaultLevel1,
            )
        }

        Spacer(modifier = Modifier.size(32.dp))

        // Setting maxLines to Int.MAX_VALUE lets the description wrap over as many lines as it
        // needs instead of being cut off.
        PrexText(
            text = "Protect your staked amount from price drops with a short position.",
            modifier = Modifier.fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            style = PrexTheme.typeScale.textRegularM,
            maxLines = Int.MAX_VALUE,
        )

        Spacer(modifier = Modifier.size(16.dp))

        // In the first summary row, the right side shows ro.totalStaked followed by ro.currency.
        // The amount uses the stronger text style, and the two texts sit 4dp apart.
        OrderInfoContent(
            modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
            leftContent = ComposableSingletonsStakeHedgePage.`lambda-1`,
            rightContent = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    PrexText(
                        text = ro.totalStaked,
                        modifier = Modifier.taid("protect_staked_total_value"),
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textStrongM,
                    )
                    PrexText(
                        text = ro.currency,
                        modifier = Modifier,
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                }
            },
        )

        Spacer(modifier = Modifier.size(4.dp))

        // The second summary row mirrors the first but shows ro.currentlyHedged, with the same
        // currency text beside it.
        OrderInfoContent(
            modifier = Modifier.prexPlaceholder(ro.showPlaceHolder),
            leftContent = ComposableSingletonsStakeHedgePage.`lambda-2`,
            rightContent = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    PrexText(
                        text = ro.currentlyHedged,
                        modifier = Modifier,
                        color = PrexTheme.fdsColor.contentDefaultLevel4,
                        style = PrexTheme.typeScale.textStrongM,
                    )
                    PrexText(
                        text = ro.currency,
                        modifier = Modifier,
                        color = PrexTheme.fdsColor.contentDefaultLevel2,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                }
            },
        )

        Spacer(modifier = Modifier.size(16.dp))

        // The body here and the button below are each chosen from ro.status in separate when
        // blocks, so both must be updated together when a status case is added.
        ContentByStatus(ro = ro)

        // A weight of 1f in this Column takes all vertical space left after the fixed-size
        // children. This keeps the button at the bottom however short the body is.
        Spacer(modifier = Modifier.weight(1f))

        ButtonByStatus(ro = ro, userAction = userAction)
    }
}

/**
 * The side badge always uses PositionDisplaySide.Short, so its text, border color and icon tint
 * all come from that one value. A fixed "1x" badge follows after a 4dp gap.
 */
@Composable
private fun OrderInfoBadges(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PositionDisplaySide.Short.let { side ->
            PrexTextBadge(
                text = side.name,
                textColor = side.color(),
                border = BorderStroke(width = 1.dp, color = side.color()),
                // Draws the badge text first, then the side icon after it
                content = { badgeContent ->
                    badgeContent()
                    side.icon()?.let { icon ->
                        PrexIcon(
                            modifier = Modifier.size(10.dp),
                            resId = icon,
                            tint = side.color(),
                        )
                    }
                },
                contentPadding = PaddingValues(horizontal = 7.dp, vertical = 2.5.dp),
            )
        }
        Spacer(modifier = Modifier.size(4.dp))
        PrexTextBadge(
            text = "1x",
            contentPadding = PaddingValues(horizontal = 7.dp, vertical = 2.5.dp),
        )
    }
}

/**
 * leftContent keeps its own width, while the right Column takes weight 1f and end-aligns its
 * items. The values therefore stay flush with the right edge, and stacked items in the right slot
 * sit 4dp apart.
 */
@Composable
private fun OrderInfoContent(
    modifier: Modifier = Modifier,
    leftContent: @Composable RowScope.() -> Unit,
    rightContent: @Composable ColumnScope.() -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        leftContent()

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
        ) {
            rightContent()
        }
    }
}

/**
 * Any Available status shows the detail card, and any Unavailable subtype shows the text
 * description. Any other status draws nothing.
 */
@Composable
private fun ContentByStatus(
    ro: StakeHedgePageRO,
) {
    when ( ro.status ) {
        is StakeHedgeStatus.Available -> {
            AvailableStatusContent(
                modifier = Modifier.fillMaxWidth().prexPlaceholder(ro.showPlaceHolder),
                ro = ro,
            )
        }
        is StakeHedgeStatus.Unavailable -> {
            UnavailableStatusContent(
                modifier = Modifier.fillMaxWidth().taid("hedge_protect_des_no2").prexPlaceholder(ro.showPlaceHolder),
                ro = ro,
            )
        }
        else -> {}
    }
}

/**
 * The divider and spacer go straight into the caller's Column without the modifier. The width, tag
 * and placeholder therefore apply only to the description text.
 */
@Composable
private fun UnavailableStatusContent(
    modifier: Modifier = Modifier,
    ro: StakeHedgePageRO,
) {
    PrexDivider(
        color = PrexTheme.fdsColor.borderDefaultLevel1,
    )
    Spacer(modifier = Modifier.size(16.dp))
    // The text takes the negative state color when isNegativeStatus is set. Otherwise it uses the
    // default strong content color.
    PrexText(
        text = ro.unavailableDescription,
        modifier = modifier,
        color = if ( ro.isNegativeStatus ) PrexTheme.fdsColor.contentStateNegative
                else PrexTheme.fdsColor.contentDefaultLevel4,
        style = PrexTheme.typeScale.textRegularM,
        maxLines = Int.MAX_VALUE,
    )
}

/**
 * The card holds a header with the symbol image, currency and badges, then three label/value rows.
 * Everything is spaced 12dp apart inside 12dp padding.
 */
@Composable
private fun AvailableStatusContent(
    modifier: Modifier = Modifier,
    ro: StakeHedgePageRO,
) {
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel0,
        contentPadding = PaddingValues(all = 12.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                SymbolImage(
                    modifier = Modifier.size(24.dp),
                    model = ro.symbolImageUrl
                )
                PrexText(
                    text = ro.currency,
                    modifier = Modifier,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    style = PrexTheme.typeScale.titleStrongXS,
                )
                OrderInfoBadges()
            }

            OrderInfoContent(
                modifier = Modifier,
                leftContent = ComposableSingletonsStakeHedgePage.`lambda-3`,
                rightContent = AvailableStatusStakedQuantitySlot(ro).content,
            )

            OrderInfoContent(
                modifier = Modifier,
                leftContent = ComposableSingletonsStakeHedgePage.`lambda-4`,
                rightContent = AvailableStatusStakedMarginSlot(ro).content,
            )

            // The estimated-price content is built from ro and wrapped in a lambda that passes
            // this ColumnScope on to it. The two rows above use slot objects instead.
            OrderInfoContent(
                modifier = Modifier,
                leftContent = ComposableSingletonsStakeHedgePage.`lambda-5`,
                rightContent = { AvailableStatusEstPriceContent(ro)(this) },
            )
        }
    }
}

/**
 * Only three Unavailable subtypes get a button. FullyHedged and PositionLimitReached share the
 * order-form button, and InsufficientFunds gets the add-funds button. Other Unavailable subtypes
 * and other statuses show no button, leaving the weighted spacer as the last child.
 */
@Composable
private fun ButtonByStatus(
    ro: StakeHedgePageRO,
    userAction: UserAction,
) {
    when ( ro.status ) {
        is StakeHedgeStatus.Available -> {
            OrderConfirmButton(
                modifier = Modifier.fillMaxWidth().taid("tab_protect_staked_short").prexPlaceholder(ro.showPlaceHolder),
                ro = ro,
                userAction = userAction,
            )
        }
        is StakeHedgeStatus.Unavailable.FullyHedged,
        is StakeHedgeStatus.Unavailable.PositionLimitReached -> {
            NavigateToOrderFormButton(
                modifier = Modifier.fillMaxWidth().taid("tab_hedge_protect_add_more_orders").prexPlaceholder(ro.showPlaceHolder),
                ro = ro,
                userAction = userAction,
            )
        }
        is StakeHedgeStatus.Unavailable.InsufficientFunds -> {
            NavigateToAddFundButton(
                modifier = Modifier.fillMaxWidth().prexPlaceholder(ro.showPlaceHolder),
                ro = ro,
                userAction = userAction,
            )
        }
        else -> {}
    }
}

/**
 * This button uses the Sell color set, while both navigation buttons use Accent. It is composed
 * inside FdsTheme, and clicks go through singleClickable to onOrderConfirmButtonClick.
 */
@Composable
private fun OrderConfirmButton(
    modifier: Modifier = Modifier,
    ro: StakeHedgePageRO,
    userAction: UserAction,
) {
    FdsTheme() {
        Button(
            modifier = modifier,
            onClick = singleClickable { userAction.onOrderConfirmButtonClick() },
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Sell,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false),
        ) {
            StakeHedgePageOrderConfirmButtonLabel(ro)(this)
        }
    }
}

/**
 * Both FullyHedged and PositionLimitReached reach this button, so the handler receives ro.status
 * along with the button text and knows which one applies.
 */
@Composable
private fun NavigateToOrderFormButton(
    modifier: Modifier = Modifier,
    ro: StakeHedgePageRO,
    userAction: UserAction,
) {
    FdsTheme() {
        Button(
            modifier = modifier,
            onClick = singleClickable { userAction.onNavigateToOrderFormButtonClick(ro.status, ro.orderFormButtonText) },
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Accent,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false),
        ) {
            StakeHedgePageNavigateToOrderFormButtonLabel(ro)(this)
        }
    }
}

/**
 * Only the add-funds button text is passed, because this button is shown for InsufficientFunds
 * alone.
 */
@Composable
private fun NavigateToAddFundButton(
    modifier: Modifier = Modifier,
    ro: StakeHedgePageRO,
    userAction: UserAction,
) {
    FdsTheme() {
        Button(
            modifier = modifier,
            onClick = singleClickable { userAction.onNavigateToAddFundButtonClick(ro.addFundButtonText) },
            hierarchy = ButtonHierarchy.Primary,
            colorSet = DefaultButtonColorSet.Accent,
            state = ButtonState.Enabled,
            size = ButtonSize.Large(false),
        ) {
            StakeHedgePageNavigateToAddFundButtonLabel(ro)(this)
        }
    }
}

/**
 * OrderResultPage is rendered from ro.orderResultRO over the full screen only while showResult is
 * true. Its actions go to the separate OrderResultBaseUserAction handler, not to UserAction.
 */
@Composable
private fun ResultOverlay(
    ro: StakeHedgePageRO,
    action: OrderResultBaseUserAction,
) {
    if ( ro.showResult ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            OrderResultPage(
                ro = ro.orderResultRO,
                action = action,
            )
        }
    }
}
