/*
 * Click action for one address entry, carrying its currency, network, id and analytics parameters;
 * the reducer leaves state unchanged for it.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.analytics.AnalyticsEventParam

data class ClickAddressItemAction(
    val currencyName: String,
    val networkName: String,
    val addressId: Long,
    val analyticsParams: Map<AnalyticsEventParam, Any>,
): AddressBookListAction()
