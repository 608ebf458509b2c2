/*
 * Static checks on form input: blank text, phone and code lengths, password length and match,
 * digit strings, and an ID format with a check character. isNotBlank, hasMinSixChars and isDigits
 * return false for null. The others throw NullPointerException when their first argument is null.
 */
package com.wx.util;

public class Validator {

    /**
     * 不为空
     *
     * @return boolean
     */
    public static boolean isNotBlank(String str) {
        return str == null ? false : (str.trim().length() != 0);
    }

    /**
     * 校验手机号
     */
    public static boolean isMobileNumber(String phone) {
        // Only the length and the leading 1 are checked, so any 11-character string starting with
        // 1 passes, digits or not.
        if (phone.length() == 11 && phone.startsWith("1"))
            return true;
        else
            return false;
    }

    /**
     * 验证码校验
     */
    public static boolean isSixDigits(String code) {
        // Length alone decides: any six characters pass.
        if (code.length() == 6)
            return true;
        else
            return false;
    }

    /**
     * 最小位数校验
     */
    public static boolean hasMinSixChars(String pwd) {
        if (pwd != null && pwd.length() >= 6) {
            return true;
        }
        return false;
    }

    /**
     * 相同校验
     */
    public static boolean equalsText(String pwd, String rePwd) {
        if (pwd.equals(rePwd))
            return true;
        else
            return false;
    }

    /**
     * 判断是否是身份证
     */
    public static boolean isIdCard(String idCard) {
        String[] verCode = new String[]{"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
        String nowVer = "";
        String[] wi = new String[]{"7", "9", "10", "5", "8", "4", "2", "1", "6", "3", "7", "9", "10", "5", "8", "4", "2"};

        // Accepts 15 digits, or 18 characters where the last may be a digit or x/X. A 15-character
        // value passes with no checksum.
        if (idCard.matches("^\\d{15}(\\d{2}[0-9xX])?$")) {
            boolean flag = false;
            if (idCard.length() == 15) {
                flag = true;
            } else {
                int sum = 0;
                // The weighted sum of the first 17 digits, taken mod 11, indexes verCode. For
                // example, j = 2 expects X as the final character, compared case-insensitively.
                for (int i = 0; i < 17; i++) {
                    int k = Integer.parseInt(String.valueOf(idCard.charAt(i)));
                    sum += Integer.parseInt(wi[i]) * k;
                }
                int j = sum % 11;
                nowVer = verCode[j];
                if (nowVer.equalsIgnoreCase(idCard.substring(17))) {
                    flag = true;
                }
            }
            return flag;
        } else {
            return false;
        }
    }

    public static boolean isLongerThanFour(String content) {
        if (content.length() > 4) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 是否是数字
     */
    public static boolean isDigits(String string) {
        // \d+ rejects the empty string and, without flags, matches only ASCII 0-9.
        if (string != null && string.matches("\\d+"))
            return true;
        else
            return false;
    }
}
