/*
 * Mutable holder for an optional title and description.
 */
package com.fenrolix.android.entities

/**
 * Both fields default to null, so BottomSheetDto() is valid.
 */
data class BottomSheetDto(
    var title: String? = null,
    var description: String? = null,
)
