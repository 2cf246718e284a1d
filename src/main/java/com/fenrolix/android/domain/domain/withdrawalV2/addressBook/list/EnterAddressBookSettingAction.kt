/*
 * Singleton list action with no data, so every dispatch shares one instance.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

object EnterAddressBookSettingAction : AddressBookListAction()
