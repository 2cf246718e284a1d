/*
 * Declares two mark-method constants; their order fixes ordinals, INVALID being 0.
 */
package com.fenrolix.android.entities

enum class MarkMethodDto {
    MARK_METHOD_INVALID,
    MARK_METHOD_FAIR_BASIS,
}
