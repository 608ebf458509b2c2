/*
 * An image carousel driven by horizontal drags: five PictureDraweeView children act as a ring
 * buffer holding the centred picture and two neighbours on each side, and only the child at
 * centerIndex is shown. setPictureList resets the indices and loads the five slots around the
 * first picture. Each horizontal move event feeds rotateBy, which turns accumulated drag pixels
 * into whole steps. rotateBy moves currentIndex and centerIndex by the same step count and reloads
 * the slots that fall into range, prefetching their bitmaps.
 */
package com.wx.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import java.util.ArrayList;

/**
 * 循环旋转的图片列表
 */
public class RotatePictureView extends FrameLayout {
	/**图片列表*/
	private ArrayList<Uri> pictureUris;
	private int pictureCount;
	
	/**当前居中图片在pictureUris中的索引值*/
	private int currentIndex;
	
	/**现在可见图片的数目（5）*/
	private int visibleCount;
	/**现在居中图片的在可见图片中的索引值（2）*/
	private int centerIndex;
	
	/**每个图片之间的角度*/
	private int anglePerItem;
	
	/**累计偏移量*/
	private int accumulatedOffset;
	
	public RotatePictureView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**设置图片列表*/
	public void setPictureList(ArrayList<Uri> list) {
		if(list == null) {
			list = new ArrayList<Uri>();
		}
		
		if(pictureUris == null) {
			pictureUris = new ArrayList<Uri>();
		}
		
		pictureUris.clear();
		pictureUris.addAll(list);
		
		pictureCount = pictureUris.size();
		currentIndex = 0;
		visibleCount = 5;
		centerIndex = visibleCount / 2;
		accumulatedOffset = 0;
		// Pixels of horizontal drag per step, despite the name: 36 pictures give 10. An empty
		// list, or more than 360 pictures, gives 0, which rotateBy treats as no rotation.
		anglePerItem = pictureCount > 0 ? 360 / pictureCount : 0;
		
		removeAllViews();
		
		// 没有图片时不创建子视图
		if(pictureCount == 0) {
			return;
		}
		
		int position;
		for (int i = 0; i < visibleCount; i++) {
			PictureDraweeView pictureView = new PictureDraweeView(getContext());
			// A zero fade makes each swapped image appear at once as the drag steps through
			// pictures.
			pictureView.setHierarchy(GenericDraweeHierarchyBuilder.newInstance(getResources()).setFadeDuration(0).build());
			addView(pictureView, -1, -1);
			
			pictureView.setVisibility(View.GONE);

			// Slot i holds the picture i - 2 places from the current one, wrapped into range.
			// Example: 10 pictures give slots 8, 9, 0, 1, 2, with picture 0 in the centre slot.
			position = (currentIndex + i - visibleCount / 2 + pictureCount) % pictureCount;
			
			Uri uri = pictureUris.get(position);
			pictureView.setImageURI(uri);
			Fresco.getImagePipeline()
				.prefetchToBitmapCache(com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri).build(), null);
		}
		
		getChildAt(centerIndex).setVisibility(View.VISIBLE);
	}
	
	private float touchDownX;
	private float touchDownY;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true for every action keeps move events arriving after ACTION_DOWN.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = event.getX();
			touchDownY = event.getY();
			break;
			
		case MotionEvent.ACTION_MOVE:
			// Deltas are measured from the previous event, because the reference point moves with
			// each ACTION_MOVE.
			int dx = (int)(event.getX() - touchDownX);
			int dy = (int)(event.getY() - touchDownY);
			
			touchDownX = event.getX();
			touchDownY = event.getY();
			
			// Only mostly horizontal moves, with |dx| more than twice |dy|, rotate the carousel;
			// they also stop the parent from intercepting until the finger lifts or the gesture is
			// cancelled.
			if(Math.abs(dx) > Math.abs(dy * 2)) {
				getParent().requestDisallowInterceptTouchEvent(true);
				rotateBy(dx);
			}
			
			break;
			
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			getParent().requestDisallowInterceptTouchEvent(false);
			break;

		default:
			break;
		}
		
		return true;
	}
	
	private void rotateBy(int offset) {
		// 图片列表未设置或为空时无法旋转
		if(anglePerItem == 0) {
			return;
		}
		
		accumulatedOffset += offset;
		// Integer division truncates toward zero and keeps the sign. Example: anglePerItem 10 and
		// an accumulated 25 give 2 steps, leaving 5; -25 gives -2, leaving -5.
		int turnCount = accumulatedOffset / anglePerItem;
		
		if(turnCount != 0) {
			// Adding the modulus before the second % keeps both indices non-negative when
			// turnCount is negative.
			currentIndex = (((currentIndex + turnCount) % pictureCount) + pictureCount) % pictureCount;
			centerIndex = (((centerIndex + turnCount) % visibleCount) + visibleCount) % visibleCount;
			
			int saveCount = Math.abs(turnCount);
			if(saveCount > visibleCount) saveCount = visibleCount;

			// At most visibleCount slots are refreshed, since a larger jump replaces every slot.
			// Each pass hides a slot on the side the centre moved away from and reloads a slot at
			// the far side. For turnCount 1, the old centre is hidden and the slot two ahead of
			// the new centre gets picture currentIndex + 2.
			for(int i = 0; i < saveCount; i ++) {
				if(turnCount < 0) {
					getChildAt((centerIndex + i + 1) % visibleCount).setVisibility(View.INVISIBLE);
				} else {
					getChildAt((centerIndex - i - 1 + visibleCount) % visibleCount).setVisibility(View.INVISIBLE);
				}
				
				int step;
				if(turnCount < 0) {
					step = i - visibleCount / 2;
				} else {
					step = visibleCount / 2 - i;
				}
				
				PictureDraweeView pictureView = (PictureDraweeView) getChildAt((centerIndex + step + visibleCount) % visibleCount);
				Uri uri = pictureUris.get((step + currentIndex + pictureCount) % pictureCount);
				
				pictureView.setController(Fresco.newDraweeControllerBuilder()
						.setUri(uri)
						.build());
				
				Fresco.getImagePipeline()
					.prefetchToBitmapCache(com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri)
							.build(), null);
			}
			
			getChildAt(centerIndex).setVisibility(View.VISIBLE);
			// Only the part of the drag smaller than one step is kept, with its sign, for the next
			// call.
			accumulatedOffset = accumulatedOffset % anglePerItem;
		}
	}
}
