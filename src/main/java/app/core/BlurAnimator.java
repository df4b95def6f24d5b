/*
 * Popup animator whose prepare blurs a supplied bitmap with RenderScript, can overlay a tint
 * color, and sets the result as the target view's background. Its in and out animations do
 * nothing, so the blurred backdrop stays static.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public final class BlurAnimator extends PopupViewAnimator {
	public boolean applyTint;
	public Bitmap bitmap;
	public int tintColor;

	@Override
	public final void prepare() {
		Context context = targetView.getContext();
		// The bitmap field must be set before prepare. The blur output is copied back into this
		// same bitmap, so the caller's bitmap is altered in place.
		Bitmap bitmapOfView = bitmap;
		RenderScript renderScript = null;
		try {
			renderScript = RenderScript.create(context);
			renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
			Allocation input = Allocation.createFromBitmap(renderScript, bitmapOfView, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
			Allocation output = Allocation.createTyped(renderScript, input.getType());
			ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
			blur.setInput(input);
			// 25 is the largest radius ScriptIntrinsicBlur accepts.
			blur.setRadius(25.0f);
			blur.forEach(output);
			output.copyTo(bitmapOfView);
		} catch (Throwable th) {
			if (renderScript != null) {
				renderScript.destroy();
			}
			throw th;
		}
		renderScript.destroy();
		Drawable bitmapDrawable = new BitmapDrawable(targetView.getResources(), bitmapOfView);
		if (applyTint) {
			// SRC_OVER draws the tint over the blurred pixels, so a translucent tint shades the
			// image and an opaque one covers it.
			bitmapDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_OVER);
		}
		
		targetView.setBackground(bitmapDrawable);
	}

	@Override
	public final void animateIn() { }

	@Override
	public final void animateOut() { }

	public BlurAnimator(View view, int baseContentId, PopupAnimation animation) {
		super(view, baseContentId, animation);
	}
}
