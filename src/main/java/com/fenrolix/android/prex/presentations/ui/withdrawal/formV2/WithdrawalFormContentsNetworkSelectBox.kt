/*
 * Draws the withdrawal form's network dropdown from the render object and links it to a network
 * picker sheet. A click first reports that the picker is opening, then opens it with
 * ro.selectNetworksRO. Picking a network sets the shared isChanged flag, closes the sheet and
 * hands that network to the user action. While ro.showPlaceHolder is true, both the box and its
 * label show as placeholders.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.formV2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit.ItemSelectBox
import com.fenrolix.android.prex.presentations.ui.withdrawal.formV2.bottomsheet.openSelectNetworkBottomSheet
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

internal class WithdrawalFormContentsNetworkSelectBox(
    private val ro: WithdrawalFormRO,
    private val userAction: WithdrawalFormUserAction,
    private val sheetController: SheetController,
    private val isChanged: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Re-created on each composition and passed to singleClickable on the box below.
        val onClickSelectNetwork: () -> Unit = {
            userAction.onClickOpenSelectNetwork()
            sheetController.openSelectNetworkBottomSheet(ro.selectNetworksRO) { network ->
                isChanged.value = true
                // The close is requested before onSelectNetwork is called.
                sheetController.closeSheet()
                userAction.onSelectNetwork(network)
            }
        }
        // The test tag lets UI tests find the dropdown.
        ItemSelectBox(
            Modifier.prexPlaceholder(ro.showPlaceHolder)
                .taid("select_asset_network_drop_down_menu")
                .singleClickable(onClickSelectNetwork)
        ) {
            // The label gets its own placeholder modifier, so it also renders as a placeholder
            // while loading.
            PrexText(
                ro.selectedNetworkName,
                Modifier.prexPlaceholder(ro.showPlaceHolder),
                PrexTheme.fdsColor.contentDefaultLevel4,
                style = PrexTheme.typeScale.textStrongL
            )
        }
    }
}
