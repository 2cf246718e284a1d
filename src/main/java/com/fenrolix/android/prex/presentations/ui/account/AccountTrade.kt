/*
 * Renders the "Trade" section of the account page as an action group inside the page's column
 * scope. The PiP and position-mode rows appear only when their flags on the Trade model are true,
 * while the confirmation and leverage rows always appear. Each row wraps its click in
 * singleClickable and passes the click argument on to the matching handler on userAction.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid

/**
 * Heading text for the group's title slot, given as a fixed literal rather than a string resource.
 */
private const val TradeTitle = "Trade"

/**
 * The group is built by calling AccountActionGroup on scope, so callers must supply the page's
 * column scope, and this returns whatever that call returns.
 */
@Composable
fun AccountTrade(
    scope: AccountPageColumnScope,
    ro: AccountPageRO.Trade,
    userAction: AccountPageUserAction
) = scope.AccountActionGroup(
    title = { Text(TradeTitle) },
    groupContent = {
        if (ro.showPipModeMenu) {
            // Rendered only when ro.showPipModeMenu is true, and unlike the other rows it has no
            // trailing icon and no taid tag.
            Item {
                AccountActionItem(
                    modifier = Modifier.singleClickable(onClick = {
                        userAction.onClickPipMode(it)
                    }),
                    title = "PiP mode",
                    icon = { AccountTradePipModeIcon() }
                )
            }
        }

        if (ro.showAccountPositionModeMenu) {
            // Present only when showAccountPositionModeMenu is true, and its row and trailing icon
            // carry the same taid string as the next row.
            Item() {
                AccountActionItem(
                    modifier = Modifier
                        .singleClickable(onClick = {
                            userAction.onClickPositionModes(it)
                        })
                        .taid("tab_account_sub_title_no0_wv_no1"),
                    title = "Position modes",
                    icon = { AccountTradePositionModesIcon() },
                    trailing = { AccountActionIcon(Modifier.taid("tab_account_sub_title_no0_wv_no1")) }
                )
            }
        }

        Item() {
            // Always shown whatever ro holds, with a 20dp drawable tinted with the theme's level-5
            // content color.
            AccountActionItem(
                modifier = Modifier
                    .singleClickable(onClick = {
                        userAction.onClickTradeConfirmSettings(it)
                    })
                    .taid("tab_account_sub_title_no0_wv_no1"),
                title = "Enable/disable confirmation",
                icon = {
                    PrexIcon(
                        modifier = Modifier.size(20.dp),
                        R.drawable.ic_confirm_settings,
                        tint = PrexTheme.fdsColor.contentDefaultLevel5,
                    )
                },
                trailing = { AccountActionIcon(Modifier.taid("tab_account_sub_title_no0_wv_no1")) }
            )
        }

        Item() {
            // Always shown, with an icon drawable from the core presentation module's resources
            // and a trailing icon given a bare Modifier with no taid.
            AccountActionItem(
                modifier = Modifier
                    .singleClickable(onClick = {
                        userAction.onClickEffectiveLeverageSettings(it)
                    })
                    .taid("tab_account_sub_title_no0_wv_no1"),
                title = "Set displayed leverage",
                icon = {
                    PrexIcon(
                        modifier = Modifier.size(20.dp),
                        com.android.fenrolix.core.presentation.R.drawable.ic_adjust_24,
                        tint = PrexTheme.fdsColor.contentDefaultLevel5,
                    )
                },
                trailing = { AccountActionIcon(Modifier) }
            )
        }
    }
)
