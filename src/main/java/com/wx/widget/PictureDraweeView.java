/*
 * A Fresco SimpleDraweeView that reshapes itself to the aspect ratio of each image that arrives,
 * plus static helpers that turn a URL and a target size into a resized image request. When the
 * caller passes no size, the helpers derive one from the view's layout params or measured size.
 * loadResizedPicture also appends that size to the URL, and if no positive size is available yet
 * it hands the URL to a per-view RetryLoader that posts itself to try again later. The shared
 * controllerListener feeds every intermediate and final image into onImageLoaded, and
 * onDetachedFromWindow stops further retries by exhausting the retry count.
 */
package com.wx.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.wx.basic.BasicApp;
import com.pridera.R;

import java.io.Serializable;
import java.util.Locale;

public class PictureDraweeView extends SimpleDraweeView {
	/**
	 * Width over height of the placeholder drawable, set in inflateHierarchy; the load helpers
	 * reapply it for WRAP_CONTENT heights so the view keeps the placeholder's shape until a real
	 * image reports its own ratio.
	 */
	private float aspectRatio;//宽高比
	
	private RetryLoader retryLoader;
	
	/**
	 * Serializable URL plus target pixel size; the one-argument constructor defaults the size to
	 * the screen dimensions held in BasicApp.
	 */
	public static class PictureInfo implements Serializable {
		public String pictureUrl;
		public int pictureWidth;
		public int pictureHeight;
		
		public PictureInfo(String pictureUrl) {
			this.pictureUrl = pictureUrl;
			this.pictureWidth = BasicApp.screenWidth;
			this.pictureHeight = BasicApp.screenHeight;
		}
		
		public PictureInfo(String pictureUrl, int pictureWidth, int pictureHeight) {
			this.pictureUrl = pictureUrl;
			this.pictureWidth = pictureWidth;
			this.pictureHeight = pictureHeight;
		}
	}
	
	public PictureDraweeView(Context context) {
		super(context);
	}
	
	public PictureDraweeView(Context c, AttributeSet attrs) {
		super(c, attrs);
	}
	
	public PictureDraweeView(Context c, AttributeSet attrs, int flags) {
		super(c, attrs, flags);
	}
	
	/**
	 * Attached to every controller built in this class, so both progressive and final images
	 * update the aspect ratio.
	 */
	private com.facebook.drawee.controller.BaseControllerListener<ImageInfo> controllerListener =  new com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {
		@Override
		public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
			onImageLoaded(imageInfo);
		}
		
		@Override
		public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
			onImageLoaded(imageInfo);
		}
	};
	
	void onImageLoaded(ImageInfo imageInfo) {
		if(imageInfo != null) {
			// Example: a 1200x800 image gives an aspect ratio of 1.5 for the drawee's measurement.
			setAspectRatio(imageInfo.getWidth() / (float)imageInfo.getHeight());
		}
	}
	
	@Override
	protected void inflateHierarchy(Context context, AttributeSet attrs) {
		com.facebook.drawee.generic.GenericDraweeHierarchyBuilder mLoadingHierarchyOptions = com.facebook.drawee.generic.GenericDraweeHierarchyInflater.inflateBuilder(context, attrs);
		// The view starts with the ratio declared in XML, while the aspectRatio field set below
		// records the placeholder's shape for use by the load helpers.
		setAspectRatio(mLoadingHierarchyOptions.getDesiredAspectRatio());
		
		if(mLoadingHierarchyOptions.getPlaceholderImage() == null) {
			// When the XML gives no placeholder, a loading image fitted to the centre is used, so
			// the ratio computation below has a drawable to measure.
			mLoadingHierarchyOptions.setPlaceholderImage(getResources().getDrawable(R.drawable.img_loading), ScalingUtils.ScaleType.FIT_CENTER);
		}
		
		this.aspectRatio = mLoadingHierarchyOptions.getPlaceholderImage().getIntrinsicWidth() / (float)mLoadingHierarchyOptions.getPlaceholderImage().getIntrinsicHeight();
		setHierarchy(mLoadingHierarchyOptions.build());
	}
	
	@Override
	public void setImageURI(Uri uri, Object callerContext) {
		// Reuses the view's own builder with controllerListener attached and the old controller
		// passed in, so plain setImageURI calls also update the aspect ratio.
		com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder)getControllerBuilder();
		builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder)builder.setControllerListener(controllerListener);
		builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder)builder.setCallerContext(callerContext);
		builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder)builder.setUri(uri);
		builder.setOldController(getController());
		setController(builder.build());
	}
	
	/**
	 * A size of 0,0 makes the callee derive the size from the layout params or the measured size.
	 */
	public static void loadPictureUrl(PictureDraweeView pictureView, String pictureUrl) {
		loadPicture(pictureView, pictureUrl, 0, 0);
	}
	
	public static void loadResizedPictureUrl(PictureDraweeView pictureView, String pictureUrl) {
		loadResizedPicture(pictureView, pictureUrl, 0, 0);
	}
	
	public static void loadPicture(PictureDraweeView pictureView, PictureInfo picture) {
		// Null info is ignored; otherwise this takes the resized, URL-suffixed path rather than
		// the plain loadPicture overload.
		if(picture != null) {
			loadResizedPicture(pictureView, picture.pictureUrl, picture.pictureWidth, picture.pictureHeight);
		}
	}
	
	public static void loadPicture(PictureDraweeView pictureView, String url, int pictureWidth, int pictureHeight) {
		// An empty or null URL leaves the current image in place. Unlike loadResizedPicture, this
		// method never retries: when no positive size is found, the request goes out without
		// ResizeOptions.
		if(TextUtils.isEmpty(url)) return;
		
		if(pictureWidth <= 0 || pictureHeight <= 0) {
			ViewGroup.LayoutParams params = pictureView.getLayoutParams();
			pictureWidth = params.width;
			pictureHeight = params.height;
			
			// With a WRAP_CONTENT height, the width comes from the params, from the measured width
			// for MATCH_PARENT, or from the screen width if it is still unknown, and the request
			// is square. For example, a 1080-wide view asks for 1080x1080 while the placeholder
			// ratio sets the view's shape.
			if(pictureHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {//使用高宽比处理
				if(pictureWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
					pictureWidth = pictureView.getMeasuredWidth();
				}
				
				if(pictureWidth <= 0) {
					pictureWidth = BasicApp.screenWidth;
				}
				
				pictureView.setAspectRatio(pictureView.aspectRatio);
				pictureHeight = pictureWidth;
			} else if(pictureView.getMeasuredWidth() > 0 && pictureView.getMeasuredHeight() > 0) {
				// Other heights use the measured size once a measure has run; before that, the raw
				// params stay, and their MATCH_PARENT or WRAP_CONTENT values are negative.
				pictureWidth = pictureView.getMeasuredWidth();
				pictureHeight = pictureView.getMeasuredHeight();
			}
		}
		
		com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder)Fresco.newDraweeControllerBuilder();
		builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder)builder.setControllerListener(pictureView.controllerListener);
		builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder)builder.setOldController(pictureView.getController());
		builder.setImageRequest(com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setResizeOptions(pictureWidth > 0 && pictureHeight > 0 ? new ResizeOptions(pictureWidth, pictureHeight) : null).build());
		pictureView.setController(builder.build());
	}
	
	/**Thumbnail*/
	public static void loadResizedPicture(PictureDraweeView pictureView, String url, int pictureWidth, int pictureHeight) {
		// Unlike loadPicture, an empty URL still installs a new controller built from it in place
		// of the old one, and the retry state is left untouched.
		if(TextUtils.isEmpty(url)) {
			com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder)Fresco.newDraweeControllerBuilder();
			builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder)builder.setOldController(pictureView.getController());
			builder.setUri(url);
			pictureView.setController(builder.build());
			return;
		}
		
		if(pictureWidth <= 0 || pictureHeight <= 0) {
			ViewGroup.LayoutParams params = pictureView.getLayoutParams();
			pictureWidth = params.width;
			pictureHeight = params.height;
			
			if(pictureHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {//使用高宽比处理
				if(pictureWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
					pictureWidth = pictureView.getMeasuredWidth();
				}
				
				if(pictureWidth <= 0) {
					pictureWidth = BasicApp.screenWidth;
				}
				
				pictureView.setAspectRatio(pictureView.aspectRatio);
				pictureHeight = pictureWidth;
			} else if(pictureView.getMeasuredWidth() > 0 && pictureView.getMeasuredHeight() > 0) {
				pictureWidth = pictureView.getMeasuredWidth();
				pictureHeight = pictureView.getMeasuredHeight();
			}
		}
		
		// A retry is scheduled when either size is non-positive. Example: MATCH_PARENT by
		// MATCH_PARENT before the first measure gives -1 and -1, so the load retries after 1000
		// ms, up to MAX_RETRY_TIMES.
		if(pictureWidth <= 0 || pictureHeight <= 0) {
			if(pictureView.retryLoader == null) {
				pictureView.retryLoader = new RetryLoader(pictureView, url);
			}
			// The URL is updated on an existing loader so that a pending retry loads the latest
			// URL rather than the first one.
			pictureView.retryLoader.url = url;
			
			pictureView.retryLoader.scheduleRetry();
		} else {
			if(pictureView.retryLoader != null) {
				// A usable size resets the count, so a later load into this view gets the full
				// number of retries again.
				pictureView.retryLoader.resetRetry();
			}
			
			// The pixel size is appended to the URL as a suffix such as "@300w_200h.png", and the
			// same size goes into ResizeOptions; the fixed locale keeps the number formatting
			// independent of device settings.
			Uri uri = Uri.parse(String.format(Locale.CHINA, "%s@%dw_%dh.png", url, pictureWidth, pictureHeight));
			ResizeOptions resizeOptions = new ResizeOptions(pictureWidth, pictureHeight);
			com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder)Fresco.newDraweeControllerBuilder();
			builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder)builder.setControllerListener(pictureView.controllerListener);
			builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder)builder.setOldController(pictureView.getController());
			builder = (com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder)builder.setImageRequest(com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(resizeOptions).build());
			pictureView.setController(builder.build());
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		if(retryLoader != null) {
			// Setting the count to the maximum turns every later scheduleRetry call into a no-op.
			retryLoader.retryCount = RetryLoader.MAX_RETRY_TIMES;
		}
	}
	
	/**
	 * A Runnable that re-enters loadResizedPictureUrl with a 0,0 size, so each attempt derives the
	 * size again from the view's current layout.
	 */
	static class RetryLoader implements Runnable {
		public static final int MAX_RETRY_TIMES = 3;
		
		private PictureDraweeView view;
		private String url;
		private int retryCount = 0;
		
		public RetryLoader(PictureDraweeView view, String url) {
			this.view = view;
			this.url = url;
		}
		
		@Override
		public void run() {
			loadResizedPictureUrl(view, url);
		}
		
		public void scheduleRetry() {
			// Each call posts one attempt 1000 ms later while fewer than MAX_RETRY_TIMES have been
			// scheduled since the last reset; after that it does nothing.
			if(retryCount < MAX_RETRY_TIMES) {
				retryCount ++;
				view.postDelayed(this, 1000);
			}
		}
		
		public void resetRetry() {
			retryCount = 0;
		}
	}

}
