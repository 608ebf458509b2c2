/*
 * A grid of PictureDraweeView children, one per URL, placed columnCount to a row with spacing
 * between cells. setPictureInfoList rebuilds the children and their click handling from a copy of
 * the URLs. onMeasure gives every child the same exact size derived from the width. onLayout
 * places the children row by row and, in the same pass, starts each image load at the child's
 * measured size.
 */
package com.wx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.pridera.R;

import java.util.ArrayList;

public class PictureLayout extends ViewGroup {
	private int spacing;
	
	private int columnCount;
	private float aspectRatio;
	
	private OnPictureItemClickListener itemClickListener;
	
	private ArrayList<String> pictureUrls;
	
	public PictureLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PictureLayout);
		// Attributes are read by index in R.styleable.PictureLayout: index 8 is the column count
		// (default 5), 9 the height-to-width ratio (default 1), and 10 the spacing (default 10
		// pixels).
		columnCount= a.getInteger(8, 5);
		aspectRatio = a.getFloat(9, 1);
		spacing = (int)a.getDimension(10, 10);
		a.recycle();
	}
	
	public void setOnPictureItemClickListener(OnPictureItemClickListener listener) {
		itemClickListener = listener;
	}
	
	public void setPictureInfoList(ArrayList<String> list) {
		// The list is copied, so later changes to the caller's list do not reach the layout; null
		// clears all pictures.
		if(pictureUrls == null) {
			pictureUrls = new ArrayList<String>();
		}
		
		pictureUrls.clear();
		
		if(list != null) {
			pictureUrls.addAll(list);
		}
		
		this.removeAllViews();
		
		for(int i = 0; i < pictureUrls.size(); i ++) {
			PictureDraweeView draweeView = new PictureDraweeView(getContext());
			// The tag stores the child's index so the click handler can map a tap back to its URL
			// and position.
			draweeView.setTag(i);
			draweeView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(itemClickListener != null) {
						int index = (Integer)v.getTag();
						itemClickListener.onItemClick(pictureUrls.get(index), index);
					}
				}
			});
			
			addView(draweeView);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Example: width 540, no padding, 5 columns and spacing 10 give (540 - 40) / 5 = 100 per
		// cell and, at ratio 1, 100-pixel rows.
		int itemWidth = (width - getPaddingLeft() - getPaddingRight() - (columnCount - 1) * spacing) / columnCount;
		
		int widthSpec = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);
		int heightSpec = MeasureSpec.makeMeasureSpec((int)(itemWidth * aspectRatio), MeasureSpec.EXACTLY);
		int heightSize = 0;
		
		for(int i = 0, count = getChildCount(); i < count; i ++) {
			View child = getChildAt(i);
			child.measure(widthSpec, heightSpec);
			
			// Only the first child of each row adds height, so each row counts as one cell height
			// plus spacing; 7 children in 5 columns give 2 rows, 2 * (100 + 10) = 220.
			if(i % columnCount == 0) {
				heightSize += child.getMeasuredHeight() + spacing;
			}
		}
		
		setMeasuredDimension(width, heightSize);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// x tracks the top edge and y the left edge of the next cell, the reverse of the usual
		// naming.
		int x = getPaddingTop();
		int y = getPaddingLeft();
		
		for(int i = 0, count = getChildCount(); i < count; i ++) {
			View child = getChildAt(i);
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			
			child.layout(y, x, y + width, x + height);
			
			if(i % columnCount == columnCount - 1) {
				x = x + height + spacing;
				y = getPaddingLeft();
			} else {
				y = y + width + spacing;
			}

			PictureDraweeView draweeView = (PictureDraweeView)child;
			// Loading here uses the measured cell size, so every layout pass issues a new request
			// for each child.
			PictureDraweeView.loadResizedPicture(draweeView, pictureUrls.get(i), child.getMeasuredWidth(), child.getMeasuredHeight());
		}
	}
	
	public static interface OnPictureItemClickListener {
		public void onItemClick(String item, int position);
	}
}
