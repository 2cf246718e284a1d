/*
 * Separates a full close from a partial close; ready stores it on CloseVO.
 */
package com.fenrolix.android.entities.close

enum class CloseType {
    Close,
    PartialClose,
}
