/*
 * Renders a bottom sheet that offers deposit or conversion as ways to add funds, and builds the
 * perp and spot callback objects behind it. AddFundsSheet only lays out the sheet and forwards
 * taps to an AddFundsSheetUserAction, while the two remember functions adapt that interface onto a
 * PerpOrderModel or a SpotOrderModel. The deposit and convert callbacks read the KYC status and
 * block list from the model's current vo, clear the number input through updateVO, and then
 * dispatch an asset action built from those flags. The close and dismiss callbacks only clear the
 * input, and showing the sheet sends an analytics view event.
 */
package com.fenrolix.order.presentation.addFunds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.android.domain.domain.asset.AssetClickConversionButtonAction
import com.fenrolix.android.domain.domain.asset.AssetClickDepositButtonAction
import com.fenrolix.android.entities.auth.isConversionBlocked
import com.fenrolix.android.entities.auth.isDepositBlocked
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R as FdsR
import com.fenrolix.order.entities.common.NumberInputVO
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.spot.copy
import com.fenrolix.order.entities.open.spot.base.instrumentVO
import com.fenrolix.order.presentation.holding.spot.SpotOrderModel
import com.fenrolix.order.presentation.open.perp.PerpOrderModel

/**
 * The hasZeroAvailableFunds flag only toggles the extra description under the title. Both option
 * rows are shown whatever its value.
 */
@Composable
fun AddFundsSheet(
    modifier: Modifier = Modifier,
    hasZeroAvailableFunds: Boolean,
    userAction: AddFundsSheetUserAction,
) {
    // The sheet controller comes from the composition, so this composable can close whichever
    // sheet is hosting it.
    val sheetController = LocalSheetController.current

    // This effect is keyed on the userAction instance, so the view event fires once on entry. It
    // fires again only if a different instance is passed, which the remember helpers produce only
    // when their model changes.
    LaunchedEffect(userAction) {
        userAction.onSheetVisible()
    }

    CommonBottomSheetView(
        modifier = modifier
            .fillMaxWidth()
            .background(color = PrexTheme.fdsColor.bgDefaultLevel1)
            .padding(horizontal = 16.dp)
    ) {
        // The lambda is remembered on both keys so singleClickable receives the same callback
        // across recompositions. The action runs first and the sheet closes after it, which is the
        // reverse of the order used by the two option rows.
        val onCloseClick = remember(userAction, sheetController) {{
            userAction.onCloseClicked()
            sheetController.closeSheet()
        }}
        PrexIcon(
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.End)
                .singleClickable(onClick = onCloseClick)
                .taid("x_icon"),
            resId = FdsR.drawable.x_mark_icon,
        )

        Title(
            text = stringResource(R.string.Trade_r250401_Add_funds),
            modifier = Modifier
                .taid("tab_order_form_add_title")
        )

        Spacer(Modifier.height(8.dp))

        // The description is a multi-line paragraph, so maxLines is lifted to keep it from being
        // cut off.
        if (hasZeroAvailableFunds) {
            PrexText(
                text = stringResource(R.string.Trade_r250401_Add_funds_zero_available_description),
                style = PrexTheme.typeScale.textRegularL,
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                maxLines = Int.MAX_VALUE,
            )
        }
        Spacer(Modifier.height(24.dp))

        // The column spaces its two option rows 26dp apart.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(26.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The sheet closes before onDepositClicked runs, so the dispatched action is handled
            // after the close request.
            val onDepositClick = remember(sheetController, userAction) {{
                sheetController.closeSheet()
                userAction.onDepositClicked()
            }}
            Row(
                modifier = Modifier
                    .singleClickable(onClick = onDepositClick)
                    .taid("tab_order_form_add_deposit"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The arrow_up drawable is rotated 180 degrees so it points downward.
                PrexIcon(
                    modifier = Modifier.rotate(180f),
                    resId = FdsR.drawable.arrow_up_icon,
                )
                Spacer(Modifier.width(8.dp))
                PrexText(
                    text = stringResource(R.string.Reward_hub_r250213_Deposit),
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
                // This weighted spacer takes the leftover width so the chevron sits at the far end
                // of the row.
                Spacer(Modifier.weight(1f))
                PrexIcon(
                    modifier = Modifier.size(16.dp),
                    resId = FdsR.drawable.chevron_right_icon,
                    tint = PrexTheme.fdsColor.contentDefaultLevel2,
                )
            }

            // This follows the deposit ordering: close the sheet, then notify the action.
            val onConvertClick = remember(sheetController, userAction) {{
                sheetController.closeSheet()
                userAction.onConvertClicked()
            }}
            Row(
                modifier = Modifier
                    .singleClickable(onClick = onConvertClick)
                    .taid("tab_order_form_add_convert"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The path icon is also rotated by 180 degrees.
                PrexIcon(
                    modifier = Modifier.rotate(180f),
                    resId = FdsR.drawable.arrow_path_icon,
                )
                Spacer(Modifier.width(8.dp))
                PrexText(
                    text = stringResource(R.string.Assets_r250401_Convert),
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
                Spacer(Modifier.weight(1f))
                PrexIcon(
                    modifier = Modifier.size(16.dp),
                    resId = FdsR.drawable.chevron_right_icon,
                    tint = PrexTheme.fdsColor.contentDefaultLevel2,
                )
            }
        }

        Spacer(Modifier.height(32.dp))
    }
}

/**
 * The object is remembered per model instance. Its methods read model.vo when they are called
 * rather than when the object is created, so each tap sees the latest state.
 */
@Composable
internal fun rememberPerpAddFundsSheetUserAction(model: PerpOrderModel): AddFundsSheetUserAction {
    return remember(model) {
        object : AddFundsSheetUserAction {
            override fun onSheetVisible() {
                model.analyticsHelper.sendEvent(AnalyticsEvent.AddFundsBottomSheetView)
            }

            override fun onCloseClicked() {
                // The perp updateVO lambda uses the current vo as its receiver. The imported perp
                // copy is given NumberInputVO.empty, which resets the entered number.
                model.updateVO {
                    copy(
                        NumberInputVO.empty
                    )
                }
            }

            override fun onDepositClicked() {
                // The KYC status and block list are read before updateVO, so the dispatched flags
                // describe the state as it was before the input was cleared.
                val userKycStatusVO = model.vo.userKycStatusVO
                val userBlockList = model.vo.userBlockList
                model.updateVO {
                    copy(
                        NumberInputVO.empty
                    )
                }

                // The action carries three flags: whether deposit is blocked, whether KYC has not
                // started yet, and whether KYC must be resubmitted.
                model.dispatch(
                    AssetClickDepositButtonAction(
                        isDepositBlocked = userBlockList.isDepositBlocked,
                        isBeforeKyc = userKycStatusVO.isBeforeKyc,
                        isKycResubmissionRequired = userKycStatusVO.isKycResubmissionRequired,
                    )
                )
            }

            override fun onConvertClicked() {
                val userKycStatusVO = model.vo.userKycStatusVO
                val userBlockList = model.vo.userBlockList
                // When the instrument has no base currency, the method returns right away. The
                // input is left untouched and nothing is dispatched, so the tap only closes the
                // sheet, since AddFundsSheet already asked the controller to close it.
                val currencyToConvert = model.vo.value.instrumentVO.baseCurrency ?: return

                model.updateVO {
                    copy(
                        NumberInputVO.empty
                    )
                }

                // The conversion action adds the instrument's base currency as its target,
                // together with the same kind of KYC and block flags.
                model.dispatch(
                    AssetClickConversionButtonAction(
                        isConversionBlocked = userBlockList.isConversionBlocked,
                        isBeforeKyc = userKycStatusVO.isBeforeKyc,
                        isKycResubmissionRequired = userKycStatusVO.isKycResubmissionRequired,
                        toCurrencyName = currencyToConvert,
                    )
                )
            }

            /**
             * Dismissing the sheet clears the input the same way a close tap does, but it does not
             * send an analytics event.
             */
            override fun onSheetDismissed() {
                model.updateVO {
                    copy(
                        NumberInputVO.empty
                    )
                }
            }
        }
    }
}

/**
 * This mirrors the perp version for spot orders. The difference is that the spot updateVO lambda
 * receives the vo as its parameter, so the spot copy is called on it.
 */
@Composable
internal fun rememberSpotAddFundsSheetUserAction(model: SpotOrderModel): AddFundsSheetUserAction {
    return remember(model) {
        object : AddFundsSheetUserAction {
            override fun onSheetVisible() {
                // Both order types report the same AddFundsBottomSheetView event.
                model.analyticsHelper.sendEvent(AnalyticsEvent.AddFundsBottomSheetView)
            }

            override fun onCloseClicked() {
                model.updateVO {
                    it.copy(
                        NumberInputVO.empty
                    )
                }
            }

            override fun onDepositClicked() {
                val userKycStatusVO = model.vo.userKycStatusVO
                val userBlockList = model.vo.userBlockList
                // The flags were read in the previous two lines, before this reset, as in the perp
                // deposit path.
                model.updateVO {
                    it.copy(
                        NumberInputVO.empty
                    )
                }
                model.dispatch(
                    AssetClickDepositButtonAction(
                        isDepositBlocked = userBlockList.isDepositBlocked,
                        isBeforeKyc = userKycStatusVO.isBeforeKyc,
                        isKycResubmissionRequired = userKycStatusVO.isKycResubmissionRequired,
                    )
                )
            }

            override fun onConvertClicked() {
                val userKycStatusVO = model.vo.userKycStatusVO
                val userBlockList = model.vo.userBlockList
                // A null base currency makes the method return early, skipping both the input
                // reset and the conversion dispatch.
                val currencyToConvert = model.vo.value.instrumentVO.baseCurrency ?: return

                model.updateVO {
                    it.copy(
                        NumberInputVO.empty
                    )
                }

                model.dispatch(
                    AssetClickConversionButtonAction(
                        isConversionBlocked = userBlockList.isConversionBlocked,
                        isBeforeKyc = userKycStatusVO.isBeforeKyc,
                        isKycResubmissionRequired = userKycStatusVO.isKycResubmissionRequired,
                        toCurrencyName = currencyToConvert,
                    )
                )
            }

            override fun onSheetDismissed() {
                // Dismissal clears only the number input and dispatches nothing.
                model.updateVO {
                    it.copy(
                        NumberInputVO.empty
                    )
                }
            }
        }
    }
}
