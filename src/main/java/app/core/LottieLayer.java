/*
 * Immutable model of one animation layer: its shapes, masks, transform, timing, solid fill and
 * asset links. It also builds a debug dump that walks the parent chain through the composition's
 * layer map. ContainerLayer reads its factory and asset provider and falls back to the parent
 * layer's when they are null.
 */
package app.core;

import com.airbnb.lottie.model.content.LBlendMode;
import com.airbnb.lottie.model.layer.Layer;

import java.util.List;
import java.util.Locale;

public final class LottieLayer {
	/**
	 * Size and color of the layer's solid background; describe prints them only when both width
	 * and height are non-zero.
	 */
	public final int solidWidth;
	public final int solidHeight;
	public final int solidColor;


	public final AssetProvider assetProvider;

	public final AnimatedProperties animatedProperties;
	public final String layerName;
	public final List shapes;
	public final AnimationParams composition;
	public final long id;
	public final Layer.LayerType layerType;
	/**
	 * Id of the parent layer, looked up in composition.layerMap; an id with no entry there ends
	 * the parent chain.
	 */
	public final long parentId;
	public final String refId;
	public final List masks;
	public final LayerTransform transform;
	public final LBlendMode blendMode;

	public final List effects;

	public final Layer.MatteType matteType;

	public final boolean hidden;
	public final float timeStretch;

	public final float startFrame;

	public final float inFrame;

	public final float outFrame;

	public final TextProperties textProperties;

	public final AssetRef assetRef;

	public final OaidTaskFactory factory;

	public LottieLayer(List shapes, AnimationParams composition, String layerName, long id, Layer.LayerType layerType, long parentId, String refId, List masks, LayerTransform transform, int solidWidth, int solidHeight, int solidColor, float timeStretch, float startFrame, float inFrame, float outFrame, AnimatedProperties animatedProperties, TextProperties textProperties, List effects, Layer.MatteType matteType, AssetRef assetRef, boolean hidden, OaidTaskFactory factory, AssetProvider assetProvider, LBlendMode blendMode) {
		this.shapes = shapes;
		this.composition = composition;
		this.layerName = layerName;
		this.id = id;
		this.layerType = layerType;
		this.parentId = parentId;
		this.refId = refId;
		this.masks = masks;
		this.transform = transform;
		this.solidWidth = solidWidth;
		this.solidHeight = solidHeight;
		this.solidColor = solidColor;
		this.timeStretch = timeStretch;
		this.startFrame = startFrame;
		this.inFrame = inFrame;
		this.outFrame = outFrame;
		this.animatedProperties = animatedProperties;
		this.textProperties = textProperties;
		this.effects = effects;
		this.matteType = matteType;
		this.assetRef = assetRef;
		this.hidden = hidden;
		this.factory = factory;
		this.assetProvider = assetProvider;
		this.blendMode = blendMode;
	}

	/**
	 * Builds a multi-line debug dump, with prefix as the indent of the detail lines.
	 */
	public final String describe(String prefix) {
		StringBuilder builder = BuilderUtil.newBuilder(prefix);
		builder.append(layerName);
		builder.append("\n");
		AnimationParams composition = this.composition;
		// The direct parent is printed first. Each ancestor is then found by looking up the
		// previous one's parentId until a lookup returns null, giving for example "Parents:
		// arm->body->root".
		LottieLayer asset = (LottieLayer) composition.layerMap.get(parentId);
		if (asset != null) {
			builder.append("\t\tParents: ").append(asset.layerName);
			for (LottieLayer parent = (LottieLayer) composition.layerMap.get(asset.parentId); parent != null; parent = (LottieLayer) composition.layerMap.get(parent.parentId)) {
				builder.append("->").append(parent.layerName);
			}
			builder.append(prefix);
			builder.append("\n");
		}
		if (!masks.isEmpty()) {
			builder.append(prefix).append("\tMasks: ").append(masks.size()).append("\n");
		}
		int i = this.solidWidth;
		// For width 100, height 50 and color 0xFF00FF00, the line reads "100x50 FF00FF00".
		// Locale.US keeps the digits ASCII.
		if (!(i == 0 || solidHeight == 0)) {
			builder.append(prefix).append("\tBackground: ").append(String.format(Locale.US, "%dx%d %X\n", Integer.valueOf(i), Integer.valueOf(solidHeight), Integer.valueOf(solidColor)));
		}
		if (!shapes.isEmpty()) {
			builder.append(prefix).append("\tShapes:\n");
			// Each shape is printed with its own toString on a separate indented line.
			for (Object shape : shapes) {
				builder.append(prefix).append("\t\t").append(shape).append("\n");
			}
		}
		return builder.toString();
	}

	@Override
	public final String toString() {
		// Uses an empty prefix, so detail lines start with only their tab indent.
		return describe("");
	}
}
