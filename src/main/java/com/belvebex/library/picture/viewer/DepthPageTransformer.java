/*
 * Animates viewer pages as they slide. A page within one width of centre shrinks toward 85% and
 * fades toward 50% opacity, shifted back toward the centre. Pages farther off are fully
 * transparent.
 */
package com.belvebex.library.picture.viewer;

import android.support.v4.view.ViewPager;
import android.view.View;

class DepthPageTransformer implements ViewPager.PageTransformer {
    final PictureViewerActivity activity;

    DepthPageTransformer(PictureViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1) {
            com.nineoldandroids.view.ViewHelper.setAlpha(page, 0f);
        } else if (position <= 1) {
            // E.g. position −0.1 gives scale 0.9 and alpha 0.5 + 0.05/0.15 × 0.5 ≈ 0.67; on a
            // 1000×1600 page the margins are 50 and 80, so the page moves by 50 − 40 = 10 px.
            float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                com.nineoldandroids.view.ViewHelper.setTranslationX(page, horzMargin - vertMargin / 2);
            } else {
                com.nineoldandroids.view.ViewHelper.setTranslationX(page, -horzMargin + vertMargin / 2);
            }

            com.nineoldandroids.view.ViewHelper.setScaleX(page, scaleFactor);
            com.nineoldandroids.view.ViewHelper.setScaleY(page, scaleFactor);

            com.nineoldandroids.view.ViewHelper.setAlpha(page, 0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * (1 - 0.5f));
        } else {
            com.nineoldandroids.view.ViewHelper.setAlpha(page, 0f);
        }
    }
}
