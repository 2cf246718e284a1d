/*
 * Delete-click action for an address id, with analytics parameters null by default; the reducer
 * leaves state unchanged.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.analytics.AnalyticsEventParam

data class ClickDeleteAddressAction(
    val addressId: Long,
    val analyticsParams: Map<AnalyticsEventParam, Any>? = null
): AddressBookListAction()
