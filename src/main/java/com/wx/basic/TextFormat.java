package com.wx.basic;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text helpers for the screens and bindings: numbers and amounts, coloured and resized parts of a
 * text, HTML, masked mobile numbers, and picking a drawable by index.
 */
public class TextFormat {

    // ---- numbers ----

    /**
     * An amount with two decimals ("12.50"). Text that is no number comes back as it is; null
     * gives an empty text.
     */
    public static String formatAmount(String value) {
        BigDecimal number = parse(value);
        if (number == null) {
            return value == null ? "" : value;
        }
        return formatNumber(number, "#0.00", RoundingMode.HALF_UP);
    }

    public static String formatAmount(double value) {
        return formatNumber(BigDecimal.valueOf(value), "#0.00", RoundingMode.HALF_UP);
    }

    /**
     * A number in the given DecimalFormat pattern. Text that is no number comes back as it is; null
     * gives an empty text.
     */
    public static String formatNumber(String value, String pattern) {
        return formatNumber(value, pattern, RoundingMode.HALF_EVEN);
    }

    public static String formatNumber(String value, String pattern, RoundingMode roundingMode) {
        BigDecimal number = parse(value);
        if (number == null) {
            return value == null ? "" : value;
        }
        return formatNumber(number, pattern, roundingMode);
    }

    public static String formatNumber(double value, String pattern) {
        return formatNumber(BigDecimal.valueOf(value), pattern, RoundingMode.HALF_EVEN);
    }

    public static String formatNumber(double value, String pattern, RoundingMode roundingMode) {
        return formatNumber(BigDecimal.valueOf(value), pattern, roundingMode);
    }

    private static String formatNumber(BigDecimal number, String pattern, RoundingMode roundingMode) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(roundingMode);
        return format.format(number);
    }

    /**
     * The number in the text, or null when the text holds none.
     */
    public static BigDecimal parseNumber(CharSequence text) {
        return parse(text == null ? null : text.toString());
    }

    private static BigDecimal parse(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A count as a whole number ("1200"). Text that is no number comes back as it is.
     */
    public static String formatCount(String count) {
        return formatNumber(count, "#0");
    }

    /**
     * A distance in metres as "850m" or, from 1000 m on, "1.2km".
     */
    public static String formatDistance(String metres) {
        BigDecimal number = parse(metres);
        if (number == null) {
            return metres == null ? "" : metres;
        }
        if (number.compareTo(BigDecimal.valueOf(1000)) < 0) {
            return formatNumber(number, "#0", RoundingMode.HALF_UP) + "m";
        }
        return formatNumber(number.divide(BigDecimal.valueOf(1000)), "#0.#", RoundingMode.HALF_UP) + "km";
    }

    /**
     * A rate given as a fraction ("0.98") as a percentage ("98%").
     */
    public static String formatRate(String rate) {
        BigDecimal number = parse(rate);
        if (number == null) {
            return rate == null ? "" : rate;
        }
        return formatNumber(number, "#0.##%", RoundingMode.HALF_UP);
    }

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    // ---- plain text ----

    /**
     * The text, or the fallback when the text is null or empty.
     */
    public static String withDefault(String text, String fallback) {
        return TextUtils.isEmpty(text) ? fallback : text;
    }

    /**
     * The text, or an empty text for null.
     */
    public static String formatText(String text) {
        return text == null ? "" : text;
    }

    /**
     * Null for a null, empty or blank text, else the text.
     */
    public static CharSequence nullIfBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0 ? null : text;
    }

    /**
     * The parts one after another; null parts are left out.
     */
    public static CharSequence join(String[] parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * A mobile number with its middle four digits hidden: "138****5678".
     */
    public static CharSequence formatMobile(CharSequence mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        String text = mobile.toString();
        return text.substring(0, 3) + "****" + text.substring(7);
    }

    // ---- HTML ----

    /**
     * An HTML fragment as a page for a WebView: scaled to the screen, pictures no wider than it.
     */
    public static String wrapHtml(String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (body == null ? "" : body) + "</body></html>";
    }

    // ---- spans ----

    /**
     * The whole text underlined, as a link reads.
     */
    public static CharSequence format(CharSequence text) {
        return span(text, new UnderlineSpan(), 0, text == null ? 0 : text.length());
    }

    /**
     * The whole text in the colour.
     */
    public static CharSequence colorText(CharSequence text, int color) {
        return colorText(text, color, 0);
    }

    /**
     * The text from start to its end in the colour.
     */
    public static CharSequence colorText(CharSequence text, int color, int start) {
        return colorText(text, color, start, text == null ? 0 : text.length());
    }

    /**
     * The text from start to end in the colour. Ends beyond the text are cut to it.
     */
    public static CharSequence colorText(CharSequence text, int color, int start, int end) {
        return span(text, new ForegroundColorSpan(color), start, end);
    }

    /**
     * The text from start to its end at the size (in dp).
     */
    public static CharSequence sizeText(CharSequence text, int sizeDp, int start) {
        return span(text, new AbsoluteSizeSpan(sizeDp, true), start, text == null ? 0 : text.length());
    }

    /**
     * The first {@code length} characters of the text at the size (in dp).
     */
    public static CharSequence resizePrefix(CharSequence text, int sizeDp, int length) {
        return span(text, new AbsoluteSizeSpan(sizeDp, true), 0, length);
    }

    /**
     * The text from start to its end underlined and in the colour, as a link reads.
     */
    public static CharSequence highlightLink(CharSequence text, int color, int start) {
        CharSequence colored = colorText(text, color, start);
        return span(colored, new UnderlineSpan(), start, colored == null ? 0 : colored.length());
    }

    private static CharSequence span(CharSequence text, Object span, int start, int end) {
        if (text == null) {
            return null;
        }
        int length = text.length();
        start = Math.max(0, Math.min(start, length));
        end = Math.max(start, Math.min(end, length));
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    // ---- drawables ----

    /**
     * The drawable at the index, or null for an index outside them.
     */
    public static Drawable getSortDrawable(int index, Drawable... drawables) {
        return index >= 0 && index < drawables.length ? drawables[index] : null;
    }
}
