/*
 * Lays out picked pictures as a grid of equal squares, followed by an add button while fewer than
 * maxCount pictures are held. Picture views occupy child indexes 0 to size-1 in the same order as
 * pictureList, with the add button last. addPicture, removePicture and setPictureList keep that
 * alignment, and both the remove click handler and onLayout's image loading depend on it.
 * OnUploadListener reports clicks: the add button asks for a new picture, and a picture reports
 * its own index for removal.
 */
package com.wx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wx.res.Styleables;
import com.pridera.R;

import java.util.ArrayList;

public class UploadPictureLayout extends ViewGroup {

    /**
     * Columns per row, from attribute index 0 with a default of 4.
     */
    private int lineCount = 4;

    /**
     * The most pictures held, from attribute index 1 with a default of 3; reaching it hides the
     * add button.
     */
    private int maxCount = 3;

    private ArrayList<Uri> pictureList = new ArrayList<>();

    private ImageView addButton;

    private int spacing;

    private OnUploadListener listener;

    public UploadPictureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.UploadPictureLayout);
        lineCount = typedArray.getInt(0, 4);
        maxCount = typedArray.getInt(1, 3);
        typedArray.recycle();
        // 14dp converted to pixels and truncated, used as the gap around and between cells.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        addButton = new ImageView(context);
        addButton.setScaleType(ImageView.ScaleType.CENTER);
        addButton.setImageResource(R.mipmap.img_upload_picture);
        addButton.setBackgroundResource(R.drawable.bg_dash_box);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is ignored when the list is full or no listener is set.
                if (pictureList.size() < maxCount && listener != null) {
                    listener.onAddClick();
                }
            }
        });
        addView(addButton);
    }

    public void setUploadDrawable(int resId) {
        addButton.setImageResource(resId);
    }

    public void setUploadDrawable(Drawable drawable) {
        addButton.setImageDrawable(drawable);
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
        requestLayout();
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        requestLayout();
    }

    public int getSpareCount() {
        // Room left for pictures: maxCount minus the current count.
        return maxCount - pictureList.size();
    }

    public void addPicture(Uri uri) {
        if (pictureList.size() < maxCount) {
            pictureList.add(uri);
            PictureDraweeView pictureDraweeView = new PictureDraweeView(getContext());
            pictureDraweeView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Pictures come before the add button, so a picture's child index equals its
                    // position in pictureList.
                    int index = indexOfChild(v);
                    if (listener != null) {
                        listener.onRemoveClick(index);
                    }
                }
            });
            // Inserting at size - 1 puts the new picture just before the add button. With two
            // pictures and the button at index 2, the third picture goes in at index 2 and the
            // button moves to 3.
            addView(pictureDraweeView, pictureList.size() - 1);
            // The add button is dropped once the list is full, and re-added at the end when it had
            // been removed.
            if (pictureList.size() == maxCount) {
                removeView(addButton);
            } else if (addButton.getParent() == null) {
                addView(addButton);
            }
            requestLayout();
        }
    }

    public void removePicture(int index) {
        // The list entry and the view are removed at the same index so the two stay aligned. The
        // add button returns whenever the count falls below maxCount.
        pictureList.remove(index);
        removeViewAt(index);
        if (pictureList.size() < maxCount && addButton.getParent() == null) {
            addView(addButton);
        }
        requestLayout();
    }

    public ArrayList<Uri> getPictureList() {
        return pictureList;
    }

    public void setPictureList(ArrayList<Uri> uriList) {
        pictureList.clear();
        // removeAllViews also detaches the add button. addPicture re-adds it while below maxCount,
        // and the else branch restores it for an empty list.
        removeAllViews();
        if (uriList != null && !uriList.isEmpty()) {
            for (Uri uri : uriList) {
                addPicture(uri);
            }
        } else {
            if (addButton.getParent() == null) {
                addView(addButton);
            }
        }
    }

    public void setOnUploadListener(OnUploadListener l) {
        listener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = spacing;
        // Every child gets the same square size, taken from the width left after lineCount + 1
        // gaps. With width 1080 px, spacing 42 px and lineCount 4, the size is (1080 - 210) / 4 =
        // 217.
        int childSize = (width - spacing * (lineCount + 1)) / lineCount;
        int childMeasureSpec = MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childMeasureSpec, childMeasureSpec);
            // A row is added at each child that starts one, so five children with lineCount 4 make
            // two rows: 42 + 2 * (217 + 42) = 560.
            if (i % lineCount == 0) {
                height += childSize + spacing;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every row starts at spacing, matching the sizes computed in onMeasure.
        int top = spacing;
        int left = spacing;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            r = left + childView.getMeasuredWidth();
            b = top + childView.getMeasuredHeight();
            childView.layout(left, top, r, b);
            // After the last cell of a row, the next child wraps to the left edge one row lower.
            if (i % lineCount == lineCount - 1) {
                left = spacing;
                top = b + spacing;
            } else {
                left = r + spacing;
            }
        }
        count = pictureList.size();
        // The first pictureList.size() children are the picture views. Each URI is loaded at its
        // view's measured size, through loadResizedPicture for http or https schemes and
        // loadPicture otherwise.
        for (int i = 0; i < count; i++) {
            PictureDraweeView pictureDraweeView = (PictureDraweeView) getChildAt(i);
            Uri uri = pictureList.get(i);
            if (uri.getScheme() != null && uri.getScheme().startsWith("http")) {
                PictureDraweeView.loadResizedPicture(pictureDraweeView, uri.toString(), pictureDraweeView.getMeasuredWidth(), pictureDraweeView.getMeasuredHeight());
            } else {
                PictureDraweeView.loadPicture(pictureDraweeView, uri.toString(), pictureDraweeView.getMeasuredWidth(), pictureDraweeView.getMeasuredHeight());
            }
        }
    }

    public interface OnUploadListener {

        void onAddClick();

        void onRemoveClick(int index);
    }
}
