/*
 * Applies state-dependent drawables, text colors and an optional asset typeface to the TextView
 * held as parent. applyState chooses the unable, selected or normal drawable set from the view's
 * enabled and selected flags, and fills the six state rows. It then fills any unset state colors
 * with the normal color, builds a ColorStateList, and sizes and attaches the compound drawables.
 * The states array must already have at least six rows when applyState runs. onGlobalLayout
 * records the view's current padding.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class DrawableStateHelper extends TextViewBase {
   public int bottomHeight;
   public int topHeight;
   public int rightHeight;
   public int drawableHeight;
   public Drawable drawableLeft;
   public int topWidth;
   public Drawable drawableRightUnable;
   public int paddingLeft;
   public Drawable drawableRightNormal;
   public Drawable drawableRight;
   public Drawable drawableLeftPressed;
   public Drawable drawableBottomUnable;
   /**
    * The has* flags record which state colors were given explicitly as nonzero values. After
    * resolveTextColors copies the normal color into the unset ones, a later call with isCheckSrc
    * false still treats those copied colors as fallbacks.
    */
   public boolean hasPressedTextColor;
   public int paddingBottom;
   public Drawable drawableUnable;
   public int paddingRight;
   public Drawable drawableBottomSelected;
   public Drawable drawableSelected;
   public int drawableWidth;
   public String textNormal;
   public int bottomWidth;
   public int leftHeight;
   public Drawable drawableRightPressed;
   public Drawable drawableLeftNormal;
   public boolean hasCheckedTextColor;
   public Drawable drawableBottomNormal;
   public int rightWidth;
   public String textSelected;
   public int textColorChecked;
   public Drawable drawableRightSelected;
   public int leftWidth;
   public int paddingTop;
   public Drawable drawableBottom;
   public int textColorPressed;
   public int textColorNormal;
   public int textColorSelected;
   public Drawable drawableTopUnable;
   public Drawable drawableLeftSelected;
   public boolean hasSelectedTextColor;
   public Drawable drawableTopPressed;
   public Drawable drawable;
   public int textColorUnable;
   public Drawable drawableNormal;
   public Drawable drawableTopSelected;
   public Drawable drawableTop;
   public Drawable drawableLeftUnable;
   public String typefacePath;
   public boolean hasSelectedText;
   public Drawable drawableChecked;
   public Drawable drawableBottomPressed;
   public boolean hasUnableTextColor;
   /**
    * Read only on the single-drawable path. Any value other than 1 to 4 attaches no drawable on
    * any side.
    */
   public int drawablePosition;
   public Drawable drawableTopNormal;
   public Drawable drawablePressed;
   /**
    * Holds the state specs for the ColorStateList. Row i pairs with colors[i] in applyTextColor,
    * and the array needs at least six rows before applyState writes them.
    */
   public int[][] states;

   public final void applyState() {
      View view = this.parent;
      // 按不可用 / 选中 / 普通状态挑选当前使用的图片
      if (!((TextView)view).isEnabled()) {
         this.drawable = this.drawableUnable;
         this.drawableLeft = this.drawableLeftUnable;
         this.drawableRight = this.drawableRightUnable;
         this.drawableTop = this.drawableTopUnable;
         this.drawableBottom = this.drawableBottomUnable;
      } else if (((TextView)view).isSelected()) {
         this.drawable = this.drawableSelected;
         this.drawableLeft = this.drawableLeftSelected;
         this.drawableRight = this.drawableRightSelected;
         this.drawableTop = this.drawableTopSelected;
         this.drawableBottom = this.drawableBottomSelected;
      } else {
         this.drawable = this.drawableNormal;
         this.drawableLeft = this.drawableLeftNormal;
         this.drawableRight = this.drawableRightNormal;
         this.drawableTop = this.drawableTopNormal;
         this.drawableBottom = this.drawableBottomNormal;
      }

      // Order matters because ColorStateList uses the first row that matches. Disabled comes first
      // and plain enabled comes last as the catch-all. An enabled view that is both selected and
      // pressed therefore gets the pressed color from row 2, not the selected color from row 4.
      this.states[0] = new int[]{-android.R.attr.state_enabled};
      this.states[1] = new int[]{android.R.attr.state_focused};
      this.states[2] = new int[]{android.R.attr.state_pressed};
      this.states[3] = new int[]{android.R.attr.state_checked};
      this.states[4] = new int[]{android.R.attr.state_selected};
      this.states[5] = new int[]{android.R.attr.state_enabled};
      // Passing true recomputes the has* flags from the current color values before the fallbacks
      // are filled in.
      this.resolveTextColors(true);
      this.applyTextColor();
      this.applyDrawables();
      // The typeface is reloaded from assets on every call while the path is non-empty. A missing
      // asset makes createFromAsset throw.
      if (!TextUtils.isEmpty(this.typefacePath)) {
         ((TextView)view).setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.typefacePath));
      }

   }

   /**
    * With isCheckSrc true, a color counts as set only if it is nonzero. An explicit fully
    * transparent black (value 0) is therefore treated as unset and replaced by the normal color.
    */
   public final void resolveTextColors(boolean isCheckSrc) {
      if (isCheckSrc) {
         this.hasPressedTextColor = this.textColorPressed != 0;
         this.hasUnableTextColor = this.textColorUnable != 0;
         this.hasSelectedTextColor = this.textColorSelected != 0;
         this.hasCheckedTextColor = this.textColorChecked != 0;
      }

      // 未设置的状态颜色回退为普通颜色
      if (!this.hasPressedTextColor) {
         // Example: if the pressed color is 0 and the normal color is 0xFF000000, the pressed
         // color becomes 0xFF000000.
         this.textColorPressed = this.textColorNormal;
      }

      if (!this.hasUnableTextColor) {
         this.textColorUnable = this.textColorNormal;
      }

      if (!this.hasSelectedTextColor) {
         this.textColorSelected = this.textColorNormal;
      }

      if (!this.hasCheckedTextColor) {
         this.textColorChecked = this.textColorNormal;
      }

   }

   public final void applyTextColor() {
      // This array runs parallel to states. Index 0 (disabled) takes the unable color, and indexes
      // 1 (focused) and 2 (pressed) share the pressed color. Indexes 3 and 4 take the checked and
      // selected colors, and index 5 (enabled) takes the normal color.
      int[] colors = new int[6];
      colors[0] = this.textColorUnable;
      colors[2] = colors[1] = this.textColorPressed;
      colors[3] = this.textColorChecked;
      colors[4] = this.textColorSelected;
      colors[5] = this.textColorNormal;
      ((TextView)this.parent).setTextColor(new ColorStateList(this.states, colors));
   }

   @Override
   public final void onGlobalLayout() {
      // Runs after each global layout, so the stored padding tracks any changes made to the view
      // at runtime.
      super.onGlobalLayout();
      this.paddingLeft = ((TextView)this.parent).getPaddingLeft();
      this.paddingRight = ((TextView)this.parent).getPaddingRight();
      this.paddingTop = ((TextView)this.parent).getPaddingTop();
      this.paddingBottom = ((TextView)this.parent).getPaddingBottom();
   }

   /**
    * Sizes every drawable first. It then attaches either the single state drawable at
    * drawablePosition or the four directional drawables.
    */
   public final void applyDrawables() {
      // 未指定尺寸时使用图片自身尺寸
      if (this.leftHeight == 0 && this.leftWidth == 0) {
         if (this.drawableLeft != null) {
            this.leftWidth = this.drawableLeft.getIntrinsicWidth();
            this.leftHeight = this.drawableLeft.getIntrinsicHeight();
         }
      }

      if (this.rightHeight == 0 && this.rightWidth == 0) {
         if (this.drawableRight != null) {
            this.rightWidth = this.drawableRight.getIntrinsicWidth();
            this.rightHeight = this.drawableRight.getIntrinsicHeight();
         }
      }

      if (this.topHeight == 0 && this.topWidth == 0) {
         if (this.drawableTop != null) {
            this.topWidth = this.drawableTop.getIntrinsicWidth();
            this.topHeight = this.drawableTop.getIntrinsicHeight();
         }
      }

      if (this.bottomHeight == 0 && this.bottomWidth == 0) {
         if (this.drawableBottom != null) {
            this.bottomWidth = this.drawableBottom.getIntrinsicWidth();
            this.bottomHeight = this.drawableBottom.getIntrinsicHeight();
         }
      }

      if (this.drawableHeight == 0 && this.drawableWidth == 0) {
         if (this.drawable != null) {
            this.drawableWidth = this.drawable.getIntrinsicWidth();
            this.drawableHeight = this.drawable.getIntrinsicHeight();
         }
      }

      // The single-drawable path is taken whenever any of these five drawables is set. If the
      // chosen drawable is null, for example when only drawablePressed is set, every side is
      // cleared.
      boolean hasDrawable = this.drawableNormal != null || this.drawablePressed != null || this.drawableUnable != null
              || this.drawableSelected != null || this.drawableChecked != null;

      TextView view = (TextView)this.parent;
      if (hasDrawable) {
         // 单张图片按 drawablePosition 放置：1 左、2 上、3 右、4 下（RTL 时左右互换）
         Drawable current = this.drawable;
         int width = this.drawableWidth;
         int height = this.drawableHeight;
         int position = this.drawablePosition;
         if (current != null) {
            // Bounds must be set here because setCompoundDrawables draws each drawable at its
            // existing bounds instead of measuring it.
            current.setBounds(0, 0, width, height);
         }

         // setCompoundDrawables uses absolute left and right slots. In RTL, position 3 goes into
         // the left slot and position 1 into the right slot, so 1 and 3 act as start and end.
         if (TextViewBase.isRtl()) {
            view.setCompoundDrawables(position == 3 ? current : null, position == 2 ? current : null,
                    position == 1 ? current : null, position == 4 ? current : null);
         } else {
            view.setCompoundDrawables(position == 1 ? current : null, position == 2 ? current : null,
                    position == 3 ? current : null, position == 4 ? current : null);
         }
      } else {
         Drawable leftDraw = this.drawableLeft;
         Drawable rightDraw = this.drawableRight;
         Drawable topDraw = this.drawableTop;
         Drawable bottomDraw = this.drawableBottom;
         if (leftDraw != null) {
            leftDraw.setBounds(0, 0, this.leftWidth, this.leftHeight);
         }

         if (rightDraw != null) {
            rightDraw.setBounds(0, 0, this.rightWidth, this.rightHeight);
         }

         if (topDraw != null) {
            topDraw.setBounds(0, 0, this.topWidth, this.topHeight);
         }

         if (bottomDraw != null) {
            bottomDraw.setBounds(0, 0, this.bottomWidth, this.bottomHeight);
         }

         boolean isRtl = TextViewBase.isRtl();
         // The same swap for the directional drawables: in RTL, drawableRight is drawn on the left
         // and drawableLeft on the right.
         view.setCompoundDrawables(isRtl ? rightDraw : leftDraw, topDraw, !isRtl ? rightDraw : leftDraw, bottomDraw);
      }

   }

   /**
    * All fields start at Java defaults. The states array stays null until it is assigned, and
    * applyState needs it to be assigned first.
    */
   public DrawableStateHelper(Context context, View parent, AttributeSet attrs) {
      super(context, parent, attrs);
   }
}
