/*
 * Declares a sealed Action subtype with no members or subclasses of its own.
 */
package com.fenrolix.android.domain.domain.addStake

import com.fenrolix.android.kotlinRedux.Action

/**
 * Because it is sealed, every subclass must be declared in this package and module.
 */
sealed class AddStakeAction: Action() {
}
