// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), not served by any registry: only what the app calls.
package me.hgj.jetpackmvvm.ext.view

import android.view.View

fun View.gone() {
    visibility = View.GONE
}
