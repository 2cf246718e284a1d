/*
 * Shows a bottom sheet where the user turns rank visibility on or off, keeping the choice in state
 * local to this composable and reporting it through onClickCTA only when OK is pressed. The switch
 * edits that local state alone, so the caller receives nothing until the button is tapped.
 */
package com.fenrolix.android.prex.presentations.ui.weeklyLeaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.presentations.ui.userProfile.setting.PrivacySettingItem
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize

@Composable
fun MyRankSettingSheet(
    initialVisible: Boolean,
    onClickCTA: (Boolean) -> Unit,
) {
    // Seeded from initialVisible on first composition only; because remember has no key, a later
    // change to initialVisible does not reset it while the sheet stays composed.
    val visible = remember { mutableStateOf(initialVisible) }
    CommonBottomSheetView(
        Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 16.dp)
    ) {
        PrexText(
            text = "Settings",
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            style = PrexTheme.typeScale.titleStrongS
        )
        Spacer(Modifier.height(16.dp))
        // The switch shows visible.value and writes each toggle straight back to it, so the switch
        // and the state recompose in step.
        PrivacySettingItem(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(PrexTheme.fdsColor.bgDefaultLevel2, shape = RoundedCornerShape(8.dp)),
            showPlaceHolder = false,
            title = "View my rank",
            description = "Your ranking is shown on the leaderboard by default. If disabled, it won't appear in the rankings.",
            isPublic = visible.value,
            onCheckedChange = { visible.value = it }
        )
        Spacer(Modifier.height(16.dp))
        // Sends the value current at tap time: starting from true, toggling off and then pressing
        // OK sends false.
        Button(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            onClick = { onClickCTA(visible.value) },
            hierarchy = ButtonHierarchy.Primary,
            size = ButtonSize.Large(false),
            content = { Text("OK") },
        )
    }
}
