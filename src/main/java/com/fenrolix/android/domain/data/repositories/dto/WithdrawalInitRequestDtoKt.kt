/*
 * Maps a WithdrawalVO onto the request body for starting a withdrawal. It copies the fields,
 * renders fee and amount with toString, and derives at most one address parameter.
 */
package com.fenrolix.android.domain.data.repositories.dto

import com.fenrolix.android.domain.domain.withdrawal.WithdrawalVO
import com.fenrolix.android.entities.common.utils.isNotNullOrEmpty

fun WithdrawalVO.toWithdrawalInitRequestDto(): WithdrawalInitRequestDto {
    return WithdrawalInitRequestDto(
        address = address,
        addressParams = makeInputAddressParamsDto(this),
        blockchainAsset = blockchainAsset,
        blockchainName = blockchainName,
        currency = currencyName,
        fee = fee.toString(),
        netAmount = amount.toString(),
    )
}

// A tag takes precedence over a memo; only one of them is sent.
private fun makeInputAddressParamsDto(
    withdrawalVO: WithdrawalVO,
): WithdrawalInitRequestDto.InputAddressParamsDto? {
    return when {
        withdrawalVO.tag.isNotNullOrEmpty() -> WithdrawalInitRequestDto.InputAddressParamsDto(
            destinationTag = withdrawalVO.tag,
            memo = null,
        )
        // An empty tag counts as absent, so a tag of "" with a memo of "abc" reaches this branch
        // and sends only the memo; when both are null or empty, the result is null rather than an
        // object holding two nulls.
        withdrawalVO.memo.isNotNullOrEmpty() -> WithdrawalInitRequestDto.InputAddressParamsDto(
            destinationTag = null,
            memo = withdrawalVO.memo,
        )
        else -> null
    }
}
