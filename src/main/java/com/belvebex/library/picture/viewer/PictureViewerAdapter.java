/*
 * Supplies the viewer's pages from a URI list. Each page is a zoomable image view that loads its
 * URI at screen size and shows a progress drawable while loading. Single taps on a page go to the
 * gesture listener set by the activity. The list object passed in is the one removeItem edits and
 * getUris returns, so the activity reads deletions from it directly.
 */
package com.belvebex.library.picture.viewer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.belvebex.library.picture.R;
import com.belvebex.library.picture.widget.ZoomController;
import com.belvebex.library.picture.widget.ZoomableDraweeView;

import java.util.ArrayList;

class PictureViewerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private DisplayMetrics displayMetrics;
    private ArrayList<Uri> uris;

    /**
     * Read at tap time by TapGestureForwarder, so it must be set before the first tap.
     */
    GestureDetector.SimpleOnGestureListener gestureListener;

    PictureViewerAdapter(Context context, ArrayList<Uri> uris) {
        this.inflater = LayoutInflater.from(context);
        this.displayMetrics = context.getResources().getDisplayMetrics();
        this.uris = uris;
    }

    void setGestureListener(GestureDetector.SimpleOnGestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    /**
     * position must be a valid index; afterwards every page is rebuilt because of getItemPosition.
     */
    void removeItem(int position) {
        uris.remove(position);

        notifyDataSetChanged();
    }

    ArrayList<Uri> getUris() {
        return uris;
    }

    @Override
    public int getCount() {
        return uris.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager discard and re-create every page after
        // notifyDataSetChanged, so a deleted URI's page does not linger.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageView = inflater.inflate(R.layout.item_picture_pager, container, false);
        ZoomableDraweeView pictureView = (ZoomableDraweeView) pageView.findViewById(R.id.pictureView);
        pictureView.getHierarchy().setPlaceholderImage(R.drawable.ic_picture_loading, ScalingUtils.ScaleType.CENTER);
        pictureView.getHierarchy().setFailureImage(R.drawable.ic_picture_error, ScalingUtils.ScaleType.CENTER);
        pictureView.setTapListener(new TapGestureForwarder(this));

        Uri uri = uris.get(position);
        // A ZoomController drawn as the progress image; PictureLoadListener starts it when the
        // request is submitted and stops it on success or failure.
        ZoomController zoomController = new ZoomController(inflater.getContext(), pictureView);
        zoomController.setBackgroundColor(0);
        zoomController.setScale(0.8f);
        zoomController.setStartEndTrim(0f, 0.5f);
        zoomController.setAlpha(0xff);
        pictureView.getHierarchy().setProgressBarImage(zoomController);
        // Decodes no larger than the screen's pixel size to bound memory for full-screen images.
        com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(displayMetrics.widthPixels, displayMetrics.heightPixels))
                .build();
        pictureView.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setControllerListener(new PictureLoadListener(zoomController))
                .setOldController(pictureView.getController())
                .setImageRequest(request)
                .build());

        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Ties the progress drawable to the request lifecycle; stop runs on both success and failure,
     * so it halts once loading ends either way.
     */
    private static class PictureLoadListener extends com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> {
        private ZoomController zoomController;

        PictureLoadListener(ZoomController zoomController) {
            this.zoomController = zoomController;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {
            zoomController.start();
        }

        @Override
        public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
            zoomController.stop();
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            zoomController.stop();
        }
    }
}
