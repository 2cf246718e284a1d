/*
 * Wraps a list of MarginDto records in one output holder nested under Get.
 */
package com.fenrolix.android.entities

class Margin {
    class Get {
        data class OutputDto(
            val margin: List<MarginDto>
        )
    }
}
