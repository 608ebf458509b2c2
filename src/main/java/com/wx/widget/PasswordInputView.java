/*
 * A numeric password field that hides what is typed and instead draws a row of maxLength boxes
 * from one state-list drawable, putting a dot in each box that holds a character and drawing the
 * focused variant over the next empty slot. onMeasure stretches the drawable's empty and focused
 * sizes to the available width and stores them in emptySize and focusedSize. onDraw then reads
 * those sizes, so drawing depends on a measure pass having run first. onTextChanged keeps
 * passwordLength in step with the text, while onSelectionChanged and a custom movement method pin
 * the caret to the end so edits happen at the right.
 */
package com.wx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.pridera.R;

/**
*	密码输入框
*/
public class PasswordInputView extends EditText {

	/**
	 * State sets passed to boxDrawable.setState so a state-list drawable yields its empty or
	 * focused variant; intrinsic sizes and drawing both reflect whichever set was applied last.
	 */
	private static int[] FOCUSED_STATE = new int[] {
		android.R.attr.state_focused
	};
	
	private static int[] EMPTY_STATE = new int[] {
		android.R.attr.state_empty
	};
	
	/**
	 * Number of boxes and the cap for the length filter; the constructor overwrites it from
	 * attribute index 0, with 6 as the default.
	 */
	private int maxLength = 6;
	private int passwordLength = 0;
	
	/**
	 * Scaled box sizes written by onMeasure and read by onDraw; both stay 0,0 until a measure with
	 * a non-null boxDrawable has run.
	 */
	private Point emptySize = new Point();
	private Point focusedSize = new Point();
	
	private Drawable boxDrawable;
	private Paint circlePaint;
	private float circleRadius;
	
	public PasswordInputView(Context context) {
		this(context, null);
	}
	
	public PasswordInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PasswordInputView);
		// Attributes are read by position in R.styleable.PasswordInputView: index 0 is the box
		// count, 1 the box drawable, 2 the dot radius (default 20 pixels).
		maxLength = a.getInt(0, 6);
		boxDrawable = a.getDrawable(1);
		circleRadius = a.getDimension(2, 20);
		a.recycle();
		
		circlePaint = new Paint();
		circlePaint.setAntiAlias(true);
		circlePaint.setColor(Color.BLACK);
		
		setCursorVisible(false);
		// The LengthFilter stops the text at maxLength characters, keeping passwordLength within
		// the number of boxes onDraw lays out.
		setFilters(new InputFilter[] {
			new InputFilter.LengthFilter(maxLength)
		});
		setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		// Calls the superclass directly to clear the stock EditText background, so only what
		// onDraw paints is visible.
		super.setBackgroundColor(getResources().getColor(android.R.color.transparent));
	}
	
	public int getMaxPasswordLength() {
		return maxLength;
	}
	
	public int getCurrentPasswordLength() {
		return passwordLength;
	}
	
	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		
		// The cached length decides how many dots onDraw fills; invalidate requests that redraw
		// after each edit.
		passwordLength = text.length();
		invalidate();
	}
	
	@Override
	protected void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
		int length = getText().length();
		
		// Any caret or range away from the end, such as one set by a tap, is collapsed back to the
		// end, so dots fill left to right and deletion removes the last character. The nested
		// setSelection call re-enters this method once, with the condition then false.
		if(selStart != length || selEnd != length) {
			setSelection(length);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if(boxDrawable == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// Only the size of widthMeasureSpec is used, and the height comes from the scaled
			// focused box, so the height spec has no effect when a drawable is set.
			int width = MeasureSpec.getSize(widthMeasureSpec);
			
			// 处理boxDrawable
			boxDrawable.setState(EMPTY_STATE);
			emptySize.x = boxDrawable.getIntrinsicWidth();
			emptySize.y = boxDrawable.getIntrinsicHeight();
			
			
			boxDrawable.setState(FOCUSED_STATE);
			focusedSize.x = boxDrawable.getIntrinsicWidth();
			focusedSize.y = boxDrawable.getIntrinsicHeight();
			
			// 将宽度图片适当缩放
			double dx = (width - (emptySize.x  * (maxLength - 1) + focusedSize.x)) * 1.0 / maxLength;
			emptySize.x += dx;
			emptySize.y = (int)(emptySize.y * 1.0 * emptySize.x / (emptySize.x - dx));
			
			focusedSize.x += dx;
			focusedSize.y = (int)(focusedSize.y * 1.0 * focusedSize.x / (focusedSize.x - dx));
			setMeasuredDimension(width, focusedSize.y);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// super.onDraw is not called, so the typed characters are never painted; the view shows
		// only boxes and dots, and nothing when boxDrawable is null.
		if(boxDrawable != null) {
			boxDrawable.setState(EMPTY_STATE);
			
			// 水平居中(剩余空间左右分配)
			int paddingLeft = (getMeasuredWidth() - emptySize.x * maxLength) / 2;
			
			// 垂直居中(剩余空间会被focusedImage占用，只需要考虑emptyImage上下分配)
			int paddingTop = (focusedSize.y - emptySize.y) / 2;
			
			for(int i = 0; i < maxLength; i ++) {
				//draw passwordBox
				int left = paddingLeft + emptySize.x * i;
				boxDrawable.setBounds(left, paddingTop, left + emptySize.x, paddingTop + emptySize.y);
				boxDrawable.draw(canvas);
				
				//draw passwordCircle
				if(passwordLength > i) {
					int cx = left + emptySize.x / 2;
					int cy = paddingTop + emptySize.y / 2;
					canvas.drawCircle(cx, cy, circleRadius, circlePaint);
				}
			}
			
			// The focused box marks the slot for the next character and is centred on it,
			// overhanging by half the size difference on each side. With the example sizes,
			// paddingLeft is (620 - 600) / 2 = 10, and at passwordLength 2 the focused box spans x
			// 200 to 320 around the empty box at 210 to 310; once every box is filled, no focused
			// box is drawn.
			if(passwordLength < maxLength) {//draw focused box
				boxDrawable.setState(FOCUSED_STATE);
				
				int left = paddingLeft + passwordLength * emptySize.x - (focusedSize.x - emptySize.x) / 2;
				boxDrawable.setBounds(left, 0, left + focusedSize.x, focusedSize.y);
				boxDrawable.draw(canvas);
			}
		}
	}
	
	@Override
	public boolean isSuggestionsEnabled() {
		return false;
	}
	
	@Override
	protected MovementMethod getDefaultMovementMethod() {
		// Movement keys, touch handling and arbitrary selection are all refused here; together
		// with onSelectionChanged this keeps the caret at the end.
		return new ArrowKeyMovementMethod() {
			@Override
			protected boolean handleMovementKey(TextView widget,
					Spannable buffer, int keyCode, int movementMetaState,
					KeyEvent event) {
				return false;
			}
			
			@Override
			protected boolean left(TextView widget, Spannable buffer) {
				return false;
			}
			@Override
			protected boolean right(TextView widget, Spannable buffer) {
				return false;
			}
			@Override
			protected boolean up(TextView widget, Spannable buffer) {
				return false;
			}
			@Override
			protected boolean down(TextView widget, Spannable buffer) {
				return false;
			}
			@Override
			protected boolean pageUp(TextView widget, Spannable buffer) {
				return false;
			}
			@Override
			protected boolean pageDown(TextView widget, Spannable buffer) {
				return false;
			}
			@Override
			protected boolean top(TextView widget, Spannable buffer) {
				return false;
			}
			@Override
			protected boolean bottom(TextView widget, Spannable buffer) {
				return false;
			}
			@Override
			protected boolean lineStart(TextView widget, Spannable buffer) {
				return false;
			}
			@Override
			protected boolean lineEnd(TextView widget, Spannable buffer) {
				return false;
			}
			
			@Override
			protected boolean home(TextView widget, Spannable buffer) {
				return false;
			}
			@Override
			protected boolean end(TextView widget, Spannable buffer) {
				return false;
			}
			
			@Override
			public void initialize(TextView widget, Spannable text) {
				// Runs when the movement method is attached and places the caret after the
				// existing text.
				setSelection(text.length());
			}
			
			@Override
			public boolean onTouchEvent(TextView widget, Spannable buffer,
					MotionEvent event) {
				return false;
			}
			@Override
			public void onTakeFocus(TextView widget, Spannable text, int direction) {
				
			}
			
			@Override
			public boolean canSelectArbitrarily() {
				return false;
			}
		};
	}
	
}
