package app.core

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Companion of ImageLoadHelper: loads an image URL into a view through Glide.
 */
class ImageLoader {
    fun load(target: ImageView, url: String?) {
        Glide.with(target).load(url).into(target)
    }
}
