package com.daltalin.gm.viewmodel.manager

/** The reports' name for the manager of the page's security checks. */
typealias SecurityManager = GMSecurityManager
