/*
 * Declares the sealed root that every add-position action extends, itself a redux Action.
 */
package com.fenrolix.order.domain.addposition

import com.fenrolix.android.kotlinRedux.Action

sealed class AddPositionAction: Action()
