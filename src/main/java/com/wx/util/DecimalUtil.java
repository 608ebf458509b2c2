/*
 * Exact decimal arithmetic on numeric strings via BigDecimal, returning results through
 * toPlainString so no exponent notation appears. The multiply variants swallow any failure and
 * return an empty string. The other methods let NumberFormatException or ArithmeticException reach
 * the caller.
 */
package com.wx.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtil {
    /**
     * 加法
     */
    public static String add2(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // There is no rounding: the result keeps the larger input scale, so "1.10" + "2" gives
        // "3.10".
        return b1.add(b2).toPlainString();
    }

    /**
     * 减法
     */
    public static String subtract2(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).toPlainString();
    }

    /**
     * 乘法，保留小数点后两位
     */
    public static String multiply2(String v1, String v2) {
        return multiplyScale(v1, v2, 2);
    }

    /**
     * 乘法
     * scale表示需要去做小数点后的位数，例如scale为2,那么需要算到小数点后第2位然后把之后的位数去掉
     * 即保留两位小数
     * RoundingMode表示小数部分如何取舍，
     * RoundingMode.HALF_UP表示四舍五入
     *
     * @param scale 需要保留的位数
     */
    public static String multiplyScale(String v1, String v2, int scale) {
        String m = "";
        try {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            // HALF_UP rounds a dropped 5 away from zero. For example, "1.005" × "1" gives "1.01",
            // and "2" × "0.333" gives "0.67".
            m = b1.multiply(b2).setScale(scale, RoundingMode.HALF_UP).toPlainString();
            //setScale表示需要去做小数点后的位数，例如scale为2,那么需要算到小数点后第2位然后把之后的位数去掉
            //RoundingMode表示小数部分如何取舍，RoundingMode.UP表示进位取舍
        } catch (Exception e) {

        }
        return m;
    }

    /**
     * 乘法
     * scale表示需要去做小数点后的位数，例如scale为2,那么需要算到小数点后第2位然后把之后的位数去掉
     * 即保留两位小数
     * RoundingMode表示小数部分如何取舍
     *
     * @param scale      表示需要做小数点后位数
     * @param roundCount 表示小数部分如何取舍 例如BigDecimal.ROUND_UP表示进位取舍
     */
    public static String multiplyScaleRounding(String v1, String v2, int scale, int roundCount) {
        String m = "";
        try {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            // roundCount must be one of the legacy BigDecimal.ROUND_* ints. Any other value throws
            // IllegalArgumentException, which the catch turns into an empty string.
            m = b1.multiply(b2).setScale(scale, roundCount).toPlainString();
            //setScale表示需要去做小数点后的位数，例如scale为2,那么需要算到小数点后第2位然后把之后的位数去掉
            //RoundingMode表示小数部分如何取舍，RoundingMode.UP表示进位取舍
        } catch (Exception e) {

        }
        return m;
    }

    /**
     * 除法，保留2小数
     */
    public static String divide2(String v1, String v2) {
        return divideScale(v1, v2, 2);
    }

    /**
     * 除法保留scale位小数
     *
     * @param scale 表示小数点后需要保留的位数
     */
    public static String divideScale(String v1, String v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // A zero divisor throws ArithmeticException. As an example, "10" / "3" at scale 2 gives
        // "3.33".
        return b1.divide(b2, scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 计算余数
     */
    public static String remainder2(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The sign follows the dividend, so "-7" remainder "3" gives "-1", not "2".
        return b1.remainder(b2).toPlainString();
    }

}
