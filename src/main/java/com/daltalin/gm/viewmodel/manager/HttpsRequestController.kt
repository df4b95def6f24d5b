package com.daltalin.gm.viewmodel.manager

/** The lambdas' name for the manager that sends the page's HTTPS requests. */
typealias HttpsRequestController = GMNetworkManager
