/*
 * Shows one image downloaded from the URL in the "imageURL" extra, titled with the "title" extra
 * or a default string. The screen finishes if there are no extras or the URL is empty. loadImage
 * downloads and decodes on a new thread, then posts the drawable to imageHandler, which runs on
 * the main thread and sets the bitmap. A failed download leaves the image view empty.
 */
package com.wx.mine.setting.about.niubuylife;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityShowWebimageBinding;
import com.pridera.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ShowWebImageActivity extends BaseActivity {
    private ActivityShowWebimageBinding binding;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_webimage);
        setupToolbar(binding);

        Bundle args = getIntent().getExtras();
        if (args == null) {
            finish();
        } else {
            imageUrl = args.getString("imageURL");
            // An empty or missing URL gives nothing to show, so the screen closes before any
            // thread is started.
            if (TextUtils.isEmpty(imageUrl)) {
                finish();
            } else {
                String title = args.getString("title");
                if (TextUtils.isEmpty(title))
                    setupToolbar(binding, R.string.niubuy_life);
                else
                    setupToolbar(binding, title);
                loadImage(imageUrl);
            }
        }
    }

    private void loadImage(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Drawable drawable;
                try {
                    URL aURL = new URL(url);
                    InputStream is = (InputStream) aURL.getContent();
                    try {
                        drawable = Drawable.createFromStream(is, "src");
                    } finally {
                        // The stream is closed in finally even when decoding throws.
                        is.close();
                    }
                } catch (IOException e) {
                    // Any IOException, including a malformed URL, becomes a null drawable. The
                    // message is still sent, and the handler ignores null.
                    drawable = null;
                    e.printStackTrace();
                }
                Message msg = Message.obtain();
                msg.obj = drawable;
                // 1 is the only what value the handler acts on.
                msg.what = 1;
                imageHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Created while the activity is being constructed on the main thread, so handleMessage runs on
     * the UI thread, where the view may be changed.
     */
    private Handler imageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The cast assumes the decoded drawable is a BitmapDrawable.
                BitmapDrawable drawable = (BitmapDrawable) msg.obj;
                if (drawable != null)
                    binding.imageView.setImageBitmap(drawable.getBitmap());
            }
        }
    };
}
