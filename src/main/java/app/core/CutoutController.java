/*
 * Interface for showing, hiding and locking a component, querying the cutout height, running a
 * hide timer and bracketing batched updates.
 */
package app.core;

public interface CutoutController {
   int getCutoutHeight();

   void hide();

   boolean isLocked();

   boolean isShowing();

   void setLocked(boolean locked);

   void show();

   boolean hasCutout();

   void beginHideTimer();

   void cancelHideTimer();

   void beginUpdates();

   void endUpdates();
}
