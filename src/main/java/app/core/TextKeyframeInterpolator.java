/*
 * Adapts a text-document keyframe transition to a delegate that works on plain strings. evaluate
 * copies the incoming state into the reused start object, replacing each document with its text,
 * and asks the delegate for the interpolated string. That string is combined with styling copied
 * from one of the two documents into the reused output object, which every call returns.
 */
package app.core;

/**
 * Evaluates the delegate with the text of the source and destination keyframes and
 * copies the selected keyframe's document data into the output.
 */
public final class TextKeyframeInterpolator extends KeyframeEvaluator {

  public final TransformState start;
  public final KeyframeEvaluator delegate;
  public final TextDocumentData output;

  public TextKeyframeInterpolator(TransformState start,
                                  KeyframeEvaluator delegate,
                                  TextDocumentData output) {
    this.start = start;
    this.delegate = delegate;
    this.output = output;
  }

  @Override public final Object evaluate(TransformState transformState) {
    start.scaleX = transformState.scaleX;
    start.alpha = transformState.alpha;
    // tag and target arrive as TextDocumentData but are stored on start as plain strings; any
    // other type here throws ClassCastException.
    start.tag = ((TextDocumentData) transformState.tag).text;
    start.target = ((TextDocumentData) transformState.target).text;
    start.rotation = transformState.rotation;
    start.scaleY = transformState.scaleY;
    start.pivot = transformState.pivot;
    String text = (String) delegate.evaluate(start);
    // Styling comes from target only when scaleY is exactly 1, otherwise from tag; for example
    // scaleY 0.5 keeps tag's font and colors while the text is interpolated.
    TextDocumentData documentData =
        (TextDocumentData) (transformState.scaleY == 1f ? transformState.target : transformState.tag);
    // output is mutated in place, so any result returned by an earlier call changes along with it.
    output.text = text;
    output.fontName = documentData.fontName;
    output.size = documentData.size;
    output.justification = documentData.justification;
    output.strokeWidth = documentData.strokeWidth;
    output.lineHeight = documentData.lineHeight;
    output.baselineShift = documentData.baselineShift;
    output.strokeColor = documentData.strokeColor;
    output.fillColor = documentData.fillColor;
    output.tracking = documentData.tracking;
    output.strokeOverFill = documentData.strokeOverFill;
    output.boxSize = documentData.boxSize;
    output.boxPosition = documentData.boxPosition;
    return output;
  }
}
