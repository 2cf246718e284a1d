/*
 * Holds a Post preview result: three margin snapshots, the resulting position, and maxQty as a
 * string.
 */
package com.fenrolix.android.entities

class OrderPreview {
    class Post {
        data class OutputDto(
            val margin: MarginDto,
            val marginAsIs: MarginDto,
            val marginToBe: MarginDto,
            val position: PositionDto,
            val maxQty: String
        )
    }
}
