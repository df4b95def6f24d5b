/*
 * Builds an android Path for a point between two shape keyframes. interpolate blends the start and
 * end ShapeData at the given progress into the reusable tempShape. It then passes that shape
 * through each modifier in trimPathModifiers, which rebuilds it with every coincident-point corner
 * split into two points shaped by cornerRadius. The result goes into shapePath and is returned,
 * unless keyframeEvaluator is set, in which case the evaluator gets paths built from the raw
 * keyframe shapes. All of these working objects are overwritten in place on every call.
 */
package app.core;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Interpolates shape keyframes into a path and applies the corner-rounding modifiers.
 */
public final class ShapeKeyframeInterpolator extends BaseKeyframeAnimation {

  /**
   * Scratch shape refilled on each call; its vertex list is grown or trimmed to fit.
   */
  public final ShapeData tempShape = new ShapeData();
  public final Path shapePath = new Path();
  /**
   * When null, the corner-rounding pass is skipped.
   */
  public List trimPathModifiers;
  /**
   * Created together, once, the first time a keyframeEvaluator is present.
   */
  public Path pathFrom;
  public Path pathTo;

  public ShapeKeyframeInterpolator(
          List keyframes) {
    super(keyframes);
  }

  @Override public final Object interpolate(KeyframeState keyframeState, float progress) {
    // startValue must be non-null; a null endValue makes the start shape serve as both ends.
    ShapeData shapeData = (ShapeData) keyframeState.startValue;
    ShapeData shapeData1 = (ShapeData) keyframeState.endValue;

    final ShapeData shapeToPathShape;
    if (shapeData1 == null) {
      shapeToPathShape = shapeData;
    } else {
      shapeToPathShape = shapeData1;
    }

    if (tempShape.initialPoint == null) {
      tempShape.initialPoint = new PointF();
    }
    tempShape.closed = shapeData.closed || shapeToPathShape.closed;
    List<CubicCurveData> vertices = shapeData.vertices;
    List<CubicCurveData> vertices1 = shapeToPathShape.vertices;
    // A count mismatch is only logged, and the extra vertices of the longer shape are dropped; for
    // example, 5 and 4 give 4.
    if (vertices.size() != vertices1.size()) {
      Logger.warn("Curves must have the same number of control points. Shape 1: " +
              vertices.size() +
              "\tShape 2: " +
              vertices1.size());
    }
    int minSize = Math.min(vertices.size(), vertices1.size());
    // Keeps tempShape's list at exactly minSize by adding fresh entries or removing from the end,
    // so earlier entries are reused.
    if (tempShape.vertices.size() < minSize) {
      for (int i = tempShape.vertices.size(); i < minSize; i++) {
        tempShape.vertices.add(new CubicCurveData());
      }
    } else if (tempShape.vertices.size() > minSize) {
      for (int i = tempShape.vertices.size() - 1; i >= minSize; i--) {
        tempShape.vertices.remove(tempShape.vertices.size() - 1);
      }
    }
    PointF initialPoint = shapeData.initialPoint;
    PointF initialPoint1 = shapeToPathShape.initialPoint;
    tempShape.setInitialPoint(ShapeMath.lerp(initialPoint.x, initialPoint1.x, progress),
        ShapeMath.lerp(initialPoint.y, initialPoint1.y, progress));

    // Bounded by minSize, so index i is valid in both source lists.
    for (int i = tempShape.vertices.size() - 1; i >= 0; i--) {
      CubicCurveData cubicCurveData = vertices.get(i);
      CubicCurveData cubicCurveData1 = vertices1.get(i);

      PointF vertex = cubicCurveData.vertex;
      PointF controlPointIn = cubicCurveData.controlPointIn;
      PointF controlPointOut = cubicCurveData.controlPointOut;
      PointF vertex1 = cubicCurveData1.vertex;
      PointF controlPointIn1 = cubicCurveData1.controlPointIn;
      PointF controlPointOut1 = cubicCurveData1.controlPointOut;

      tempShape.vertices.get(i).vertex.set(
          ShapeMath.lerp(vertex.x, vertex1.x, progress),
          ShapeMath.lerp(vertex.y, vertex1.y, progress));
      tempShape.vertices.get(i).controlPointIn.set(
          ShapeMath.lerp(controlPointIn.x, controlPointIn1.x, progress),
          ShapeMath.lerp(controlPointIn.y, controlPointIn1.y, progress));
      tempShape.vertices.get(i).controlPointOut.set(
          ShapeMath.lerp(controlPointOut.x, controlPointOut1.x, progress),
          ShapeMath.lerp(controlPointOut.y, controlPointOut1.y, progress));
    }

    // Each modifier works on the shape produced by the previous one.
    ShapeData currentShape = tempShape;
    if (trimPathModifiers != null) {
      // Walked from the end, so the last modifier in the list runs first.
      for (int i = trimPathModifiers.size() - 1; i >= 0; i--) {
        TrimPathModifier trimPathModifier = (TrimPathModifier) trimPathModifiers.get(i);
        trimPathModifier.getClass();

        ArrayList<CubicCurveData> cubicCurves = currentShape.vertices;
        // Shapes with two or fewer vertices pass to the next modifier unchanged.
        if (cubicCurves.size() <= 2) {
          continue;
        }
        // The radius is unboxed from the modifier's animated value; exactly 0 disables this
        // modifier.
        float rx = (Float) trimPathModifier.cornerRadius.getValue();
        if (rx == 0) {
          continue;
        }


        boolean closed = currentShape.closed;


        // Count the points needed: a sharp corner takes two, anything else one.
        int count = 0;
        for (int j = cubicCurves.size() - 1; j >= 0; j--) {
          CubicCurveData curve = cubicCurves.get(j);
          CubicCurveData prevCurve = cubicCurves
              .get(TrimPathModifier.wrapIndex(j - 1, cubicCurves.size()));

          PointF prevOutPoint = (j == 0 && !closed) ? currentShape.initialPoint : prevCurve.controlPointOut;
          PointF inPoint = (j == 0 && !closed) ? prevOutPoint : prevCurve.controlPointIn;
          PointF curveVertex = curve.vertex;

          boolean isStartOrEndPoint = !currentShape.closed && (j == 0 || j == cubicCurves.size() - 1);

          // A point is doubled when the previous curve's controlPointIn and controlPointOut and
          // this curve's vertex all coincide, except at either end of an open shape; a closed
          // 4-point shape where every point passes needs 8 output points.
          if (inPoint.equals(prevOutPoint) && curveVertex.equals(prevOutPoint) && !isStartOrEndPoint) {
            count += 2;
          } else {
            count += 1;
          }
        }
        // The output shape is reused while the point count stays the same and reallocated when it
        // changes.
        if (trimPathModifier.shapeData == null ||
            trimPathModifier.shapeData.vertices.size() != count) {
          ArrayList<CubicCurveData> vertices2 = new ArrayList<CubicCurveData>(count);
          for (int k = 0; k < count; k++) {
            vertices2.add(new CubicCurveData());
          }
          PointF point = new PointF(0, 0);
          trimPathModifier.shapeData = new ShapeData(point, false, vertices2);
        }
        ShapeData roundedShape = trimPathModifier.shapeData;
        roundedShape.closed = closed;
        PointF startPoint = currentShape.initialPoint;
        roundedShape.setInitialPoint(startPoint.x, startPoint.y);

        ArrayList<CubicCurveData> vertices2 = roundedShape.vertices;

        int cindex = 0;

        for (int j = 0; j < cubicCurves.size(); j++) {
          CubicCurveData curve = cubicCurves.get(j);
          // At j = 0 and 1 this relies on wrapIndex returning a valid index for j - 1 and j - 2.
          CubicCurveData prevCurve = cubicCurves
                  .get(TrimPathModifier.wrapIndex(j - 1, cubicCurves.size()));
          CubicCurveData prevPrevCurve = cubicCurves
                  .get(TrimPathModifier.wrapIndex(j - 2, cubicCurves.size()));

          PointF prevOutPoint = (j == 0 && !closed) ? currentShape.initialPoint : prevCurve.controlPointOut;
          PointF inPoint = (j == 0 && !closed) ? prevOutPoint : prevCurve.controlPointIn;
          PointF curveVertex = curve.vertex;
          PointF prevPrevOutPoint = prevPrevCurve.controlPointOut;

          boolean isStartOrEndPoint = !currentShape.closed && (j == 0 || j == cubicCurves.size() - 1);

          // Must match the counting test above exactly, or cindex would run past vertices2 or
          // leave entries stale.
          if (inPoint.equals(prevOutPoint) && curveVertex.equals(prevOutPoint) && !isStartOrEndPoint) {
            float inX = prevOutPoint.x - prevPrevOutPoint.x;
            float inY = prevOutPoint.y - prevPrevOutPoint.y;
            float outX = curve.controlPointOut.x - prevOutPoint.x;
            float outY = curve.controlPointOut.y - prevOutPoint.y;
            float inLength = (float) Math.hypot(inX, inY);
            float outLength = (float) Math.hypot(outX, outY);
            // Fraction passed to scaleDiffAdd, capped at 0.5: rx 10 on an edge of length 40 gives
            // 0.25, and on one of length 15 gives 0.5. A zero-length edge with positive rx gives
            // Infinity, which the cap also turns into 0.5.
            float shortestLength = Math.min(rx / inLength, 0.5f);
            float cx1 = FloatArith.scaleDiffAdd(prevPrevOutPoint.x, prevOutPoint.x, shortestLength, prevOutPoint.x);
            float cy1 = FloatArith.scaleDiffAdd(prevPrevOutPoint.y, prevOutPoint.y, shortestLength, prevOutPoint.y);
            shortestLength = Math.min(rx / outLength, 0.5f);
            float cx2 = FloatArith.scaleDiffAdd(curve.controlPointOut.x, prevOutPoint.x, shortestLength, prevOutPoint.x);
            float cy2 = FloatArith.scaleDiffAdd(curve.controlPointOut.y, prevOutPoint.y, shortestLength, prevOutPoint.y);
            // Control points of the rounded corner, pulled toward the corner point
            float cx5 = cx1 + (prevOutPoint.x - cx1) * .5519f;
            // Each of these moves 55.19% of the way from its anchor toward prevOutPoint; for
            // example, cx1 = 0 and prevOutPoint.x = 10 give cx5 = 5.519.
            float cy5 = cy1 + (prevOutPoint.y - cy1) * .5519f;
            float cx6 = cx2 + (prevOutPoint.x - cx2) * .5519f;
            float cy6 = cy2 + (prevOutPoint.y - cy2) * .5519f;

            CubicCurveData previousCurveData = vertices2
                    .get(TrimPathModifier.wrapIndex(cindex - 1, vertices2.size()));
            CubicCurveData newCurveData = vertices2.get(cindex);
            previousCurveData.controlPointIn.set(cx1, cy1);
            previousCurveData.controlPointOut.set(cx1, cy1);
            // Only reachable on a closed shape, since j = 0 of an open shape never counts as a
            // corner; the start point then becomes (cx1, cy1).
            if (j == 0) {
              roundedShape.setInitialPoint(cx1, cy1);
            }
            newCurveData.vertex.set(cx5, cy5);
            // cindex + 1 exists because this corner was counted as two points.
            CubicCurveData nextCurveData = vertices2.get(cindex + 1);

            newCurveData.controlPointIn.set(cx6, cy6);
            newCurveData.controlPointOut.set(cx2, cy2);
            nextCurveData.vertex.set(cx2, cy2);

            cindex += 2;
          } else {
            CubicCurveData previousCurveData = vertices2
                    .get(TrimPathModifier.wrapIndex(cindex - 1, vertices2.size()));
            CubicCurveData newCurveData = vertices2.get(cindex);
            previousCurveData.controlPointIn.set(prevCurve.controlPointIn.x,
                    prevCurve.controlPointIn.y);
            previousCurveData.controlPointOut.set(prevCurve.controlPointOut.x,
                    prevCurve.controlPointOut.y);
            newCurveData.vertex.set(curve.vertex.x, curve.vertex.y);
            cindex += 1;
          }
        }
        // The next modifier reads this output, which is this modifier's own shapeData and is
        // reused on the next call.
        currentShape = roundedShape;
      }
    }

    // The same shapePath object is rebuilt and returned on each call, so callers that keep it must
    // copy it.
    ShapeMath.shapeToPath(currentShape, shapePath);

    if (keyframeEvaluator != null) {
      if (pathFrom == null) {
        pathFrom = new Path();
        pathTo = new Path();
      }
      // The evaluator gets the raw keyframe shapes, not the interpolated or rounded one.
      ShapeMath.shapeToPath(shapeData, pathFrom);
      if (shapeData1 != null) {
        ShapeMath.shapeToPath(shapeData1, pathTo);
      }

      // With no end shape, pathFrom is passed as both ends and pathTo is not refreshed.
      Path pathValue = (Path) keyframeEvaluator.evaluate(keyframeState.startProgress,
              keyframeState.endProgress, pathFrom, shapeData1 == null ? pathFrom : pathTo, progress,
              getValueCallback(), keyframeValue);
      return pathValue;
    }

    return shapePath;
  }
}
