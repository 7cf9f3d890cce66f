/*
 * A ListView that measures itself to the full height of its rows instead of scrolling inside a
 * fixed height.
 */
package com.bridalia.bhojpuri.video5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class NonScrollableListView extends ListView {
	 public NonScrollableListView(Context context) {
	        super(context);
	    }

	    public NonScrollableListView(Context context, AttributeSet attrs) {
	        super(context, attrs);
	    }

	    public NonScrollableListView(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	    }

	    @Override
	    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
	    {
	        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold beside its two
	        // mode bits. With AT_MOST every row fits, and the measured height is then written into
	        // the layout params.
	        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
	        super.onMeasure(widthMeasureSpec, expandSpec);
	        ViewGroup.LayoutParams params = getLayoutParams();
	        params.height = getMeasuredHeight();
	    }
}
