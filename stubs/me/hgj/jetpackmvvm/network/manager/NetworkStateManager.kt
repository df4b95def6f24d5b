// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), not served by any registry: only what the app calls.
package me.hgj.jetpackmvvm.network.manager

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Holds the network state LiveData the screens observe. */
class NetworkStateManager private constructor() {
    val mNetworkStateCallback = NetStateLiveData()

    companion object {
        val instance: NetworkStateManager by lazy { NetworkStateManager() }
    }
}

/** A LiveData of NetState that a fragment observes for as long as it lives. */
class NetStateLiveData : MutableLiveData<NetState>() {
    fun observeInFragment(fragment: Fragment, observer: Observer<in NetState>) = observe(fragment, observer)
}
