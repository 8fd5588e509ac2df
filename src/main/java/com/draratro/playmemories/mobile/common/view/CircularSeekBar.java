/*
 * Draws a quarter-circle slider whose positions are the indices of a list of string labels, and
 * turns taps and drags into a new index reported to a listener. The constructor fixes hand
 * orientation, size mode and text paints. setList sets the range to the list's last index. onDraw
 * then places the arc, thumb, endpoint labels, current label and two step buttons around a circle
 * centre and radius computed on the first draw. onDraw records where the step buttons are centred
 * and onTouchEvent hit-tests against those positions, so button taps depend on a frame having been
 * drawn. Right-handed mode puts the arc on the left of the circle and maps vertical touch position
 * to progress; the other mode puts it across the top and maps horizontal position.
 */
package com.draratro.playmemories.mobile.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.CircleMetrics;
import com.draratro.playmemories.mobile.common.DensityUtils;
import com.draratro.playmemories.mobile.Styleables;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint({"DrawAllocation"})
public class CircularSeekBar extends View
{
  // Angles are in degrees, measured clockwise from the positive x axis as Canvas.drawArc uses
  // them. 135 is the lower-left of the circle and the 90-degree sweep ends at 225, the upper-left.
  // Left-handed mode adds 90 so the arc runs across the top, from 225 to 315.
  private static final int CIRCLE_START = 135;
  private static final int CIRCLE_SWEEP = 90;

  private final boolean enabled = false;

  // Hit radii are kept squared so the button tests can compare them with squared distances without
  // a square root; the wide value is used in large mode.
  private final int touchSlopSquared      = DensityUtils.dpToPx(35) * DensityUtils.dpToPx(35);
  private final int touchSlopSquaredWide  = DensityUtils.dpToPx(40) * DensityUtils.dpToPx(40);

  // Each size has a small and a large variant, picked at each use by largeMode.
  private final int romanTextSizeSmall      = DensityUtils.dpToPx(14);
  private final int romanTextSizeLarge      = DensityUtils.dpToPx(21);
  private final int mainTextSizeSmall       = DensityUtils.dpToPx(34);
  private final int mainTextSizeLarge       = DensityUtils.dpToPx(51);
  private final int isoTextSizeSmall        = DensityUtils.dpToPx(20);
  private final int isoTextSizeLarge        = DensityUtils.dpToPx(30);
  private final int strokeWidthSmall        = DensityUtils.dpToPx(2);
  private final int strokeWidthLarge        = DensityUtils.dpToPx(3);
  private final int thumbRadiusSmall        = DensityUtils.dpToPx(10);
  private final int thumbRadiusLarge        = DensityUtils.dpToPx(20);
  private final int thumbStrokeSmall        = DensityUtils.dpToPx(1);
  private final int thumbStrokeLarge        = DensityUtils.dpToPx(2);
  private final int textOffsetSmall         = DensityUtils.dpToPx(18);
  private final int textOffsetLarge         = DensityUtils.dpToPx(27);
  private final int isoOffsetSmall          = DensityUtils.dpToPx(8);
  private final int isoOffsetLarge          = DensityUtils.dpToPx(12);
  private final int iconSizeSmall           = DensityUtils.dpToPx(20);
  private final int iconSizeLarge           = DensityUtils.dpToPx(30);

  // 描画設定
  private TextPaint mainPaint  = new TextPaint();
  private TextPaint romanPaint = new TextPaint();
  private TextPaint isoPaint = new TextPaint();

  // Receives onProgressChanged for index changes from touch, with start and stop tracking calls
  // around drags and button taps; it may be null, and every call site checks for that.
  private OnCircularSeekBarChangeListener changeListener = null;

  // サムの座標等
  private int radius  = 0;
  // Circle geometry stays zero until the first onDraw fills it from CircleMetrics; a zero in any
  // of the three values makes onDraw compute it again.
  private int centerX = 0;
  private int centerY = 0;

  // Thumb centre in pixels, recomputed on every draw from progress.
  int thumbX = 0;
  int thumbY = 0;

  // 右打ち/左打ち
  private boolean rightHandedMode = true;

  // スモール/ラージモード
  private boolean largeMode = false;

  // 進捗
  private int maxProgress = 100;
  // Progress is an index into list, kept within 0..maxProgress by setProgress, setList, the step
  // buttons and progressFromEvent.
  private int progress    = 50;

  // 描画対象
  private ArrayList list = new ArrayList();

  // ボタン座標
  private int minusButtonX = 0;
  // Centres of the step buttons as last drawn; onTouchEvent measures tap distance against these.
  private int minusButtonY = 0;

  private int plusButtonX = 0;
  private int plusButtonY = 0;

  // thumbDragging stays set from a thumb press until the finger lifts, and the step buttons are
  // hidden while it is set. changeAllowed, when false, stops every touch path from changing
  // progress.
  private final AtomicBoolean thumbDragging = new AtomicBoolean(false);
  private final AtomicBoolean changeAllowed = new AtomicBoolean(true);

  // Custom attributes are read by index: 0 is right-handed mode and 1 is large mode, both
  // defaulting to true when absent, unlike the field default of false for largeMode. Text sizes
  // are chosen here from largeMode, so they follow the mode read at construction.
  public CircularSeekBar(Context context, AttributeSet attrs)
  {
    super(context, attrs);

    // カスタム属性読み込み
    TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.Circular);
    rightHandedMode = typedArray.getBoolean(0, true);
    largeMode = typedArray.getBoolean(1, true);
    typedArray.recycle();

    // 描画処理初期設定
    {
      // The paints made by the field initialisers are replaced here; each of the three gets a font
      // loaded from the app's assets, a white fill and a black shadow layer.
      mainPaint = new TextPaint();
      mainPaint.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/SSTUI-Light.ttf"));
      mainPaint.setStyle(Style.FILL);
      mainPaint.setAntiAlias(true);
      mainPaint.setColor(Color.WHITE);
      mainPaint.setTextSize(largeMode? mainTextSizeLarge: mainTextSizeSmall);
      mainPaint.setShadowLayer(4, 0, 0, Color.BLACK);
    }

    {
      isoPaint = new TextPaint();
      isoPaint.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/SSTUI-Light.ttf"));
      isoPaint.setStyle(Style.FILL);
      isoPaint.setAntiAlias(true);
      isoPaint.setColor(Color.WHITE);
      isoPaint.setTextSize(largeMode? isoTextSizeLarge: isoTextSizeSmall);
      isoPaint.setShadowLayer(4, 0, 0, Color.BLACK);
    }

    {
      romanPaint = new TextPaint();
      romanPaint.setTypeface(Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/SST-Roman.otf"));
      romanPaint.setStyle(Style.FILL);
      romanPaint.setColor(Color.WHITE);
      romanPaint.setAntiAlias(true);
      romanPaint.setTextSize(largeMode? romanTextSizeLarge: romanTextSizeSmall);
      romanPaint.setShadowLayer(4, 0, 0, Color.BLACK);
    }
  }

  public void setOnCircularSeekBarChangeListener(OnCircularSeekBarChangeListener listener)
  {
    changeListener = listener;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    // 円盤の座標が未定の場合は計算
    if (this.centerX == 0 || this.centerY == 0 || this.radius == 0)
    {
      // After this runs with non-zero results, later draws reuse the cached values and skip
      // CircleMetrics.
      final int [] metrics = CircleMetrics.computeCircle(this, rightHandedMode);
      this.centerX = metrics[0];
      this.centerY = metrics[1];
      this.radius = metrics[2];
    }

    // 円盤を描画
    {
      final Paint paint = new Paint();
      paint.setColor(Color.WHITE);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(largeMode? strokeWidthLarge : strokeWidthSmall);
      paint.setAntiAlias(true);

      // The arc is drawn on the bounding square of the full circle. Only the 90-degree sweep is
      // stroked, and useCenter false leaves it open without radius lines.
      final float left   = centerX - radius;
      final float top    = centerY - radius;
      final float right  = centerX + radius;
      final float bottom = centerY + radius;
      final RectF oval = new RectF(left, top, right, bottom);

      if (rightHandedMode)
      {
        canvas.drawArc(oval, CIRCLE_START, CIRCLE_SWEEP, false, paint);
      }
      else
      {
        canvas.drawArc(oval, CIRCLE_START + 90, CIRCLE_SWEEP, false, paint);
      }
    }

    // サム（ツマミ）の座標を計算
    {
      // rate runs from 0 at progress 0 to 1 at maxProgress. Example: right-handed, progress 2 of
      // maxProgress 4 gives rate 0.5 and angle 135 + 45 = 180. That puts the thumb at (centerX -
      // radius, centerY), the leftmost point. The angle is cast to whole degrees before
      // conversion.
      final double rate = progress / (double) maxProgress;

      final int offset;
      if (rightHandedMode)
      {
        offset = CIRCLE_START;
      }
      else
      {
        offset = CIRCLE_START + 90;
      }

      thumbX = (int) (centerX + radius * Math.cos(CircleMetrics.toRadians((int) (offset + CIRCLE_SWEEP * rate))));
      thumbY = (int) (centerY + radius * Math.sin(CircleMetrics.toRadians((int) (offset + CIRCLE_SWEEP * rate))));

      // The thumb is three concentric circles: a translucent filled disc, an outline at the same
      // radius, and a solid white centre.
      final Paint bg = new Paint();
      bg.setColor(0x4D000000);
      bg.setStyle(Paint.Style.FILL);
      bg.setAntiAlias(true);
      canvas.drawCircle(thumbX, thumbY, largeMode? thumbRadiusLarge: thumbRadiusSmall, bg);

      final Paint border = new Paint();
      border.setColor(0x80FFFFFF);
      border.setStyle(Paint.Style.STROKE);
      border.setStrokeWidth(largeMode? thumbStrokeLarge: thumbStrokeSmall);
      border.setAntiAlias(true);
      canvas.drawCircle(thumbX, thumbY, largeMode? thumbRadiusLarge: thumbRadiusSmall, border);

      final Paint thumb = new Paint();
      thumb.setColor(Color.WHITE);
      thumb.setStyle(Paint.Style.FILL);
      thumb.setAntiAlias(true);
      // The inner dot radius divides before it multiplies, so integer truncation comes first: a 25
      // px radius gives 25 / 10 * 6 = 12, not 15.
      canvas.drawCircle(thumbX, thumbY, largeMode? thumbRadiusLarge / 10 * 6: thumbRadiusSmall / 10 * 6, thumb);
    }

    // リスト端点のテキストを描画
    if (list != null && list.size() != 0)
    {
      // Labels at the two arc ends show the first and last list entries with any tag prefix
      // removed. leftSideVerticalOffset is used only by the left-handed branch and
      // rightSideVerticalOffset only by the right-handed one.
      int leftSideVerticalOffset = largeMode? DensityUtils.dpToPx(21): DensityUtils.dpToPx(14);
      int horizontalOffset = largeMode? DensityUtils.dpToPx(15): DensityUtils.dpToPx(10);
      int rightSideVerticalOffset = largeMode? DensityUtils.dpToPx(10): DensityUtils.dpToPx(7);

      String leftRaw  = (String) list.get(0);
      String rightRaw = (String) list.get(list.size() - 1);
      String left = stripLabelPrefix(leftRaw);
      String right = stripLabelPrefix(rightRaw);

      final int leftAngle;
      final int rightAngle;
      if (rightHandedMode)
      {
        leftAngle = CIRCLE_START;
        rightAngle = CIRCLE_START + CIRCLE_SWEEP;
      }
      else
      {
        leftAngle = CIRCLE_START + 90;
        rightAngle = CIRCLE_START + 180;
      }

      // End points use the same angle formula as the thumb at rate 0 and rate 1.
      final int leftX = (int) (centerX + radius * Math.cos(CircleMetrics.toRadians(leftAngle)));
      final int leftY = (int) (centerY + radius * Math.sin(CircleMetrics.toRadians(leftAngle)));
      final int rightX = (int) (centerX + radius * Math.cos(CircleMetrics.toRadians(rightAngle)));
      final int rightY = (int) (centerY + radius * Math.sin(CircleMetrics.toRadians(rightAngle)));

      // In right-handed mode both labels start just right of their end points. Index 0 sits at the
      // lower end, pushed down by an offset plus one text height; the last entry sits at the upper
      // end, raised by the offset. Left-handed labels are centred below each end of the top arc.
      if (rightHandedMode)
      {
        romanPaint.setTextAlign(Align.LEFT);
        canvas.drawText(left, leftX + horizontalOffset, leftY + rightSideVerticalOffset + CircleMetrics.textHeight(romanPaint), romanPaint);
        canvas.drawText(right, rightX + horizontalOffset, rightY - rightSideVerticalOffset, romanPaint);
      }
      else
      {
        romanPaint.setTextAlign(Align.CENTER);
        canvas.drawText(left, leftX, leftY + leftSideVerticalOffset + CircleMetrics.textHeight(romanPaint), romanPaint);
        romanPaint.setTextAlign(Align.CENTER);
        canvas.drawText(right, rightX, rightY + leftSideVerticalOffset + CircleMetrics.textHeight(romanPaint), romanPaint);
      }
    }

    // サムの現在地のテキストを描画
    if (list != null && list.size() != 0)
    {
      // The current label comes from list.get(progress), so progress must be a valid index
      // whenever the list is non-empty. Right-handed, it is right-aligned just outside the left
      // edge of the circle and centred on it vertically; otherwise it is centred above the top of
      // the circle.
      final String temp = (String) list.get(progress);

      final int textX;
      int textY;
      if (rightHandedMode)
      {
        mainPaint.setTextAlign(Align.RIGHT);
        final int r_textXOffset = largeMode? textOffsetLarge : textOffsetSmall;

        textX = centerX - radius - r_textXOffset;
        textY = centerY + CircleMetrics.textHeight(mainPaint) / 2;
      }
      else
      {
        mainPaint.setTextAlign(Align.CENTER);
        textX = centerX;
        textY = centerY - radius - (largeMode? textOffsetLarge : textOffsetSmall);
      }

      // startsWith puts the tag at index 0, so indexOf plus the tag length (3 for "[F]", 5 for the
      // other two) skips exactly the tag. An "[F]" label is shown as the letter F joined to the
      // rest, e.g. "[F]2.8" draws "F2.8".
      if (temp.startsWith("[F]"))
      {
        final String result = "F" + temp.substring(temp.indexOf("[F]") + 3);

        canvas.drawText(result, textX, textY, mainPaint);
      }
      else if (temp.startsWith("[+/-]"))
      {
        final String result = temp.substring(temp.indexOf("[+/-]") + 5);

        // The value text uses mainPaint, and the icon bitmap is decoded from resources on every
        // draw.
        final TextPaint evPaint = mainPaint;
        final Paint iconPaint = new Paint();
        iconPaint.setFilterBitmap(true);
        final Bitmap exp_plus_minus_ico = BitmapFactory.decodeResource(getResources(), R.drawable.icon_ev_setting_normal);
        final int p_m_iconSize = (largeMode)? iconSizeLarge: iconSizeSmall;

        if (rightHandedMode)
        {
          // Right-handed, the icon's right edge sits ev_icon_pos left of the circle's edge,
          // placing it left of the right-aligned value; the icon's square is centred on centerY.
          final int ev_icon_pos = (largeMode)?
            textOffsetLarge + isoOffsetLarge + DensityUtils.dpToPx(110):
            textOffsetSmall + isoOffsetSmall + DensityUtils.dpToPx(74);

          canvas.drawText(result, textX, textY, evPaint);

          final float left   = centerX - radius - ev_icon_pos - p_m_iconSize;
          final float top    = centerY - p_m_iconSize / 2;
          final float right  = centerX - radius - ev_icon_pos;
          final float bottom = centerY + p_m_iconSize / 2;

          canvas.drawBitmap(exp_plus_minus_ico, null, new RectF(left, top, right, bottom), iconPaint);
        }
        else
        {
          // Left-handed, the value shifts right by half of icon size plus gap. The icon's left
          // edge sits ev_icon_Xoffset left of textX, centred vertically on the middle of the text
          // line.
          final int ev_Xoffset = (largeMode)? (iconSizeLarge + isoOffsetLarge) / 2: (iconSizeSmall + isoOffsetSmall) / 2;
          final int ev_icon_Xoffset = (largeMode)? (DensityUtils.dpToPx(110) + isoOffsetLarge) / 2: (DensityUtils.dpToPx(74) + isoOffsetSmall) / 2;

          canvas.drawText(result, textX + ev_Xoffset, textY, evPaint);

          final float left = textX - ev_icon_Xoffset;
          final float top = textY - CircleMetrics.textHeight(evPaint) / 2 - p_m_iconSize / 2;
          final float right = textX - ev_icon_Xoffset + p_m_iconSize;
          final float bottom = textY - CircleMetrics.textHeight(evPaint) / 2 + p_m_iconSize / 2;
          canvas.drawBitmap(exp_plus_minus_ico, null, new RectF(left, top, right, bottom), iconPaint);
        }
      }
      else if (temp.startsWith("[ISO]"))
      {
        // The value is drawn with mainPaint, since the local isoPaint is that same object. The
        // small "ISO" caption uses the isoPaint field, hence the this. qualifier.
        final String result = temp.substring(temp.indexOf("[ISO]") + 5);

        final TextPaint isoPaint = mainPaint;
        final int isoTextWidth = (int) isoPaint.measureText(result);

        final float isoX;
        final int isoY;

        // Right-handed, the caption is right-aligned so it ends offset pixels before the value's
        // start. isoY shifts the caption baseline by half the difference between the two paints'
        // text heights.
        if (rightHandedMode)
        {
          this.isoPaint.setTextAlign(Align.RIGHT);
          final int offset = largeMode? isoOffsetLarge: isoOffsetSmall;

          isoY = (CircleMetrics.textHeight(isoPaint) - CircleMetrics.textHeight(this.isoPaint)) / 2;

          canvas.drawText(result, textX, textY, isoPaint);
          isoX = textX - isoTextWidth - offset;
        }
        else
        {
          // Left-handed, the caption is left-aligned at a fixed distance left of centre. It is
          // moved up by one line of value text plus a small gap, so it sits above the value.
          this.isoPaint.setTextAlign(Align.LEFT);

          canvas.drawText(result, textX, textY, isoPaint);
          isoX = textX - DensityUtils.dpToPx(largeMode? 58: 39);
          textY -= CircleMetrics.textHeight(isoPaint);
          isoY = largeMode? DensityUtils.dpToPx(10): DensityUtils.dpToPx(7);
        }

        canvas.drawText("ISO", isoX, textY - isoY, this.isoPaint);
      }
      else
      {
        // Labels without a known tag are drawn as they are.
        canvas.drawText(temp, textX, textY, mainPaint);
      }
    }

    // + boxと - boxを描画
    {
      // Step buttons are drawn only while the thumb is not being dragged.
      if (!thumbDragging.get())
      {
        final int textXOffset;
        if (largeMode)
        {
          textXOffset = textOffsetLarge;
        }
        else
        {
          textXOffset = textOffsetSmall;
        }

        final Bitmap minus;
        final Bitmap plus;

        final Paint iconPaint = new Paint();
        iconPaint.setFilterBitmap(true);

        // Each button shows its pressed icon while held, its disabled icon at its end of the range
        // (minus at 0, plus at maxProgress) and its normal icon otherwise. The decoded icon is
        // rotated into a new bitmap, by 180 degrees when right-handed and 270 otherwise.
        if (rightHandedMode)
        {
          final Matrix matrix = new Matrix();
          matrix.postRotate(180);

          Bitmap icon = null;
          if (minusPressed.get())
          {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_minus_shift_press);
          }
          else
          {
            if (progress == 0)
            {
              icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_minus_shift_disable);
            }
            else
            {
              icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_minus_shift_normal);
            }
          }
          minus = Bitmap.createBitmap(icon, 0, 0, icon.getWidth(), icon.getHeight(), matrix, true);

          icon = null;
          if (plusPressed.get())
          {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_plus_shift_press);
          }
          else
          {
            if (progress == maxProgress)
            {
              icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_plus_shift_disable);
            }
            else
            {
              icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_plus_shift_normal);
            }
          }
          plus = Bitmap.createBitmap(icon, 0, 0, icon.getWidth(), icon.getHeight(), matrix, true);
          icon.recycle();
        }
        else
        {
          final Matrix matrix = new Matrix();
          matrix.postRotate(270);

          Bitmap icon = null;
          if (minusPressed.get())
          {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_minus_shift_press);
          }
          else
          {
            if (progress == 0)
            {
              icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_minus_shift_disable);
            }
            else
            {
              icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_minus_shift_normal);
            }
          }
          minus = Bitmap.createBitmap(icon, 0, 0, icon.getWidth(), icon.getHeight(), matrix, true);

          icon = null;
          if (plusPressed.get())
          {
            icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_plus_shift_press);
          }
          else
          {
            if (progress == maxProgress)
            {
              icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_plus_shift_disable);
            }
            else
            {
              icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon_program_shift_plus_shift_normal);
            }
          }
          plus = Bitmap.createBitmap(icon, 0, 0, icon.getWidth(), icon.getHeight(), matrix, true);
          icon.recycle();
        }

        // Box width and height swap between modes, matching the 90-degree difference in icon
        // rotation.
        final int pmBoxWidth;
        final int pmBoxHeight;
        if (rightHandedMode)
        {
          pmBoxHeight = largeMode? DensityUtils.dpToPx(84): DensityUtils.dpToPx(56);
          pmBoxWidth = largeMode? DensityUtils.dpToPx(54): DensityUtils.dpToPx(36);
        }
        else
        {
          pmBoxWidth = largeMode? DensityUtils.dpToPx(84): DensityUtils.dpToPx(56);
          pmBoxHeight = largeMode? DensityUtils.dpToPx(54): DensityUtils.dpToPx(36);
        }

        {
          if (rightHandedMode)
          {
            // Right-handed, minus sits below the circle centre and plus above it, matching the
            // arc, where lower positions mean lower progress.
            final int verticalOffset = largeMode? DensityUtils.dpToPx(43): DensityUtils.dpToPx(29);

            // -
            {
              final float left   = centerX - radius - textXOffset - pmBoxWidth;
              final float top    = centerY + verticalOffset;
              final float right  = centerX - radius - textXOffset;
              final float bottom = centerY + verticalOffset + pmBoxHeight;
              canvas.drawBitmap(minus, null, new RectF(left, top, right, bottom), iconPaint);

              // onTouchEvent tests taps against these stored centres, so they must move with the
              // drawn box.
              this.minusButtonX = centerX - radius - textXOffset - pmBoxWidth / 2;
              this.minusButtonY = centerY + verticalOffset + pmBoxHeight / 2;
            }

            // +
            {
              final float left   = centerX - radius - textXOffset - pmBoxWidth;
              final float top    = centerY - verticalOffset - pmBoxHeight;
              final float right  = centerX - radius - textXOffset;
              final float bottom = centerY - verticalOffset;
              canvas.drawBitmap(plus, null, new RectF(left, top, right, bottom), iconPaint);

              this.plusButtonX = centerX - radius - textXOffset - pmBoxWidth / 2;
              this.plusButtonY = centerY - verticalOffset - pmBoxHeight / 2;
            }
          }
          else
          {
            // Left-handed, minus sits left of centre and plus right of it, level with the current
            // label above the circle. pmVerticalOffset shifts the boxes by half the box height
            // less half a text height.
            final int pmHorizontalOffset = largeMode? DensityUtils.dpToPx(105): DensityUtils.dpToPx(70);
            final int pmVerticalOffset = pmBoxHeight / 2 - CircleMetrics.textHeight(this.mainPaint) / 2;

            // -
            {
              final float left   = centerX - pmHorizontalOffset - pmBoxWidth;
              final float top    = centerY - radius - textXOffset - pmBoxHeight + pmVerticalOffset;
              final float right  = centerX - pmHorizontalOffset;
              final float bottom = centerY - radius - textXOffset + pmVerticalOffset;
              canvas.drawBitmap(minus, null, new RectF(left, top, right, bottom), iconPaint);

              this.minusButtonX = centerX - pmHorizontalOffset - pmBoxWidth / 2;
              this.minusButtonY = centerY - radius - textXOffset - pmBoxHeight / 2 + pmVerticalOffset;
            }

            // +
            {
              final float left   = centerX + pmHorizontalOffset;
              final float top    = centerY - radius - textXOffset - pmBoxHeight + pmVerticalOffset;
              final float right  = centerX + pmHorizontalOffset + pmBoxWidth;
              final float bottom = centerY - radius - textXOffset + pmVerticalOffset;
              canvas.drawBitmap(plus, null, new RectF(left, top, right, bottom), iconPaint);

              this.plusButtonX = centerX + pmHorizontalOffset + pmBoxWidth / 2;
              this.plusButtonY = centerY - radius - textXOffset - pmBoxHeight / 2 + pmVerticalOffset;
            }
          }

          // Both rotated bitmaps are created fresh on each draw and recycled here once drawn.
          plus.recycle();
          minus.recycle();
        }
      }
    }
  }

  // When false, taps still show a button as pressed but change no progress, and ring touches start
  // no drag.
  public final void setChangeAllowed(boolean parameter)
  {
    changeAllowed.set(parameter);
  }

  // Only stores the flag; nothing is redrawn until something invalidates the view.
  public void setRightHandedMode(boolean rightHandedMode)
  {
    this.rightHandedMode = rightHandedMode;
  }

  // Returns the list object the view holds, not a copy.
  public ArrayList getList()
  {
    return list;
  }

  public void setList(ArrayList list)
  {
    // maxProgress becomes the last index: 5 entries give 0..4. progress keeps its old value unless
    // it lies past the new last index, since it is used as a list index in onDraw.
    this.list = list;
    this.maxProgress = list.size() - 1;
    if (this.progress > maxProgress)
    {
      this.progress = Math.max(0, maxProgress);
    }
    invalidate();
  }

  public int getProgress()
  {
    return progress;
  }

  // Clamps into 0..maxProgress and redraws without notifying the listener. With maxProgress 4,
  // setProgress(7) stores 4 and setProgress(-1) stores 0.
  public void setProgress(int progress)
  {
    if (progress > maxProgress)
    {
      this.progress = maxProgress;
    }
    else if (progress < 0)
    {
      this.progress = 0;
    }
    else
    {
      this.progress = progress;
    }
    invalidate();
  }

  // Set while a step button is held, from ACTION_DOWN until ACTION_UP, so onDraw shows the pressed
  // icon.
  private final AtomicBoolean minusPressed = new AtomicBoolean(false);
  private final AtomicBoolean plusPressed = new AtomicBoolean(false);

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    switch (event.getAction())
    {
      // Hit tests run in order: minus, then plus, then the ring, so a point within both button
      // radii counts as minus. The ring test truncates the distance to the centre and accepts any
      // point within the slop radius of the full circle, on either side of it, not only the drawn
      // arc.
      case MotionEvent.ACTION_DOWN:
        // 押された場所を判定
        if (CircleMetrics.squaredDistance((int) event.getX(), (int) event.getY(), minusButtonX, minusButtonY) < (largeMode? touchSlopSquaredWide: touchSlopSquared))
        {
          // Minusボタンが押された
          if (progress != 0 && changeAllowed.get())
          {
            // A button press moves progress by one and reports the change followed by
            // onStopTrackingTouch, as one complete gesture.
            progress--;
            if (changeListener != null)
            {
              changeListener.onProgressChanged(progress);
              changeListener.onStopTrackingTouch();
            }
          }
          minusPressed.set(true);
          invalidate();
        }
        else if (CircleMetrics.squaredDistance((int) event.getX(), (int) event.getY(), plusButtonX, plusButtonY) < (largeMode? touchSlopSquaredWide: touchSlopSquared))
        {
          // Plusボタンが押された
          if (progress != maxProgress && changeAllowed.get())
          {
            progress++;
            if (changeListener != null)
            {
              changeListener.onProgressChanged(progress);
              changeListener.onStopTrackingTouch();
            }
          }
          plusPressed.set(true);
          invalidate();
        }
        else if (Math.abs((int) Math.sqrt(CircleMetrics.squaredDistance((int) event.getX(), (int) event.getY(), centerX, centerY)) - radius) < Math.sqrt(largeMode? touchSlopSquaredWide: touchSlopSquared))
        {
          // Thumbが押された
          if (changeAllowed.get())
          {
            thumbDragging.set(true);
            invalidate();
            progress = progressFromEvent(event);
            if (changeListener != null)
            {
              changeListener.onStartTrackingTouch();
              changeListener.onProgressChanged(progress);
            }
          }
        }
        else
        {
          // Returning false on ACTION_DOWN tells Android this view does not take the rest of the
          // gesture, so later events are not sent to it.
          return false;
        }
        break;

      // During a drag the view redraws and notifies the listener only when the index actually
      // changes.
      case MotionEvent.ACTION_MOVE:
        if (thumbDragging.get())
        {
          final int lastProgress = progress;
          progress = progressFromEvent(event);
          if (progress != lastProgress)
          {
            invalidate();
            if (changeListener != null)
            {
              changeListener.onProgressChanged(progress);
            }
          }
        }
        break;

      // Lifting the finger ends a drag and takes the final index from the release point without an
      // onProgressChanged call. The pressed flags are cleared, and the redraw brings the step
      // buttons back.
      case MotionEvent.ACTION_UP:
        if (thumbDragging.get())
        {
          thumbDragging.set(false);
          progress = progressFromEvent(event);
          if (changeListener != null)
          {
            changeListener.onStopTrackingTouch();
          }
        }
        minusPressed.set(false);
        plusPressed.set(false);
        invalidate();
        break;
    }

    return true;
  }

  // Maps the touch linearly across the content area, not by angle. Right-handed uses distance up
  // from the bottom content edge; otherwise it uses distance from the left padding edge. The
  // result is clamped to 0..maxProgress. Example: content height 300, no padding, y of 75 gives
  // circleEnd 225, and with maxProgress 4, Math.round(4 * 225 / 300) = 3.
  private int progressFromEvent(MotionEvent event)
  {
    final float circleStart;
    final float circleEnd;
    if (rightHandedMode)
    {
      circleStart = getHeight() - getPaddingTop() - getPaddingBottom();
      circleEnd = circleStart + getPaddingTop() - event.getY();
    }
    else
    {
      circleStart = getWidth() - getPaddingLeft() - getPaddingRight();
      circleEnd = event.getX() - getPaddingLeft();
    }

    final int progress;
    if (circleEnd > circleStart)
    {
      progress = maxProgress;
    }
    else if (circleEnd < 0)
    {
      progress = 0;
    }
    else
    {
      progress = Math.round(maxProgress * circleEnd / circleStart);
    }

    return progress;
  }

  // Removes one leading "[F]", "[+/-]" or "[ISO]" tag and returns other labels unchanged, e.g.
  // "[ISO]400" becomes "400". Unlike the current-label drawing, an "[F]" label loses its letter
  // here.
  private static String stripLabelPrefix(String label) {
    if (label.startsWith("[F]")) {
      label = label.substring(label.indexOf("[F]") + 3);
    } else if (label.startsWith("[+/-]")) {
      label = label.substring(label.indexOf("[+/-]") + 5);
    } else if (label.startsWith("[ISO]")) {
      label = label.substring(label.indexOf("[ISO]") + 5);
    }
    return label;
  }
}
