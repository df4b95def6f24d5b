package app.core;

import com.airbnb.lottie.model.content.LBlendMode;
import com.airbnb.lottie.model.layer.Layer;

import java.util.List;
import java.util.Locale;

/**
 * Immutable layer description. Parents are linked by id and resolved through the composition's
 * layer map.
 */
public final class LottieLayer {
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

	/**
	 * The fourth argument is stored as id and the sixth as parentId. The three ints are solid
	 * width, height and color; the floats are time stretch, start, in and out frames.
	 */
	public LottieLayer(List list, AnimationParams animationParams1, String str1, long startTime, Layer.LayerType layer$LayerType1, long containerId, String str2, List list3, LayerTransform transform2, int textStrokeColorId, int i8, int i9, float f, float f2, float f3, float f4, AnimatedProperties animatedProperties2, TextProperties textProperties, List effects, Layer.MatteType layer$MatteType, AssetRef assetRef, boolean z, OaidTaskFactory factory, AssetProvider iAssetFactory, LBlendMode blendMode) {
		this.shapes = list;
		this.composition = animationParams1;
		this.layerName = str1;
		this.id = startTime;
		this.layerType = layer$LayerType1;
		this.parentId = containerId;
		this.refId = str2;
		this.masks = list3;
		this.transform = transform2;
		this.solidWidth = textStrokeColorId;
		this.solidHeight = i8;
		this.solidColor = i9;
		this.timeStretch = f;
		this.startFrame = f2;
		this.inFrame = f3;
		this.outFrame = f4;
		this.animatedProperties = animatedProperties2;
		this.textProperties = textProperties;
		this.effects = effects;
		this.matteType = layer$MatteType;
		this.assetRef = assetRef;
		this.hidden = z;
		this.factory = factory;
		this.assetProvider = iAssetFactory;
		this.blendMode = blendMode;
	}

	/**
	 * Builds a multi-line debug dump, with str as the indent prefix on detail lines.
	 */
	public final String describe(String str) {
		StringBuilder newBuilderFrom = BuilderUtil.newBuilder(str);
		newBuilderFrom.append(layerName);
		newBuilderFrom.append("\n");
		AnimationParams composition = this.composition;
		// No map entry for parentId means no parent, and the Parents line is skipped.
		LottieLayer asset = (LottieLayer) composition.layerMap.get(parentId);
		if (asset != null) {
			newBuilderFrom.append("\t\tParents: ").append(asset.layerName);
			// Follows parent ids until one has no entry; the ids must not form a cycle, or this
			// never ends.
			for (LottieLayer parent = (LottieLayer) composition.layerMap.get(asset.parentId); parent != null; parent = (LottieLayer) composition.layerMap.get(parent.parentId)) {
				newBuilderFrom.append("->").append(parent.layerName);
			}
			newBuilderFrom.append(str);
			newBuilderFrom.append("\n");
		}
		if (!masks.isEmpty()) {
			newBuilderFrom.append(str).append("\tMasks: ").append(masks.size()).append("\n");
		}
		int i = this.solidWidth;
		// Printed only when both sizes are nonzero. For example, 100, 50 and color 0xFF00FF00
		// print "100x50 FF00FF00".
		if (!(i == 0 || solidHeight == 0)) {
			newBuilderFrom.append(str).append("\tBackground: ").append(String.format(Locale.US, "%dx%d %X\n", Integer.valueOf(i), Integer.valueOf(solidHeight), Integer.valueOf(solidColor)));
		}
		if (!shapes.isEmpty()) {
			newBuilderFrom.append(str).append("\tShapes:\n");
			for (Object append : shapes) {
				newBuilderFrom.append(str).append("\t\t").append(append).append("\n");
			}
		}
		return newBuilderFrom.toString();
	}

	@Override
	public final String toString() {
		// Uses no indent prefix.
		return describe("");
	}
}
