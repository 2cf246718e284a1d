/*
 * Builds the Support section of the account page as one titled action group in which each row
 * sends its click, with the row's index, to the matching AccountPageUserAction callback. The flags
 * in AccountPageRO.Support decide which rows appear, chiefly isSpotOnlyRegulation, isInternalUser
 * and the show…Menu switches. Each row's click lambda is remembered against its index and the
 * action handler, so recomposition reuses the same lambda until one of those keys changes.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid

/**
 * Fixed English header for the group; every row title below is likewise a hard-coded literal
 * rather than a resource.
 */
private const val SupportTitle = "Support"

/**
 * Declared as an extension on AccountPageColumnScope, so it can only be called from inside that
 * scope; it takes all its flags from support and routes every click through userAction.
 */
@Composable
fun AccountPageColumnScope.AccountSupport(
    support: AccountPageRO.Support,
    userAction: AccountPageUserAction,
) {
    AccountActionGroup(
        title = { Text(text = SupportTitle) },
    ) {
        // Announcement has no visibility flag and is declared on every composition; like most
        // rows, its trailing slot holds an AccountActionIcon tagged through taid.
        Item { itemIndex ->
            AccountActionItem(
                modifier = Modifier.singleClickable(
                    remember(itemIndex, userAction) {
                        {
                            // itemIndex comes from Item, so the handler learns which row was
                            // clicked without each row hard-coding its own position.
                            userAction.onClickNotice(itemIndex)
                        }
                    },
                ),
                title = "Announcement",
                icon = { Icon(Icons.Filled.Notifications, contentDescription = null) },
            ) {
                AccountActionIcon(
                    modifier = Modifier.taid("tab_account_sub_title_no2_wv_no1"),
                )
            }
        }
        // Unlike the other conditional rows, Language is wrapped in an if rather than given a
        // visible flag, so for users who are not internal the Item call is never made at all.
        if (support.isInternalUser) {
            Item { itemIndex ->
                AccountActionItem(
                    modifier = Modifier.singleClickable(
                        remember(itemIndex, userAction) {
                            {
                                userAction.onClickLanguage(itemIndex)
                            }
                        },
                    ),
                    title = "Language",
                    icon = { Icon(Icons.Filled.Settings, contentDescription = null) },
                ) {
                    // This row's trailing content is a plain arrow icon instead of
                    // AccountActionIcon, and it carries no taid tag.
                    Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
                }
            }
        }
        // Both conditions must hold: with showReferralMenu true but isSpotOnlyRegulation also
        // true, visible is false, so the regulation flag overrides the referral switch.
        Item(visible = support.showReferralMenu && !support.isSpotOnlyRegulation) { itemIndex ->
            AccountActionItem(
                modifier = Modifier.singleClickable(
                    remember(itemIndex, userAction) {
                        {
                            userAction.onClickInviteFriends(itemIndex)
                        }
                    },
                ),
                title = "Invite Friends",
                icon = { Icon(Icons.Filled.Share, contentDescription = null) },
            )
        }
        // Trading Competition depends only on its own menu flag; like Invite Friends, it passes no
        // trailing content lambda.
        Item(visible = support.showTradingCompetitionMenu) { itemIndex ->
            AccountActionItem(
                modifier = Modifier.singleClickable(
                    remember(itemIndex, userAction) {
                        {
                            userAction.onClickTradingCompetition(itemIndex)
                        }
                    },
                ),
                title = "Trading Competition",
                icon = { Icon(Icons.Filled.Star, contentDescription = null) },
            )
        }
        // History is the one row whose taid tag is chained onto the clickable modifier itself
        // rather than placed on a trailing icon.
        Item(visible = support.showHistoryMenu) { itemIndex ->
            AccountActionItem(
                modifier = Modifier.singleClickable(
                    remember(itemIndex, userAction) {
                        {
                            userAction.onClickHistory(itemIndex)
                        }
                    },
                ).taid("tab_account_sub_title_no2_wv_no8"),
                title = "History",
                icon = { Icon(Icons.Filled.DateRange, contentDescription = null) },
            )
        }
        // Promotions and Contracts share the same rule: both are hidden whenever
        // isSpotOnlyRegulation is true, with no separate menu switch.
        Item(visible = !support.isSpotOnlyRegulation) { itemIndex ->
            AccountActionItem(
                modifier = Modifier.singleClickable(
                    remember(itemIndex, userAction) {
                        {
                            userAction.onClickPromotions(itemIndex)
                        }
                    },
                ),
                title = "Promotions",
                icon = { Icon(Icons.Filled.Favorite, contentDescription = null) },
            ) {
                AccountActionIcon(
                    modifier = Modifier.taid("tab_account_sub_title_no2_wv_no2"),
                )
            }
        }
        // Guide, FAQ and Contact Us take no visibility argument, so they are declared regardless
        // of any support flag.
        Item { itemIndex ->
            AccountActionItem(
                modifier = Modifier.singleClickable(
                    remember(itemIndex, userAction) {
                        {
                            userAction.onClickGuide(itemIndex)
                        }
                    },
                ),
                title = "Guide",
                icon = { Icon(Icons.Filled.Info, contentDescription = null) },
            ) {
                AccountActionIcon(
                    modifier = Modifier.taid("tab_account_sub_title_no2_wv_no3"),
                )
            }
        }
        // Same condition as Promotions; changing what spot-only regulation hides means editing
        // both rows.
        Item(visible = !support.isSpotOnlyRegulation) { itemIndex ->
            AccountActionItem(
                modifier = Modifier.singleClickable(
                    remember(itemIndex, userAction) {
                        {
                            userAction.onClickContracts(itemIndex)
                        }
                    },
                ),
                title = "Contracts",
                icon = { Icon(Icons.Filled.List, contentDescription = null) },
            ) {
                AccountActionIcon(
                    modifier = Modifier.taid("tab_account_sub_title_no2_wv_no4"),
                )
            }
        }
        Item { itemIndex ->
            AccountActionItem(
                modifier = Modifier.singleClickable(
                    remember(itemIndex, userAction) {
                        {
                            userAction.onClickFAQ(itemIndex)
                        }
                    },
                ),
                title = "FAQ",
                icon = { Icon(Icons.Filled.Search, contentDescription = null) },
            ) {
                AccountActionIcon(
                    modifier = Modifier.taid("tab_account_sub_title_no2_wv_no5"),
                )
            }
        }
        Item { itemIndex ->
            AccountActionItem(
                modifier = Modifier.singleClickable(
                    remember(itemIndex, userAction) {
                        {
                            userAction.onClickContactUs(itemIndex)
                        }
                    },
                ),
                title = "Contact Us",
                icon = { Icon(Icons.Filled.Email, contentDescription = null) },
            ) {
                AccountActionIcon(
                    modifier = Modifier.taid("tab_account_sub_title_no2_wv_no6"),
                )
            }
        }
        // Close Account is the last row and is shown only when showCloseAccountMenu is true.
        Item(visible = support.showCloseAccountMenu) { itemIndex ->
            AccountActionItem(
                modifier = Modifier.singleClickable(
                    remember(itemIndex, userAction) {
                        {
                            userAction.onClickCloseAccount(itemIndex)
                        }
                    },
                ),
                title = "Close Account",
                icon = { Icon(Icons.Filled.ExitToApp, contentDescription = null) },
            ) {
                AccountActionIcon(
                    modifier = Modifier.taid("tab_account_sub_title_no2_wv_no7"),
                )
            }
        }
    }
}
