package com.belvebex.library.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.belvebex.library.zxing.camera.FrameSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Scanner view: while scanning it reads camera frames off the main thread and decodes them with
 * zxing. The first code read stops the scan and goes to the listener on the main thread.
 * a() starts (or resumes) scanning, b() stops it and lets the camera go.
 */
public class ScanView extends FrameLayout {
    /** Pause between two frames that held no code. */
    private static final long FRAME_INTERVAL_MS = 200;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final MultiFormatReader reader = new MultiFormatReader();
    private OnScanResultListener listener;
    private FrameSource camera;
    private Thread decodeThread;
    private volatile boolean scanning;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE,
                BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.CODE_128));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    public void setOnScanResultListener(OnScanResultListener listener) {
        this.listener = listener;
    }

    /**
     * Starts scanning; does nothing while a scan is already running.
     */
    public synchronized void a() {
        if (scanning) {
            return;
        }
        if (camera == null || !camera.isOpen()) {
            camera = FrameSource.open();
        }
        scanning = true;
        final FrameSource source = camera;
        decodeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                decodeLoop(source);
            }
        }, "scan-decode");
        decodeThread.start();
    }

    /**
     * Stops scanning and closes the camera.
     */
    public synchronized void b() {
        scanning = false;
        if (decodeThread != null) {
            decodeThread.interrupt();
            decodeThread = null;
        }
        if (camera != null) {
            camera.close();
            camera = null;
        }
    }

    private void decodeLoop(FrameSource source) {
        while (scanning && source.isOpen()) {
            FrameSource.Frame frame = source.nextFrame();
            final Result result = frame == null ? null : decode(frame);
            if (result != null) {
                synchronized (this) {
                    if (!scanning || camera != source) {
                        return;
                    }
                    scanning = false;
                    decodeThread = null;
                }
                final ParsedResult parsed = ResultParser.parseResult(result);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.a(parsed);
                        }
                    }
                });
                return;
            }
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private Result decode(FrameSource.Frame frame) {
        PlanarYUVLuminanceSource luminance = new PlanarYUVLuminanceSource(frame.luminance,
                frame.width, frame.height, 0, 0, frame.width, frame.height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(luminance)));
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        b();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The viewfinder: a square in the middle, three fifths of the shorter side.
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        canvas.drawRect(left, top, left + side, top + side, framePaint);
    }
}
