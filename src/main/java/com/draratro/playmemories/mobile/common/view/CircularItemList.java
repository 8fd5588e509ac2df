/*
 * Draws a set of labelled entries spread evenly over a quarter of a circle and reports taps on
 * them. The map's keys are String labels, and its Boolean values pick the colour, white for true;
 * both are read by position in the map's iteration order. onDraw paints the backdrop through
 * CircleMetrics and then each label at its angle. onTouchEvent uses checkTouchedItem to turn
 * touches in a ring outside the circle into a position. On release that position goes to the
 * listener when its entry is true or nothing was hit, and the selection is then cleared.
 */
package com.draratro.playmemories.mobile.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.Styleables;
import com.draratro.playmemories.mobile.common.CircleMetrics;
import com.draratro.playmemories.mobile.common.DensityUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class CircularItemList extends View
{
  /**
   * Width of the touch ring beyond the circle's radius, for the small and large layouts.
   */
  private final int smallHitRange = DensityUtils.dpToPx(160);
  private final int largeHitRange = DensityUtils.dpToPx(240);
  private final int smallTextSize = DensityUtils.dpToPx(22);
  private final int largeTextSize = DensityUtils.dpToPx(33);
  private final int smallIsoTextSize = DensityUtils.dpToPx(16);
  private final int largeIsoTextSize = DensityUtils.dpToPx(24);
  private final int smallRadius = DensityUtils.dpToPx(26);
  private final int largeRadius = DensityUtils.dpToPx(44);
  private final int smallIconSize = DensityUtils.dpToPx(18);
  private final int largeIconSize = DensityUtils.dpToPx(27);
  private final int smallIconGap = DensityUtils.dpToPx(8);
  private final int largeIconGap = DensityUtils.dpToPx(12);
  private final int invalidIndex = -1;
  private final int invalidCoordinate = -1;
  /**
   * Paint colour for entries whose map value is false.
   */
  private final int unselectedColor = 1308622847;
  private OnCircularItemListChangeListener listener = null;
  private int radius = 0;
  private int centerX = 0;
  private int centerY = 0;
  private boolean rightAligned = true;
  private boolean largeLayout = false;
  private Map itemMap = new LinkedHashMap();
  /**
   * Position last hit by a touch, or invalidIndex when none.
   */
  private final AtomicInteger selectedIndex = new AtomicInteger(invalidIndex);
  private TextPaint textPaint = new TextPaint();
  private TextPaint isoPaint = new TextPaint();

  /**
   * Leaves both paints without typeface or size and keeps the right-aligned small layout defaults.
   */
  public CircularItemList(Context context) {
    super(context);
  }

  public CircularItemList(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Attribute 0 selects right alignment and 1 the large layout, both true when absent.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.Circular);
    rightAligned = typedArray.getBoolean(0, true);
    largeLayout = typedArray.getBoolean(1, true);

    typedArray.recycle();

    this.textPaint = new TextPaint();

    this.textPaint.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/SSTUI-Light.ttf"));
    this.textPaint.setStyle(Paint.Style.FILL);
    this.textPaint.setAntiAlias(true);
    float textSize;
    if (this.largeLayout) {
      textSize = this.largeTextSize;
    } else {
      textSize = this.smallTextSize;
    }
    this.textPaint.setTextSize(textSize);
    this.textPaint.setShadowLayer(4.0F, 0.0F, 0.0F, Color.BLACK);

    // Paint for the smaller ISO caption beside a numeral, with the same font and shadow as the
    // main text.
    this.isoPaint = new TextPaint();

    this.isoPaint.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/SSTUI-Light.ttf"));
    this.isoPaint.setStyle(Paint.Style.FILL);
    this.isoPaint.setAntiAlias(true);
    if (this.largeLayout) {
      textSize = this.largeIsoTextSize;
    } else {
      textSize = this.smallIsoTextSize;
    }
    this.isoPaint.setTextSize(textSize);
    this.isoPaint.setShadowLayer(4.0F, 0.0F, 0.0F, Color.BLACK);
  }

  public void setOnCircularItemListChangeListener(OnCircularItemListChangeListener listener)
  {
    this.listener = listener;
  }

  protected void onDraw(Canvas canvas) {
    if ((this.centerX == 0) || (this.centerY == 0) || (this.radius == 0)) {
      int[] centralPosition = CircleMetrics.calculateCenterAndRadius(this, this.rightAligned);
      this.centerX = centralPosition[0];
      this.centerY = centralPosition[1];
      this.radius = centralPosition[2];
    }

    CircleMetrics.drawItemBackground(canvas, this.centerX, this.centerY, this.radius, this.rightAligned, this.largeLayout);

    if ((this.itemMap == null) || (this.itemMap.size() == 0)) {
      return;
    }

    int objectRadius_ = this.largeLayout ? this.largeRadius : this.smallRadius;
    if (this.rightAligned) {
      this.textPaint.setTextAlign(Paint.Align.RIGHT);
    }
    else {
      this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    float angle;
    float angleStep;
    if (this.rightAligned) {
      // The quarter arc is cut into 2n half-steps, with each item on an odd one. For three items
      // the step is 15, so right-aligned items sit at 150, 180 and 210 degrees and centred ones at
      // 240, 270 and 300. Item 0 is then the lowest right-aligned entry and the leftmost centred
      // one, matching checkTouchedItem.
      angle = 90.0F / (this.itemMap.size() * 2.0F) + 135.0F;
      angleStep = 90.0F / (this.itemMap.size() * 2.0F);
    }
    else {
      angle = 90.0F / (this.itemMap.size() * 2.0F) + 225.0F;
      angleStep = 90.0F / (this.itemMap.size() * 2.0F);
    }
    int index = 0;
    while (index < this.itemMap.size()) {
      // Values are read by position, so their order must match the keys; a LinkedHashMap keeps
      // insertion order for both. A non-Boolean value or non-String key fails the casts.
      if (((Boolean)new ArrayList(this.itemMap.values()).get(index)).booleanValue()) {
        this.textPaint.setColor(Color.WHITE);
      } else {
        this.textPaint.setColor(this.unselectedColor);
      }
      String item = (String)new ArrayList(this.itemMap.keySet()).get(index);
      int extraAdjustment = this.rightAligned ? CircleMetrics.getTextHeight(this.textPaint) / 2 : 0;
      // The angle is truncated to whole degrees before conversion.
      int x = this.centerX + (int)((this.radius + objectRadius_) * 
        Math.cos(CircleMetrics.toRadians((int)(angle + index * (2.0F * angleStep)))));
      int y = 
        this.centerY + 
        (int)((this.radius + objectRadius_) * 
        Math.sin(CircleMetrics.toRadians((int)(angle + index * (2.0F * angleStep))))) + 
        extraAdjustment;

      Paint bitmapPaint;
      Bitmap bitmap;

      // [F] labels are drawn with an F in front of the value.
      if (item.startsWith("[F]")) {
        String numeral = item.substring(item.indexOf("[F]") + 3);
        canvas.drawText("F" + numeral, x, y, this.textPaint);
      } else if (item.startsWith("[+/-]")) {
        String numeral = item.substring(item.indexOf("[+/-]") + 5);

        int textWidth = (int)this.textPaint.measureText(numeral);

        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);

        // The icon is decoded again on every draw of a [+/-] entry.
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_ev_setting_normal);

        int iconSize = this.largeLayout ? this.largeIconSize : this.smallIconSize;
        int iconGap = this.largeLayout ? this.largeIconGap : this.smallIconGap;

        // Right-aligned, the text ends at x and the icon sits iconGap to its left, centred half a
        // text height above the baseline. Centred, the text shifts right by half of icon plus gap,
        // so the whole group is centred on x.
        if (this.rightAligned) {
          canvas.drawText(numeral, x, y, this.textPaint);
          canvas.drawBitmap(bitmap, null, new RectF(x - textWidth - iconGap - iconSize, y - CircleMetrics.getTextHeight(this.textPaint) / 
            2 - iconSize / 2, x - textWidth - iconGap, y - CircleMetrics.getTextHeight(this.textPaint) / 2 + iconSize / 2), 
            bitmapPaint);
        } else {
          canvas.drawText(numeral, x + (iconSize + iconGap) / 2, y, this.textPaint);
          canvas.drawBitmap(bitmap, null, new RectF(x - (iconSize + iconGap + textWidth) / 2, y - CircleMetrics.getTextHeight(this.textPaint) / 
            2 - iconSize / 2, x - (iconGap + iconSize + textWidth) / 2 + iconSize, y - 
            CircleMetrics.getTextHeight(this.textPaint) / 2 + iconSize / 2), bitmapPaint);
        }
      } else if (item.startsWith("[ISO]")) {
        String numeral = item.substring(item.indexOf("[ISO]") + 5);
        // Measured with the main paint, so this is the numeral's width. The caption copies the
        // main colour so it follows the selection state.
        int textWidth = (int)this.textPaint.measureText(numeral);

        int iconGap = this.largeLayout ? this.largeIconGap : this.smallIconGap;

        this.isoPaint.setColor(this.textPaint.getColor());
        if (this.rightAligned) {
          this.isoPaint.setTextAlign(Paint.Align.RIGHT);

          canvas.drawText(numeral, x, y, this.textPaint);
          // The caption's baseline is raised by half the difference in text heights, centring the
          // smaller ISO text against the numeral.
          canvas.drawText("ISO", x - textWidth - iconGap, y - (CircleMetrics.getTextHeight(this.textPaint) - CircleMetrics.getTextHeight(this.isoPaint)) / 2, 
            this.isoPaint);
        } else {
          this.isoPaint.setTextAlign(Paint.Align.CENTER);

          // The numeral moves right by half the caption width plus gap, and the caption centres
          // half the numeral width plus gap left of x, so the pair straddles x.
          canvas.drawText(numeral, x + ((int)this.isoPaint.measureText("ISO") + iconGap) / 2, y, this.textPaint);
          canvas.drawText("ISO", x - (iconGap + textWidth) / 2, y - (CircleMetrics.getTextHeight(this.textPaint) - CircleMetrics.getTextHeight(this.isoPaint)) / 2, 
            this.isoPaint);
        }
      } else {
        canvas.drawText(item, x, y, this.textPaint);
      }
      index++;
    }
  }

  public Map getItemList() {
    return this.itemMap;
  }

  /**
   * The caller's map is stored without copying, so later changes to it appear on the next redraw.
   */
  public void setItemList(Map list) {
    this.itemMap = list;
    invalidate();
  }

  /**
   * Down and move track the entry under the finger. Returning false for a down outside the ring
   * declines the gesture, so no more of its events arrive.
   */
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_MOVE:
      this.selectedIndex.set(checkTouchedItem((int)event.getX(), (int)event.getY(), this.centerX, this.centerY));
      if (this.selectedIndex.get() == invalidIndex) {
        return false;
      }
      break;
    case MotionEvent.ACTION_UP:
      // The negative check comes first so the values list is never indexed with -1. A touch that
      // ended off every entry still notifies the listener with -1, while a false entry is ignored.
      if ((this.listener != null) && ((this.selectedIndex.get() < 0) || (((Boolean)new ArrayList(this.itemMap.values()).get(this.selectedIndex.get())).booleanValue())))
      {
        this.listener.onChange(this.selectedIndex.get());
      }
      this.selectedIndex.set(invalidIndex);
    }
    // Other actions, such as cancel, only redraw and keep the stored position.
    invalidate();
    return true;
  }

  private int checkTouchedItem(int eventX, int eventY, int centerX, int centerY) {
    // Only touches between the radius and the radius plus the hit range count; an empty map always
    // misses.
    int touchDist = (int)Math.sqrt(CircleMetrics.squaredDistance(eventX, eventY, centerX, centerY));
    if ((this.itemMap.size() == 0) || (touchDist < this.radius) || (this.radius + (this.largeLayout ? this.largeHitRange : this.smallHitRange) < touchDist)) {
      return invalidCoordinate;
    }
    int index;
    // Right-aligned, equal rows are counted from the bottom. A height of 900 with three entries
    // gives 300-pixel rows, so y 100 maps to 2 and y 850 to 0.
    if (this.rightAligned) {
      int height = getHeight();
      index = this.itemMap.size() - 1 - eventY / Math.max(1, height / this.itemMap.size());
    } else {
      // Centred, equal columns run from the left and are clamped to the last entry. Math.max keeps
      // the divisor at least 1 when entries outnumber pixels.
      int width = getWidth();
      index = Math.min(eventX / Math.max(1, width / this.itemMap.size()), this.itemMap.size() - 1);
    }
    return index;
  }
}
