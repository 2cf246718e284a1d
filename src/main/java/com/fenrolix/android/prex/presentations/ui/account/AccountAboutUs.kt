/*
 * Builds the terms-and-policies section of the account page as one action group with four rows:
 * three link rows and a version row. Each link row passes the value its Item scope supplies to the
 * matching AccountPageUserAction callback. The version row shows the installed version and an
 * update button when a newer version exists. It also runs a hidden action once its icon has been
 * tapped enough times. All clicks leave through userAction, and the only local state is the tap
 * counter.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.NewBadge
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Needs an AccountPageColumnScope receiver to reach AccountActionGroup and AccountActionItem, and
 * reads only appVersion and hasNewAppVersion from aboutUs.
 */
@Composable
fun AccountPageColumnScope.AccountAboutUs(
    aboutUs: AccountPageRO.AboutUs,
    userAction: AccountPageUserAction,
) {
    AccountActionGroup(
        title = { Text("TERMS AND POLICIES") },
    ) {
        Item {
            // Keying remember on userAction and the Item value keeps the same lambda across
            // recompositions, so singleClickable sees a stable handler; a new one is made only
            // when either key changes.
            val onClick = remember(userAction, it) { { userAction.onClickTermsOfUse(it) } }
            AccountActionItem(
                modifier = Modifier.singleClickable(onClick),
                title = "Terms Of Use",
                icon = {},
                trailing = {
                    AccountActionIcon(modifier = Modifier.taid("tab_account_sub_title_no3_wv_no1"))
                },
            )
        }

        // Same pattern as the row above; only the callback and the test tag differ.
        Item {
            val onClick = remember(userAction, it) { { userAction.onClickPrivacyPolicy(it) } }
            AccountActionItem(
                modifier = Modifier.singleClickable(onClick),
                title = "Privacy Notice",
                icon = {},
                trailing = {
                    AccountActionIcon(modifier = Modifier.taid("tab_account_sub_title_no3_wv_no2"))
                },
            )
        }

        // Same pattern again, routed to onClickOpenSource.
        Item {
            val onClick = remember(userAction, it) { { userAction.onClickOpenSource(it) } }
            AccountActionItem(
                modifier = Modifier.singleClickable(onClick),
                title = "Open Source Licenses",
                icon = {},
                trailing = {
                    AccountActionIcon(modifier = Modifier.taid("tab_account_sub_title_no3_wv_no3"))
                },
            )
        }

        Item {
            // Tapping the version icon seven times triggers the version action.
            var confirmAppInfoTipPopupCounter by remember { mutableStateOf(0) }
            // The counter lives in this Item's composition, so it starts again from zero if the
            // row leaves the composition.
            VersionActionItem(
                currentVersion = aboutUs.appVersion,
                hasNewAppVersion = aboutUs.hasNewAppVersion,
                onClickIcon = {
                    confirmAppInfoTipPopupCounter++
                    if (confirmAppInfoTipPopupCounter >= 7) {
                        // Resetting means every trigger needs a fresh run of taps: taps 1 to 6 do
                        // nothing, tap 7 fires and resets, and tap 14 fires again.
                        confirmAppInfoTipPopupCounter = 0
                        // Here it is the Item scope's value captured from the enclosing lambda,
                        // since onClickIcon itself takes no parameter.
                        userAction.onClickVersion(it)
                    }
                },
                onClickAction = remember(userAction) { { userAction.onClickAppUpdate() } },
            )
        }
    }
}

/**
 * Lays out one row titled Version: a 20dp tappable icon on the left, and on the right an optional
 * badge and update button followed by the version text.
 */
@Composable
private fun AccountPageColumnScope.VersionActionItem(
    modifier: Modifier = Modifier,
    currentVersion: String,
    hasNewAppVersion: Boolean,
    onClickIcon: () -> Unit,
    onClickAction: () -> Unit,
) {
    AccountActionItem(
        modifier = modifier,
        title = "Version",
        icon = {
            val onClick = remember(onClickIcon) { { onClickIcon() } }
            PrexIcon(
                modifier = Modifier.size(20.dp).clickable(onClick = onClick).taid("account_version_image"),
                resId = R.drawable.ic_version,
                tint = PrexTheme.color.white,
            )
        },
        trailing = {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When no update is available, the badge, both spacers and the button are all left
                // out, so only the text remains.
                if (hasNewAppVersion) {
                    NewBadge()
                    Spacer(modifier = Modifier.width(4.dp))

                    // Calls onClickAction directly, which is the remembered onClickAppUpdate
                    // lambda. Height is fixed at 20dp and width grows from a 48dp minimum.
                    Button(
                        onClick = onClickAction,
                        modifier = Modifier.widthIn(min = 48.dp).height(20.dp),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = PrexTheme.color.white),
                        contentPadding = PaddingValues(horizontal = 8.dp),
                    ) {
                        Text("Update")
                    }

                    Spacer(modifier = Modifier.width(4.dp))
                }

                // Recomputed only when either input changes. For example, version 1.2.3 shows as
                // "1.2.3" beside the Update button, or as "Latest version 1.2.3" when no newer
                // version exists.
                val public_account_page_about_version_format = remember(currentVersion, hasNewAppVersion) {
                    if (hasNewAppVersion) {
                        currentVersion
                    } else {
                        "Latest version $currentVersion"
                    }
                }

                // maxLines of Int.MAX_VALUE lets long version strings wrap instead of being cut
                // off.
                PrexText(
                    text = public_account_page_about_version_format,
                    modifier = Modifier.taid("account_version_value"),
                    color = PrexTheme.color.neutral3,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textRegularS,
                )
            }
        },
    )
}
