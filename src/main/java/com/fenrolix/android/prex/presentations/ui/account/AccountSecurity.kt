/*
 * Builds the Security group of the account page from an AccountPageRO.Security snapshot,
 * forwarding taps and toggles to AccountPageUserAction. Each row is wrapped in Item with an
 * optional boolean flag, and isSupportPassKey is used negated and as is, so exactly one of the
 * biometric and passkey rows is requested at a time. The private helpers below each wrap
 * AccountActionItem with fixed texts and a trailing slot; they hold no state and render only the
 * values passed in.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.component.PrexSwitch
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun AccountPageColumnScope.AccountSecurity(security: AccountPageRO.Security, userAction: AccountPageUserAction) {
    AccountActionGroup(
        title = {
            PrexText(
                text = "Security",
                modifier = Modifier,
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM,
            )
        },
    ) {
        // The password row is gated by showChangePassword.
        Item(security.showChangePassword) {
            // Whatever singleClickable hands to its lambda as it is passed unchanged to
            // onClickChangePassword.
            AccountActionItem(
                modifier = Modifier.singleClickable { userAction.onClickChangePassword(it) },
                title = "Password / Authentication",
                content = {
                    PrexText(
                        text = "Password and PIN",
                        modifier = Modifier,
                        color = PrexTheme.color.neutral3,
                        style = PrexTheme.typeScale.textRegularM,
                    )
                },
                trailing = { AccountActionIcon(Modifier.taid("tab_account_sub_title_no1_wv_no1")) },
            )
        }

        // Paired with the next Item: with isSupportPassKey true the passkey row is requested and
        // this one is not; with false only the biometric switch is.
        Item(!security.isSupportPassKey) {
            BiometricActionItem(isBiometricOn = security.biometricOn, onBiometricSwitchChanged = { userAction.onClickBiometric(it) })
        }

        Item(security.isSupportPassKey) {
            PassKeyActionItem(
                modifier = Modifier.singleClickable { userAction.onClickPassKey(it) },
                isPassKeyEnabled = security.isPassKeyEnabled,
            )
        }

        // Visibility is left at the item's default.
        Item {
            KycActionItem(
                modifier = Modifier.singleClickable { userAction.onClickKyc(it) },
                kycStatus = security.kycStatus,
                hasKycTask = security.hasKycTask,
            )
        }
    }
}

/**
 * The switch's own Boolean is dropped by onCheckedChange, so the callback gets no new value and
 * the switch keeps showing isBiometricOn until the caller passes a changed state.
 */
@Composable
private fun AccountPageColumnScope.BiometricActionItem(
    isBiometricOn: Boolean,
    onBiometricSwitchChanged: () -> Unit,
) {
    AccountActionItem(
        title = "PIN / Biometrics",
        content = {
            PrexText(
                text = "PIN and Biometric",
                modifier = Modifier,
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM,
            )
        },
        trailing = {
            PrexSwitch(
                checked = isBiometricOn,
                onCheckedChange = { onBiometricSwitchChanged() },
                modifier = Modifier.taid("account_sub_title_no1_toggle_icon"),
            )
        },
    )
}

/**
 * isPassKeyEnabled has three cases: null shows only the arrow, true adds an "Enabled" badge in the
 * buy-accent text and border colors, and false adds a "Disabled" badge in the level-2 default
 * colors.
 */
@Composable
private fun AccountPageColumnScope.PassKeyActionItem(
    modifier: Modifier = Modifier,
    isPassKeyEnabled: Boolean?,
) {
    AccountActionItem(
        modifier = modifier,
        title = "Passkey",
        content = {
            PrexText(
                text = "Passkey login",
                modifier = Modifier,
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM,
            )
        },
        trailing = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null value skips the badge entirely rather than treating it as disabled.
                isPassKeyEnabled?.let {
                    PrexTextBadge(
                        text = if (isPassKeyEnabled) "Enabled" else "Disabled",
                        textStyle = PrexTheme.typeScale.textRegularXS,
                        textColor = if (isPassKeyEnabled) {
                            PrexTheme.fdsColor.bgAccentBuy
                        } else {
                            PrexTheme.fdsColor.contentDefaultLevel2
                        },
                        border = BorderStroke(
                            width = 1.dp,
                            color = if (isPassKeyEnabled) {
                                PrexTheme.fdsColor.borderAccentBuy
                            } else {
                                PrexTheme.fdsColor.borderDefaultLevel2
                            },
                        ),
                    )
                }

                // The 8 dp arrow is drawn in every case, after the badge when one is shown, spaced
                // 4 dp apart by the Row.
                PrexIcon(
                    modifier = Modifier
                        .size(8.dp)
                        .taid("tab_account_sub_title_no1_wv_no2"),
                    resId = R.drawable.ic_icon_ic_arrow,
                )
            }
        },
    )
}

/**
 * kycStatus is shown as given with no mapping, and a null status leaves only the arrow; hasKycTask
 * decides whether a badge lambda or null is passed to AccountActionItem.
 */
@Composable
private fun AccountPageColumnScope.KycActionItem(
    modifier: Modifier = Modifier,
    kycStatus: String?,
    hasKycTask: Boolean,
) {
    AccountActionItem(
        modifier = modifier,
        title = "Identity Verification",
        content = {
            PrexText(
                text = "Identity status",
                modifier = Modifier,
                color = PrexTheme.color.neutral3,
                style = PrexTheme.typeScale.textRegularM,
            )
        },
        // Shown only while a KYC task is pending.
        badge = if (hasKycTask) {
            {
                // The "Action required" label reuses the buy-accent color that the passkey badge
                // uses for its enabled state.
                PrexText(
                    text = "Action required",
                    modifier = Modifier,
                    color = PrexTheme.fdsColor.bgAccentBuy,
                    style = PrexTheme.typeScale.textRegularXS,
                )
            }
        } else {
            // Passing null leaves the badge to AccountActionItem's handling of a missing badge.
            null
        },
        trailing = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An empty string is not null, so it still adds a PrexText to the Row.
                kycStatus?.let {
                    PrexText(
                        text = kycStatus,
                        modifier = Modifier.taid("tab_account_sub_title_no1_wv_no2_value"),
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.color.neutral3,
                    )
                }

                // This arrow carries the same taid value as the passkey row's arrow.
                PrexIcon(
                    modifier = Modifier
                        .size(8.dp)
                        .taid("tab_account_sub_title_no1_wv_no2"),
                    resId = R.drawable.ic_icon_ic_arrow,
                )
            }
        },
    )
}
