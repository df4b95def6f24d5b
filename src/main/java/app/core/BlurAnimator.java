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

/**
 * Blurs the supplied bitmap in place and sets it as the target view's background. animateIn and
 * animateOut do nothing.
 */
public final class BlurAnimator extends PopupViewAnimator {
	public boolean applyTint;
	public Bitmap bitmap;
	public int tintColor;

	@Override
	public final void prepare() {
		Context context = targetView.getContext();
		Bitmap bitmapOfView = bitmap;
		RenderScript create = null;
		try {
			create = RenderScript.create(context);
			create.setMessageHandler(new RenderScript.RSMessageHandler());
			// Output uses the input's type, so the blurred result can be copied back into the same
			// bitmap.
			Allocation createFromBitmap = Allocation.createFromBitmap(create, bitmapOfView, Allocation.MipmapControl.MIPMAP_NONE, 1);
			Allocation createTyped = Allocation.createTyped(create, createFromBitmap.getType());
			ScriptIntrinsicBlur create3 = ScriptIntrinsicBlur.create(create, Element.U8_4(create));
			create3.setInput(createFromBitmap);
			// 25 is the largest radius ScriptIntrinsicBlur accepts.
			create3.setRadius(25.0f);
			create3.forEach(createTyped);
			createTyped.copyTo(bitmapOfView);
		} catch (Throwable th) {
			// The RenderScript context is destroyed on the failure path here, and after success
			// below.
			if (create != null) {
				create.destroy();
			}
			throw th;
		}
		create.destroy();
		Drawable bitmapDrawable = new BitmapDrawable(targetView.getResources(), bitmapOfView);
		if (applyTint) {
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
