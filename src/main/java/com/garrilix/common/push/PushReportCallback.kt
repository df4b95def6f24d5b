package com.garrilix.common.push

import app.core.ResultCallback

/**
 * The answer to a push report (AdConfigClient.reportOppoPush).
 */
interface PushReportCallback : ResultCallback
