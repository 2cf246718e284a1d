/*
 * Lists deposit and withdrawal transfer types after an INVALID constant at ordinal zero.
 */
package com.fenrolix.android.entities

enum class TransferType {
    USER_TRANSFER_TYPE_INVALID,

    USER_TRANSFER_TYPE_DEPOSIT,

    USER_TRANSFER_TYPE_WITHDRAWAL
}
