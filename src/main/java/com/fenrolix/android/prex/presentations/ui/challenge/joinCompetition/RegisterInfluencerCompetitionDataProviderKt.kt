package com.fenrolix.android.prex.presentations.ui.challenge.joinCompetition
