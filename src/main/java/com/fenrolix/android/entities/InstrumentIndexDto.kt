package com.fenrolix.android.entities

/**
 * An index instrument as the REST API returns it, wrapped by InstrumentDto.InstrumentIndex. The
 * app reads none of its fields, so none are declared.
 */
class InstrumentIndexDto
