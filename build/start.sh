#!/usr/bin/env bash
# The README's start command: builds as the test command does, then starts the app under Robolectric against
# the stand-in server (test class StartApp), saves target/start.png and prints the first screen's text.
exec bash "$(dirname "$0")/test.sh" -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dtest.redirect=false
