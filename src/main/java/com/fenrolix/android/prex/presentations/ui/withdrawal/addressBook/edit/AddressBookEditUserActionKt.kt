/*
 * Builds the AddressBookEditUserAction for a view model. StoreProvider is delegated to the view
 * model itself, and the view model's addressBookEditDataProvider and the given helpers are wired
 * into the interface.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import com.fenrolix.android.entities.withdrawal.addressBook.edit.AddressBookEditVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper
import com.fenrolix.core.helpers.QRCodeHelper

internal fun AddressBookEditViewModel.AddressBookEditUserAction(
    qrCodeHelper: QRCodeHelper,
    analyticsHelper: AnalyticsHelper,
): AddressBookEditUserAction = object: AddressBookEditUserAction, StoreProvider<AppState> by this@AddressBookEditUserAction {
    // vo is read from voFlow's current value on every access, so onClickConfirm sees the latest
    // edits. The cast throws if that value is not an AddressBookEditVO.
    override val vo: AddressBookEditVO
        get() = dataProvider.voFlow.value as AddressBookEditVO
    override val dataProvider = this@AddressBookEditUserAction.addressBookEditDataProvider
    override val qrCodeHelper: QRCodeHelper = qrCodeHelper
    override val analyticsHelper: AnalyticsHelper = analyticsHelper
}
