// Stand-in for the device camera that the scanner view reads its frames from (there is no camera on
// this machine). Each frame is the picture named by the System property "stub.camera.image" (a
// PNG/JPEG/GIF/BMP file path), turned into the luminance plane a camera preview gives (the Y of
// YUV, one byte per pixel). With no picture set, or one that cannot be read, the camera shows
// nothing and gives no frame.
package com.belvebex.library.zxing.camera;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public final class FrameSource {
    public static final String PROPERTY = "stub.camera.image";

    private boolean open;

    public static final class Frame {
        public final byte[] luminance;
        public final int width;
        public final int height;

        Frame(byte[] luminance, int width, int height) {
            this.luminance = luminance;
            this.width = width;
            this.height = height;
        }
    }

    public static FrameSource open() {
        FrameSource source = new FrameSource();
        source.open = true;
        return source;
    }

    public boolean isOpen() {
        return open;
    }

    public Frame nextFrame() {
        if (!open) {
            return null;
        }
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) {
            return null;
        }
        try {
            BufferedImage image = ImageIO.read(new File(path));
            if (image == null) {
                return null;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            byte[] luminance = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int rgb = image.getRGB(x, y);
                    int r = (rgb >> 16) & 0xff;
                    int g = (rgb >> 8) & 0xff;
                    int b = rgb & 0xff;
                    luminance[y * width + x] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
                }
            }
            return new Frame(luminance, width, height);
        } catch (Exception e) {
            return null;
        }
    }

    public void close() {
        open = false;
    }
}
