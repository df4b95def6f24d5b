// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), not served by any registry: only what the app calls.
package me.hgj.jetpackmvvm.network.manager

/** A network state change delivered through NetworkStateManager.mNetworkStateCallback. */
class NetState
