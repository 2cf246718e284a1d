package com.fenrolix.challenge.presentation.launchAirdrop.share
