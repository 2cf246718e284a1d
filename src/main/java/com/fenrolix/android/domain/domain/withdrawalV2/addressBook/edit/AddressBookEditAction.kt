/*
 * Sealed root of these edit actions; subclasses must share this package and module.
 */
package com.fenrolix.android.domain.domain.withdrawalV2.addressBook.edit

import com.fenrolix.android.kotlinRedux.Action

sealed class AddressBookEditAction : Action()
