/*
 * Three navigation results: going back, to an asset, or order form.
 */
package com.fenrolix.android.entities

enum class ResultMove {
    GO_BACK,
    GO_ASSET,
    GO_ORDER_FORM,
}
