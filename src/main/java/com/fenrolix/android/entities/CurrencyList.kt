/*
 * Wraps a currency list in a response holder reached as CurrencyList.Get.OutputDto.
 */
package com.fenrolix.android.entities

class CurrencyList {

    class Get {
        data class OutputDto(
            val currencies: List<CurrencyDto>,
        )
    }
}
