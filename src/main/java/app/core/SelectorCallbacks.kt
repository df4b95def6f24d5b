/*
 * Handles resume and title-arrow animation for a SelectorMainFragment: resuming lets Glide
 * continue its requests, and the arrow turns between 0 and 180 degrees.
 */
package app.core

import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.luck.picture.libTool.SelectorMainFragment

class SelectorCallbacks(val fragment: SelectorMainFragment) : Marker, ImageLoadListener, ArrowAnimationListener {

    /**
     * The set argument is ignored; only the fragment is kept.
     */
    constructor(fragment: SelectorMainFragment, set: HashSet<*>) : this(fragment)

    override fun onResume() {
        val screen = fragment
        // Glide is resumed only when an image engine is configured and ContextChecker accepts the
        // fragment's context.
        if (screen.config.imageEngine != null) {
            val screenContext: Context = screen.requireContext()
            if (ContextChecker.isValid(screenContext)) {
                Glide.with(screenContext).resumeRequests()
            }
        }
    }

    override fun animateArrow(scope: Boolean) {
        val arrowView: ImageView = fragment.titleArrow
        // Rotate the arrow up when opening, back down when closing
        var from = 180.0f
        var to = 0.0f
        // true turns the arrow from 0 to 180 degrees and false from 180 back to 0, each over 250
        // ms at a linear rate.
        if (scope) {
            to = 180.0f
            from = 0.0f
        }
        val animator = ObjectAnimator.ofFloat(arrowView, "rotation", from, to)
        animator.duration = 250L
        animator.interpolator = LinearInterpolator()
        animator.start()
    }
}
