/*
 * A GridView that, when its layout height is wrap_content, is measured with an unbounded AT_MOST
 * height so it grows to fit its content; any other layout height is measured as usual.
 */
package com.draratro.playmemories.mobile.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandedGridView extends GridView {

	// With wrap_content, measure against the largest possible height so that all rows are shown.
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		if (this.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, MeasureSpec.AT_MOST));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	protected ExpandedGridView() {
		super(null);
	}

	public ExpandedGridView(final Context context) {
		super(context);
	}

	public ExpandedGridView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
}
