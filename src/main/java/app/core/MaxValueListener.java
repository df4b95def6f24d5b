/*
 * StateListener that ignores every state change except Integer.MAX_VALUE, for which it calls
 * onMaxValue.
 */
package app.core;

public abstract class MaxValueListener implements StateListener {
   @Override
   public final void onStateChanged(StateHolder stateholder, int newState) {
      if (newState == Integer.MAX_VALUE) {
         this.onMaxValue();
      }

   }

   /**
    * Called once for each change to Integer.MAX_VALUE, so repeated notifications of that value
    * call it again.
    */
   public abstract void onMaxValue();
}
