package com.fenrolix.android.prex.presentations.ui.tradingIdea.economicEvents
