package com.fenrolix.android.entities

/**
 * A perpetual swap instrument as the REST API returns it, wrapped by
 * InstrumentDto.InstrumentPerpetualSwap. The app reads none of its fields, so none are declared.
 */
class InstrumentPerpetualSwapDto
