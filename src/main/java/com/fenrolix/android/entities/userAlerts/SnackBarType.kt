/*
 * Names the snack bar variants, from an EMPTY placeholder to flip combo outcomes.
 */
package com.fenrolix.android.entities.userAlerts

enum class SnackBarType {
    EMPTY,
    BASIC,
    FLIP_COMBO_SUCCESS,
    FLIP_COMBO_FAIL
}
