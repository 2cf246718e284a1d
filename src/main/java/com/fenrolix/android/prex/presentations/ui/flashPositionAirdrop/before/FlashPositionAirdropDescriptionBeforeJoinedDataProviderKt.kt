package com.fenrolix.android.prex.presentations.ui.flashPositionAirdrop.before
