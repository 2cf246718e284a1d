/*
 * Emits one navigation action to the address edit page, passing the clicked action's currency name
 * and address id as page parameters.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.core.navigation.Page
import com.fenrolix.core.navigation.type.NavigationParamKey
import kotlinx.coroutines.flow.FlowCollector

internal class EditAddressNavigationFlow(
private val action: ClickEditAddressAction
) : suspend (
FlowCollector<PageNavigateAction>
) -> Unit {
override suspend fun invoke(
    collector: FlowCollector<PageNavigateAction>
) {
    collector.emit(
        PageNavigateAction(
            page = Page.AddressBookEditPage,
            param = mapOf(
                NavigationParamKey.Currency.key to action.currencyName,
                NavigationParamKey.AddressId.key to action.addressId
            ),
        )
    )
}
}
