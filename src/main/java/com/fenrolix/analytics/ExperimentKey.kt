/*
 * Builds experiment keys on the core ExperimentKey interface, each subclass a data object with a
 * flag name and the variants it may take. The available variants are the given set plus the
 * default, so Off is included unless a key overrides defaultValue.
 */
package com.fenrolix.analytics

sealed class ExperimentKey(
    override val name: String,
    override val defaultValue: ExperimentVariant = ExperimentVariant.Off,
    initialVariants: Set<ExperimentVariant>
) : com.fenrolix.core.experiment.ExperimentKey {

    data object OEQ251 :
        ExperimentKey("oe-q2-51", initialVariants = setOf(ExperimentVariant.AsIs, ExperimentVariant.ToBe))

    data object OEQ256 :
        ExperimentKey(
            "oe-q2-56",
            initialVariants = setOf(ExperimentVariant.AsIs, ExperimentVariant.AsIs2, ExperimentVariant.ToBe)
        )

    /**
     * Set union drops duplicates, so listing the default in initialVariants does not add it twice.
     */
    override val availableVariants: Set<com.fenrolix.core.experiment.ExperimentVariant> =
        initialVariants + defaultValue
}
