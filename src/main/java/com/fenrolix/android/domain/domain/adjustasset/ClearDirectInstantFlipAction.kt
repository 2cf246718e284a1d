/*
 * Instant-flip action with no payload, declared as a singleton data object.
 */
package com.fenrolix.android.domain.domain.adjustasset

data object ClearDirectInstantFlipAction: InstantFlipAction()
