/*
 * Lists index kinds; INDEX_TYPE_INVALID comes first, at ordinal zero.
 */
package com.fenrolix.android.entities

enum class IndexTypeDto {
    INDEX_TYPE_INVALID,
    INDEX_TYPE_OUTSOURCED,
    INDEX_TYPE_IN_HOUSE
}
