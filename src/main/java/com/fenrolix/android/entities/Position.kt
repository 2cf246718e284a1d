/*
 * Position and Get have no members and serve only to name the nested OutputDto.
 */
package com.fenrolix.android.entities

class Position {

    class Get {
        /**
         * The field is named position but holds the whole list of PositionDto entries.
         */
        data class OutputDto(
            val position: List<PositionDto>
        )
    }
}
