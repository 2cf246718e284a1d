/*
 * Supplies the view model factory by returning the activity's default ViewModelProvider factory,
 * which is read again on each call.
 */
package com.fenrolix.android.prex.presentations.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class MainActivityDefaultViewModelFactoryProducer public constructor(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
