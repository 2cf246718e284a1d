/*
 * Places where a pending-order collection can be shown.
 */
package com.fenrolix.android.entities.pendingOrderItem

enum class PendingOrderCollectionLocation {
	Assets,
	OrderForm,
}
