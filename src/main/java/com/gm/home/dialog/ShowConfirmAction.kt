/*
 * Wraps a no-argument lambda as a function object that calls it on invoke.
 */
package com.gm.home.dialog

internal class ShowConfirmAction(private val confirmListener: () -> Unit) : () -> Unit {

    override fun invoke() {
        invokeConfirm()
    }

    private fun invokeConfirm() {
        confirmListener.invoke()
    }
}
