package com.fenrolix.android.prex.presentations.ui

/**
 * Adapts a (Double, Float) callback to MainActivity.handleValues, passing the held activity along
 * with both values.
 */
public class MainActivityExternalSyntheticLambda11 public constructor(
    private val activity: MainActivity,
) : Function2<Double, Float, Unit> {
    public override fun invoke(first: Double, second: Float) {
        MainActivity.handleValues(activity, first, second)
    }
}
