package com.fenrolix.android.entities.currency

/**
 * Only the first addressParams entry counts; an empty list or unknown key gives NONE.
 */
fun BlockchainInfoVO.getAddressParam() = this.addressParams.map {
    when (it) {
        "destinationTag" -> AddressParam.TAG
        "memo" -> AddressParam.MEMO
        else -> AddressParam.NONE
    }
}.firstOrNull() ?: AddressParam.NONE
