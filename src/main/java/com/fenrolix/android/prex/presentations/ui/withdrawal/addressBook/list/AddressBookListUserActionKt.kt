/*
 * Builds the address book handlers from the view model, delegating store access to it and taking
 * the view object from its data provider's flow.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list

import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookListVO
import com.fenrolix.core.base.StoreProvider
import com.fenrolix.core.base.ViewModelDataProvider
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.helpers.AnalyticsHelper

inline fun AddressBookListViewModel.AddressBookListUserAction(analyticsHelper: AnalyticsHelper): AddressBookListUserAction {
    val viewModel = this
    return object : AddressBookListUserAction, StoreProvider<AppState> by viewModel {
        override val dataProvider: ViewModelDataProvider<AddressBookListVO, out ViewModelDataProvider.SocketFlowHolder> =
            viewModel.addressBookListDataProvider

        /**
         * A getter, not a stored value, so each handler call reads the flow's current value
         * instead of a snapshot.
         */
        override val vo: AddressBookListVO
            get() = dataProvider.voFlow.value

        override val analyticsHelper: AnalyticsHelper = analyticsHelper
    }
}
