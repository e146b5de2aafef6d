/*
 * Turns an amount string into a list of spoken tokens in Chinese reading order, written as
 * romanised words such as wan, point and yuan. transfer validates the input: digits and at most
 * one dot, up to eight integer digits, up to two decimals, and no trailing dot. It then normalises
 * the input with trimTrailingZeros and passes it to toChineseIntegerPart. That method builds the
 * integer tokens from DigitWeight entries carrying place words and group markers, adds the
 * decimals through toChineseDecimalDigits, and ends with yuan. The float overload rejects values
 * at or below zero and forwards String.valueOf.
 */
package in.fenmevan.nearbymerchant.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 将数字转换为中文读法
 */

public class DigitTransfer2Chinese {

    public final String DECIMAL_POINT = ".";
    public static final String DIAN = "point";
    public static final String YUAN = "yuan";
    public static final String CHINEASE_DIGIT[] = {"zero", "one", "two", "three", "four", "five", "six", "seven",
            "eight", "nine"};
    /**
     * Group units apply every four digits; with two entries, offset / 4 stays in range only up to
     * eight integer digits, the limit that transfer enforces.
     */
    public static final String unit[] = {"", "wan"};
    public static final String places[] = {"", "ten", "hundred", "thousand"};

    public final boolean isNumeric(String digit) {
        int len = digit.length();
        char tmp;
        // Differing first and last positions of the dot mean there are two or more dots.
        if (digit.indexOf(DECIMAL_POINT) != digit.lastIndexOf(DECIMAL_POINT)) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            tmp = digit.charAt(i);
            // Only single characters are checked: digits and a single '.' pass anywhere in the string.
            if (!String.valueOf(tmp).equals(DECIMAL_POINT) && (tmp < '0' || tmp > '9')) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断一下，是否以小数点结尾
     *
     * @param digit 要判断的字符串
     *
     * @return true：是， false:不是
     */
    public final boolean endsWithDecimalPoint(String digit) {
        return digit.endsWith(DECIMAL_POINT);
    }

    /**
     * 判断字符串是否为null或者空字符串
     *
     * @param digit 要判断的字符串
     *
     * @return true:不为空。 false: 为空
     */
    public final boolean isNotEmpty(String digit) {
        return (digit != null) && !("".equalsIgnoreCase(digit));
    }

    /**
     * 判断整数是否超过数字位
     *
     * @param digit 要判断的字符串
     *
     * @return true:超过整数8位
     */
    public final boolean isIntegerPartTooLong(String digit) {
        // Only the part before the dot is counted: 123456789.5 has nine integer digits and is too
        // long.
        int index = digit.indexOf(DECIMAL_POINT);
        if (index != -1) {
            digit = digit.substring(0, index);
        }
        return digit.length() > 8;
    }

    /**
     * 判断小数是否超过2位，最多支持小数点后两位
     *
     * @param digit 要判断的字符串
     *
     * @return true:小数超过2位
     */
    public final boolean isDecimalPrecisionExceeded(String digit) {
        if (digit.contains(DECIMAL_POINT)) {
            int index = digit.indexOf(DECIMAL_POINT);
            // The substring keeps the dot, so a length over 3 means more than two decimals: 1.234
            // gives .234, length 4.
            String decimal = digit.substring(index, digit.length());
            if (decimal.length() > 3) {
                return true;
            }
        }
        return false;
    }

    public final String removeSpaces(String digit) {
        return digit.replace(" ", "");
    }

    public final String trimTrailingZeros(String digit) {

        // Trailing zeros are removed only when a dot is present, so 12.50 becomes 12.5 and 3.00
        // becomes 3, while 300 is kept.
        if (digit.contains(DECIMAL_POINT)) {
            while (digit.endsWith("0")) {
                digit = digit.substring(0, digit.length() - 1);
            }

            if (digit.endsWith(DECIMAL_POINT)) {
                digit = digit.substring(0, digit.length() - 1);
            }
        }

        // Leading zeros are then dropped unless the next character is the dot: 007 becomes 7 and
        // 00.5 becomes 0.5.
        while ("0".equalsIgnoreCase(String.valueOf(digit.charAt(0)))
                && digit.length() >= 2
                && !(DECIMAL_POINT).equalsIgnoreCase(String.valueOf(digit.charAt(1)))) {
            digit = digit.substring(1, digit.length());
        }

        return digit;
    }

    public final List<String> toChineseDecimalDigits(String digits) {
        List<String> transfer = new ArrayList<>(3);
        // The input starts at the dot, so point comes first: .05 gives point, zero, five.
        if (digits.startsWith(DECIMAL_POINT)) {
            transfer.add(DIAN);
        }

        digits = digits.replace(DECIMAL_POINT, "");

        int length = digits.length();
        for (int i = 0; i < length; i++) {
            transfer.add(digitToChinese(Character.getNumericValue(digits.charAt(i))));
        }

        return transfer;
    }


    /**
     * @param digit 要转化的数字字符串
     *
     * @return 转化成中文发音list
     */
    public final List<String> toChineseIntegerPart(String digit) {
        List<String> decimal = new ArrayList<>();

        char c;
        if (digit.contains(DECIMAL_POINT)) {
            // Decimal tokens are built first; the integer tokens are put in front of them at the
            // end.
            decimal = toChineseDecimalDigits(digit.substring(digit.indexOf(DECIMAL_POINT), digit.length()));
            digit = digit.substring(0, digit.indexOf(DECIMAL_POINT));
        }

        final int len = digit.length();

        List<String> digits = new ArrayList<>();
        List<DigitWeight> digitWeights = new ArrayList<>();
        // Digits are read from the right and inserted at the front, so the list ends up most
        // significant first. At offsets 0 and 4 a marker with an empty num and the group unit goes
        // in before the digit, which places it right after that digit. Example: 12345 gives one,
        // (wan), two thousand, three hundred, four ten, five, ().
        for (int i = len - 1; i >= 0; i--) {
            int offset = len - i - 1;
            c = digit.charAt(i);
            int index = offset % 4;
            if (index == 0) {
                digitWeights.add(0, new DigitWeight("", unit[offset / 4]));
            }

            digitWeights.add(0, new DigitWeight(
                            digitToChinese(Character.getNumericValue(c)),
                            places[index])
            );
        }

        final int size = digitWeights.size();
        for (int i = 0; i < size; i++) {

            DigitWeight dw = digitWeights.get(i);
            String num = dw.getNum();
            String weight = dw.getWeight();

            if (isNotEmpty(num)) {
                // A zero is spoken only if the next entry's num is not zero, so a run of zeros
                // collapses into one.
                if (num.equalsIgnoreCase(CHINEASE_DIGIT[0])) {
                    if (!CHINEASE_DIGIT[0].equalsIgnoreCase(digitWeights.get(i + 1).getNum())) {
                        digits.add(CHINEASE_DIGIT[0]);
                    }
                } else if (num.equalsIgnoreCase(CHINEASE_DIGIT[1])
                        && weight.equalsIgnoreCase(places[1])
                        && i == 0) {
                    // A leading one in the tens place is spoken as just ten: 12 gives ten, two.
                    if (isNotEmpty(weight)) {
                        digits.add(weight);
                    }
                } else {
                    digits.add(num);
                    if (isNotEmpty(weight)) {
                        digits.add(weight);
                    }
                }
            }

            // Markers decide how group boundaries sound. After a zero with unit wan: if the next
            // digit is nonzero, the zero becomes the unit and a zero follows (101000 gives ten,
            // wan, zero, one, thousand); otherwise the zero is swapped for the unit (100000 gives
            // ten, wan). After a nonzero digit the unit is simply appended.
            if (dw.isNumEmpty()) {
                String pre = digitWeights.get(i - 1).getNum();

                if (isNotEmpty(dw.getWeight())) {

                    String next = digitWeights.get(i + 1).getNum();
                    if (pre.equalsIgnoreCase(CHINEASE_DIGIT[0])) {
                        if (!next.equalsIgnoreCase(CHINEASE_DIGIT[0])) {
                            digits.set(digits.size() - 1, dw.getWeight());
                            digits.add(CHINEASE_DIGIT[0]);
                        } else {
                            digits.remove(digits.size() - 1);
                            digits.add(dw.getWeight());
                        }
                    } else {
                        digits.add(dw.getWeight());
                    }
                } else {
                    // At the final empty marker a trailing zero is removed unless it is the only
                    // token, so 10 gives ten but 0.5 keeps zero.
                    if (pre.equalsIgnoreCase(CHINEASE_DIGIT[0]) && digits.size() > 1) {
                        digits.remove(digits.size() - 1);
                    }
                }
            }
        }


        // The result is the integer tokens, then the decimal tokens, then yuan: 12.5 gives ten,
        // two, point, five, yuan.
        decimal.addAll(0, digits);
        decimal.add(YUAN);

        return decimal;
    }

    /**
     * 数值位的中文发音辅助类
     */
    public class DigitWeight {
        /**
         * 数值: 比如0,1,2,3,4,5,6......
         */
        public String num;
        /**
         * 位权: 比如位权就是：十，百，千，万
         */
        public String weight;

        public DigitWeight(String num, String weight) {
            this.num = num;
            this.weight = weight;
        }

        public String getNum() {
            return num;
        }

        public String getWeight() {
            return weight;
        }

        /**
         * An empty num marks a group marker rather than a digit.
         */
        public boolean isNumEmpty() {
            return (num == null) || "".equalsIgnoreCase(num.trim());
        }

        @Override
        public String toString() {
            return "ChinaMath{"
                    + "num='" + num + '\''
                    + ", weight='" + weight + '\''
                    + '}';
        }
    }

    /**
     * 把数字的单个字符串转化为相应的中文音节
     *
     * @param digit 数字0-9
     *
     * @return 相应的中文发音
     */
    public final String digitToChinese(int digit) {
        // Expects 0 to 9, which Character.getNumericValue gives for the digit characters that
        // isNumeric lets through.
        return CHINEASE_DIGIT[digit];
    }

    /**
     * 将浮点数转化成中文发音
     *
     * @param digit 浮点数
     *
     * @return 转化的数字的中文发音
     */
    public List<String> transfer(float digit) throws IllegalArgumentException {
        if (0 >= digit) {
            throw new IllegalArgumentException(
                    "the param must be greater than zero, but the digit is " + digit);
        }
        // String.valueOf uses the float's own text, so 12.5f becomes 12.5; values large enough to
        // print in exponent form, such as 1.0E7, fail the numeric check.
        return transfer(String.valueOf(digit));
    }

    /**
     * 将字符串型的数字转化为中文发音
     *
     * @param digit 字符串形式的数字：
     *              （1）只能包含数字和小数点
     *              （2）数字不能以小数点结尾
     *              （3）小数点后的数值最多为2位
     *              （4）整数部分的位数不能超过8位
     *
     * @return 字符串形式的数字的中文发音
     */
    public List<String> transfer(String digit) throws IllegalArgumentException {
        if (digit == null || digit.length() == 0) {
            throw new IllegalArgumentException("param must not be empty, but the digit is " + digit);
        } else {
            // Spaces are removed before any check, so an all-space string is also rejected as
            // empty.
            digit = removeSpaces(digit);
            if (digit.length() == 0) {
                throw new IllegalArgumentException("param must not be empty, but the digit is " + digit);
            }
            //判断数字是否为纯数字
            if (!isNumeric(digit)) {
                throw new IllegalArgumentException(
                        "param must all be number, but the digit is " + digit);
            }

            //判断数字是否可以被转换

            //1. 整数位数不能超过8位
            if (isIntegerPartTooLong(digit)) {
                throw new IllegalArgumentException(
                        "param's max bits is 8, but the digit is " + digit);
            }

            //2. 精度最多能到2位数
            if (isDecimalPrecisionExceeded(digit)) {
                throw new IllegalArgumentException(
                        "param's max decimal precision is 2, but the digit is " + digit);
            }

            //3. 数字不能以. 结尾
            if (endsWithDecimalPoint(digit)) {
                throw new IllegalArgumentException(
                        "param can not end with " + DECIMAL_POINT + " , but the digit is " + digit);
            }

            // After validation the string holds only digits and at most one dot; trimTrailingZeros
            // shortens it before the tokens are built.
            return toChineseIntegerPart(trimTrailingZeros(digit));
        }
    }
}
