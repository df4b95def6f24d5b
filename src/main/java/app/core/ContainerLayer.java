/*
 * Lottie layer that wraps its model's shape list in an internal group named "__container". It
 * delegates drawing, bounds and key-path resolution to that group. When its own factory or asset
 * provider is unset, it borrows the parent layer's.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

public final class ContainerLayer extends AnimationContext {

	public final GroupLayer parentLayer;

	public final LayerContentGroup containerGroup;

	public ContainerLayer(AnimationParams composition, com.airbnb.lottie.LottieDrawable lottieDrawable, GroupLayer layer, LottieLayer layer2) {
		super(lottieDrawable, layer2);
		this.parentLayer = layer;
		ShapeGroupModel shapeGroup = new ShapeGroupModel("__container", layer2.shapes, false);
		containerGroup = new LayerContentGroup(lottieDrawable, this, shapeGroup, composition);
		// Both lists are empty, so the group starts with no surrounding content.
		containerGroup.setContents(Collections.emptyList(), Collections.emptyList());
	}

	@Override
	public final void resolveChildPath(ElementPath keyPath, int depth, ArrayList accumulator, ElementPath currentPath) {
		containerGroup.resolvePath(keyPath, depth, accumulator, currentPath);
	}

	/** Uses this layer's factory, falling back to the parent layer's. */
	@Override
	public final OaidTaskFactory getFactory() {
		OaidTaskFactory factory = layer.factory;
		if (factory != null) {
			return factory;
		}
		// If the parent layer also has no factory, this returns null.
		return parentLayer.layer.factory;
	}

	/** Uses this layer's asset provider, falling back to the parent layer's. */
	@Override
	public final AssetProvider getAssetProvider() {
		AssetProvider provider = layer.assetProvider;
		if (provider != null) {
			return provider;
		}
		return parentLayer.layer.assetProvider;
	}

	@Override
	public final void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
		containerGroup.draw(canvas, parentMatrix, parentAlpha);
	}

	@Override
	public final void getBounds(RectF rect, Matrix parentMatrix, boolean applyParents) {
		// The base bounds are computed first. The group is then measured into the same rect using
		// the inherited matrix field, not parentMatrix.
		super.getBounds(rect, parentMatrix, applyParents);
		containerGroup.getBounds(rect, matrix, applyParents);
	}
}
