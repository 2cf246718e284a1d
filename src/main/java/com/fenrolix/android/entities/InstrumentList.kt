/*
 * Wraps a list of InstrumentDto entries as the Get output.
 */
package com.fenrolix.android.entities

class InstrumentList {

    class Get {
        data class OutputDto(
            val instruments: List<InstrumentDto>
        )
    }
}
