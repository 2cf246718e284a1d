/*
 * Experiment variants as data objects, each with a string value; Off is the default that
 * ExperimentKey adds to every key's available set.
 */
package com.fenrolix.analytics

sealed class ExperimentVariant(
    override val value: String
) : com.fenrolix.core.experiment.ExperimentVariant {
    data object Off : ExperimentVariant(value = "")

    data object AsIs : ExperimentVariant(value = "as_is")

    data object AsIs2 : ExperimentVariant(value = "as_is2")

    data object ToBe : ExperimentVariant(value = "to_be")
}
