/*
 * Supplies the CreationExtras used when creating a view model for the activity: the given
 * producer's extras are used first, and the activity's defaults are used when there is no producer
 * or it returns null.
 */
package com.fenrolix.android.prex.presentations.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class MainActivityDefaultCreationExtrasProducer public constructor(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        val extras: CreationExtras? = extrasProducer?.invoke()
        return if (extras != null) {
            extras
        } else {
            activity.defaultViewModelCreationExtras
        }
    }
}
