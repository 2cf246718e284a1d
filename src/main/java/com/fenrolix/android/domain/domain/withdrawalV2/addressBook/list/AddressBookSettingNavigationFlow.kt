/*
 * Emits one navigation action to the address book setting page and then returns; its signature
 * matches the body of a flow builder.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.core.navigation.Page
import kotlinx.coroutines.flow.FlowCollector

internal class AddressBookSettingNavigationFlow : suspend (FlowCollector<PageNavigateAction>) -> Unit {
override suspend fun invoke(
    collector: FlowCollector<PageNavigateAction>
){
    collector.emit(
        PageNavigateAction(
            page = Page.AddressBookSettingPage,
        )
    )
}
}
