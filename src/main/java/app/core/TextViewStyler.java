/*
 * Reads text color, per-state colors, gradient, shadow and stroke settings from a TypedArray once
 * in the constructor, then applies them to the TextView. applyToView either rewrites the text with
 * a span from buildStyledText or sets a ColorStateList from the state colors; the two paths never
 * combine. Absent attributes leave fields null or zero, which hasGradient and hasStroke test.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

public final class TextViewStyler {
  public final TextView textView;
  public int defaultColor;
  public Integer pressedColor;
  public Integer checkedColor;
  public Integer disabledColor;
  public Integer focusedColor;
  public Integer selectedColor;
  public int[] textGradientColors;
  public final int shadowColor;
  public int strokeColor;
  public int strokeWidth;

  public TextViewStyler(TextView textView, TypedArray a, StyleableAttrs attrs) {
    this.textView = textView;
    // Falls back to the view's current default text color, and is itself the fallback for the
    // state and gradient colors below.
    this.defaultColor = a.getColor(attrs.defaultColorAttr(), this.textView.getTextColors().getDefaultColor());
    if (a.hasValue(attrs.pressedColorAttr())) {
      this.pressedColor = a.getColor(attrs.pressedColorAttr(), this.defaultColor);
    }
    // A non-positive id skips this attribute instead of being looked up.
    if (attrs.checkedColorAttr() > 0 && a.hasValue(attrs.checkedColorAttr())) {
      this.checkedColor = a.getColor(attrs.checkedColorAttr(), this.defaultColor);
    }
    if (a.hasValue(attrs.disabledColorAttr())) {
      this.disabledColor = a.getColor(attrs.disabledColorAttr(), this.defaultColor);
    }
    if (a.hasValue(attrs.focusedColorAttr())) {
      this.focusedColor = a.getColor(attrs.focusedColorAttr(), this.defaultColor);
    }
    if (a.hasValue(attrs.selectedColorAttr())) {
      this.selectedColor = a.getColor(attrs.selectedColorAttr(), this.defaultColor);
    }
    // Needs both start and end; a center adds a third color. Without both ends textGradientColors
    // stays null.
    if (a.hasValue(attrs.gradientStartAttr()) && a.hasValue(attrs.gradientEndAttr())) {
      if (a.hasValue(attrs.gradientCenterAttr())) {
        this.textGradientColors = new int[]{
          a.getColor(attrs.gradientStartAttr(), this.defaultColor),
          a.getColor(attrs.gradientCenterAttr(), this.defaultColor),
          a.getColor(attrs.gradientEndAttr(), this.defaultColor)
        };
      } else {
        this.textGradientColors = new int[]{
          a.getColor(attrs.gradientStartAttr(), this.defaultColor),
          a.getColor(attrs.gradientEndAttr(), this.defaultColor)
        };
      }
    }
    this.shadowColor = a.getColor(attrs.shadowColorAttr(), 0);
    // Both stay 0 unless set, and hasStroke needs a nonzero color and a positive width.
    if (a.hasValue(attrs.strokeColorAttr())) {
      this.strokeColor = a.getColor(attrs.strokeColorAttr(), 0);
    }
    if (a.hasValue(attrs.strokeWidthAttr())) {
      this.strokeWidth = a.getDimensionPixelSize(attrs.strokeWidthAttr(), 0);
    }
  }

  public final boolean hasGradient() {
    return this.textGradientColors != null && this.textGradientColors.length > 0;
  }

  public final boolean hasStroke() {
    return this.strokeColor != 0 && this.strokeWidth > 0;
  }

  /**
   * Spans the whole text, zero-length when empty; when both effects apply they share one
   * CompositeSpan, stroke first, gradient second.
   */
  public final SpannableStringBuilder buildStyledText(CharSequence currentText) {
    SpannableStringBuilder s = new SpannableStringBuilder(currentText);
    GradientSpan gradientSpan = null;
    StrokeSpan strokeSpan = null;
    if (hasGradient()) {
      gradientSpan = new GradientSpan();
      gradientSpan.colors = this.textGradientColors;
      gradientSpan.positions = null;
      gradientSpan.shadowColor = this.shadowColor;
    }
    if (hasStroke()) {
      strokeSpan = new StrokeSpan();
      strokeSpan.color = this.strokeColor;
      strokeSpan.width = this.strokeWidth;
    }
    if (gradientSpan != null && strokeSpan != null) {
      s.setSpan(new CompositeSpan(strokeSpan, gradientSpan),
              0,
              s.length(),
              Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else if (gradientSpan != null) {
      s.setSpan(gradientSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    } else if (strokeSpan != null) {
      s.setSpan(strokeSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return s;
  }

  public final void applyToView() {
    // Gradient or stroke wins: the text is replaced and the state colors are not applied.
    if (hasGradient() || hasStroke()) {
      this.textView.setText(buildStyledText(this.textView.getText()));
      return;
    }
    Integer pressed = this.pressedColor;
    Integer checked = this.checkedColor;
    Integer disabled = this.disabledColor;
    Integer focused = this.focusedColor;
    Integer selected = this.selectedColor;
    if (pressed == null && checked == null && disabled == null && focused == null && selected == null) {
      this.textView.setTextColor(ColorStateList.valueOf(defaultColor));
      return;
    }
    // Room for five optional states plus the default. A ColorStateList picks the first matching
    // state set, so pressed wins over checked, and so on down.
    int[][] states = new int[6][];
    int[] colors = new int[6];
    int idx = 0;
    if (pressed != null) {
      states[idx] = new int[]{android.R.attr.state_pressed};
      colors[idx] = pressed;
      idx++;
    }
    if (checked != null) {
      states[idx] = new int[]{android.R.attr.state_checked};
      colors[idx] = checked;
      idx++;
    }
    if (disabled != null) {
      // A negative id matches when the view is not enabled.
      states[idx] = new int[]{-android.R.attr.state_enabled};
      colors[idx] = disabled;
      idx++;
    }
    if (focused != null) {
      states[idx] = new int[]{android.R.attr.state_focused};
      colors[idx] = focused;
      idx++;
    }
    if (selected != null) {
      states[idx] = new int[]{android.R.attr.state_selected};
      colors[idx] = selected;
      idx++;
    }
    // The empty set matches any state, so the default must come last or it would hide later
    // entries.
    states[idx] = new int[0];
    colors[idx] = defaultColor;
    idx++;
    // With only pressed and disabled set, idx ends at 3 and both arrays are cut to 3 entries.
    if (idx != states.length) {
      int[][] trimmedStates = new int[idx][];
      int[] trimmedColors = new int[idx];
      System.arraycopy(states, 0, trimmedStates, 0, idx);
      System.arraycopy(colors, 0, trimmedColors, 0, idx);
      states = trimmedStates;
      colors = trimmedColors;
    }
    this.textView.setTextColor(new ColorStateList(states, colors));
  }
}
