package com.cyrabex.essential.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 数学运算者
 * 加减乘除
 */
public class MathUtil {
	/**
	 * 加
	 * 
	 * @param d1
	 * @param d2
	 * @return
	 */
	public static String add(String d1, String d2) {
		// Null or empty operands return the literal "params error" instead of a number;
		// non-numeric text still throws NumberFormatException from BigDecimal.
		if (TextUtils.isEmpty(d1) || TextUtils.isEmpty(d2)) {
			return "params error"; 
		}
		
		BigDecimal bd1 = new BigDecimal(d1);
		BigDecimal bd2 = new BigDecimal(d2);

		// The result keeps BigDecimal's scale, so "1.50" plus "2.5" gives "4.00"; subtract behaves
		// the same.
		BigDecimal result = bd1.add(bd2);
		return result.toString();
	}

	/**
	 * 减
	 * 
	 * @param d1
	 * @param d2
	 * @return
	 */
	public static String subtract(String d1, String d2) {
		if (TextUtils.isEmpty(d1) || TextUtils.isEmpty(d2)) {
			return "params error";
		}

		BigDecimal bd1 = new BigDecimal(d1);
		BigDecimal bd2 = new BigDecimal(d2);

		BigDecimal result = bd1.subtract(bd2);
		return result.toString();
	}

	/**
	 * 乘
	 * 
	 * @param d1
	 * @param d2
	 * @return
	 */
	public static String multiply(String d1, String d2) {
		if (TextUtils.isEmpty(d1) || TextUtils.isEmpty(d2)) {
			return "params error";
		}

		BigDecimal bd1 = new BigDecimal(d1);
		BigDecimal bd2 = new BigDecimal(d2);

		BigDecimal result = bd1.multiply(bd2);
		// Unlike add and subtract, the product is passed through FormatUtil.subZeroAndDot before
		// returning.
		return FormatUtil.subZeroAndDot(result.toString());
	}

	/**
	 * 除
	 *
	 * @param d1
	 * @param d2
	 * @param number 保留小数点之后的位数
	 * @return
	 */
	public static String divide(String d1, String d2, int number) {
		if (TextUtils.isEmpty(d1) || TextUtils.isEmpty(d2)) {
			return "params error";
		}

		BigDecimal bd1 = new BigDecimal(d1);
		BigDecimal bd2 = new BigDecimal(d2);

		// Rounds half-even to number decimal places, so "1" divided by "8" with number 2 gives
		// 0.12. A zero divisor throws ArithmeticException.
		BigDecimal result = bd1.divide(bd2, number, BigDecimal.ROUND_HALF_EVEN);
		return FormatUtil.subZeroAndDot(result.toString());
	}

	/**
	 *
	 * @param d1
	 * @param d2
	 * @param number 保留小数点之后的位数
	 * @param roundType 舍入方式
	 * @return
	 */
	public static String divide(String d1, String d2, int number, int roundType) {
		if (TextUtils.isEmpty(d1) || TextUtils.isEmpty(d2)) {
			return "params error";
		}

		BigDecimal bd1 = new BigDecimal(d1);
		BigDecimal bd2 = new BigDecimal(d2);

		// roundType must be one of the BigDecimal ROUND_ constants; any other value throws
		// IllegalArgumentException.
		BigDecimal result = bd1.divide(bd2, number, roundType);
		return FormatUtil.subZeroAndDot(result.toString());
	}
}
