package app.core

/** What runs to recover after a show session ended badly. */
typealias RecoveryAction = () -> Unit
