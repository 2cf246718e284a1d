/*
 * Maps the nullable address book DTOs to view objects, filling in defaults so that callers need
 * not handle absent lists, flags, ids or names.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookItemVO
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookListResponseVO
import com.fenrolix.android.entities.withdrawal.addressBook.list.AddressBookOriginsVO
import com.fenrolix.android.entities.withdrawal.setting.WithdrawalSettingVO
import com.fenrolix.android.kotlinUtils.datetime.toInstantFromNano
import kotlinx.datetime.Instant

/**
 * A null address list becomes empty and a null flag becomes false, so an absent response reads as
 * an empty, non-full book.
 */
internal fun AddressBookListDTO.toVO() = AddressBookListResponseVO(
    isBookFull = isBookFull ?: false,
    addresses = addresses?.map { it.toVO() } ?: emptyList()
)

/**
 * A missing id becomes 0 and missing strings become "". The optional text fields go the other way,
 * turning "" into null, so both arrive as null. A null timestamp becomes Instant.DISTANT_PAST,
 * which sorts before any real time.
 */
internal fun AddressBookItemDTO.toVO() = AddressBookItemVO(
    id = id ?: 0L,
    currencyName = currency ?: "",
    blockchainName = blockchainName ?: "",
    address = address ?: "",
    memo = memo?.takeIf { it.isNotEmpty() },
    destinationTag = destinationTag?.takeIf { it.isNotEmpty() },
    origin = origin?.takeIf { it.isNotEmpty() },
    description = description?.takeIf { it.isNotEmpty() },
    lastUpdatedAt = lastUpdatedAt?.toInstantFromNano() ?: Instant.DISTANT_PAST
)

internal fun AddressBookOriginsDTO.toVO() = AddressBookOriginsVO(
    origins = origins ?: emptyList()
)
/**
 * Whitelisting counts as disabled when the flag is absent.
 */
internal fun AddressBookSettingDTO.toVO() = WithdrawalSettingVO(
    whitelistEnabled = whitelistEnabled ?: false
)
