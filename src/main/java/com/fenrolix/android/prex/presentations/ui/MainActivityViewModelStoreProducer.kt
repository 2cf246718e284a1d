/*
 * Supplies the ViewModelStore by returning the activity's own store, so view models created
 * through it are kept in that activity's store.
 */
package com.fenrolix.android.prex.presentations.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class MainActivityViewModelStoreProducer public constructor(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
