/*
 * Network callback that records the current network and a lost flag in a shared NetworkState and
 * forwards availability to a NetworkListener.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
   
   public final NetworkState state;
   public final NetworkListener listener;

   public NetworkAvailabilityCallback(NetworkState state, NetworkListener listener) {
      super();
      this.state = state;
      this.listener = listener;
   }

   @Override
   public void onAvailable(Network network) {

      try {
         state.network = network;
         listener.notifyAvailable(network);
         state.lost = false;
      } catch (Exception e) {
         state.network = null;
         listener.notifyAvailable(null);
      }
   }

   /**
    * Only the flag is set; the stored network reference is left in place.
    */
   @Override
   public void onLost(Network network) {
      state.lost = true;
   }

}
