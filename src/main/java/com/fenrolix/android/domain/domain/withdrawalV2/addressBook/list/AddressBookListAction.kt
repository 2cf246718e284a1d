/*
 * Sealed base type for address-book list actions, built on the redux Action class.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.list

import com.fenrolix.android.kotlinRedux.Action

sealed class AddressBookListAction : Action()
