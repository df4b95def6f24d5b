package com.daltalin.gm.viewmodel.manager

/** Timeouts of a reward session: waiting for a show, and after the show before clean-up. */
class TimeoutProfile(val rewardSessionMs: Long, val postShowCleanupMs: Long)
