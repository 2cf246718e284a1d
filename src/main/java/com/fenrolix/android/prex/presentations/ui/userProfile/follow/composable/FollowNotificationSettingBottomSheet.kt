/*
 * Shows a bottom sheet for follow notification settings, with a close icon, a title, a body, one
 * toggle row and a full-width primary button. The sheet keeps no state of its own: the caller
 * passes the current value in `isOn` and receives changes through `onToggle`. The close icon
 * dismisses the sheet through the sheet controller. The call-to-action button only runs
 * `onClickCTA` and does not close the sheet itself.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.follow.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.userProfile.setting.PrivacySettingItem
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * Title and body are given `Int.MAX_VALUE` lines, so long text wraps in full instead of being cut
 * off. The toggle row's arguments are positional, so they must stay in the same order as
 * `PrivacySettingItem`'s parameters. The `false` flag and the "Trading" string are passed the same
 * way on every call.
 */
@Composable
fun FollowNotificationSettingBottomSheet(
    title: String,
    body: String,
    notificationGuide: String,
    isOn: Boolean,
    onToggle: (isOn: Boolean) -> Unit,
    ctaLabel: String,
    onClickCTA: () -> Unit
) {
    // The controller is read here in composable scope, because a composition local can't be read
    // inside the click lambda. `remember(sheetController)` keeps one handler instance across
    // recompositions until the controller changes.
    val sheetController = LocalSheetController.current
    // On the icon, the click modifier comes after `size(20.dp)`, so only the 20dp icon responds to
    // taps. The 6dp padding around it lies outside the tappable area. Including the 10dp end
    // margin, the icon takes 42dp of width (10 + 6 + 20 + 6).
    CommonBottomSheetView(
        modifier = Modifier.fillMaxWidth().padding(top = 6.dp, bottom = 16.dp),
        content = {
            PrexIcon(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .align(Alignment.End)
                    .padding(6.dp)
                    .size(20.dp)
                    .singleClickable(remember(sheetController) { { sheetController.closeSheet() } }),
                resId = R.drawable.fds_ic_x_filled,
                tint = PrexTheme.fdsColor.contentDefaultLevel4
            )
            Spacer(modifier = Modifier.height(16.dp))
            PrexText(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                style = PrexTheme.typeScale.titleStrongS.copy(fontWeight = FontWeight.SemiBold),
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE
            )
            Spacer(modifier = Modifier.height(8.dp))
            PrexText(
                text = body,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                maxLines = Int.MAX_VALUE
            )
            Spacer(modifier = Modifier.height(16.dp))
            PrivacySettingItem(
                Modifier.padding(horizontal = 16.dp).background(
                    color = PrexTheme.fdsColor.bgDefaultLevel2,
                    shape = RoundedCornerShape(8.dp)
                ),
                false,
                "Trading",
                notificationGuide,
                isOn,
                onToggle
            )
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = onClickCTA,
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                hierarchy = ButtonHierarchy.Primary,
                size = ButtonSize.Large(hasIcon = false),
                content = {
                    TextOnlyContent(
                        text = ctaLabel
                    )
                }
            )
        }
    )
}
