/*
 * String-based currency arithmetic with BigDecimal, plus display formatting. Amounts move between
 * a display value and a unit value using the integer currency rate from UserCache.
 * convertToUnitPrice multiplies by the rate, the convertFromUnitPrice overloads divide by it, and
 * formatUnitPriceWithComma divides and then inserts thousands separators. Empty input yields "" or
 * "0" depending on the method, and a non-numeric string makes BigDecimal throw
 * NumberFormatException.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.utils.FormatUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyUtil {

    public static String convertToUnitPrice(String money, Context context) {
        if (TextUtils.isEmpty(money)) {
            return "";
        }

        int currencyRate = UserCache.getInstance(context).getCurrencyRate();

        // Example: "12.5" at rate 100 gives 1250.0, keeping scale 1 from the input, which is then
        // passed to FormatUtil.subZeroAndDot.
        BigDecimal moneyDe = new BigDecimal(money).multiply(new BigDecimal(currencyRate));
        String moneyStr = moneyDe.toString();
        return FormatUtil.subZeroAndDot(moneyStr);
    }

    public static String convertFromUnitPrice(String money, Context context) {
        if (TextUtils.isEmpty(money)) {
            return "";
        }

        int currencyRate = UserCache.getInstance(context).getCurrencyRate();

        // Division is exact: "1250" at rate 100 gives "12.5". A quotient with no terminating
        // decimal, such as 1 at rate 3, makes BigDecimal throw ArithmeticException, and so does a
        // rate of 0.
        BigDecimal moneyDe = new BigDecimal(money).divide(new BigDecimal(currencyRate));
        return moneyDe.toString();
    }

    public static String formatUnitPriceWithComma(Context context, String money) {
        String amountWithBlank = convertFromUnitPrice(money, context);
        return formatMoneyWithComma(amountWithBlank);
    }

    public static String formatUnitPriceWithComma(Context context, long money) {
        String amountWithBlank = convertFromUnitPrice(money, context);
        return formatMoneyWithComma(amountWithBlank);
    }

    public static String convertFromUnitPrice(long money, Context context) {
        int currencyRate = UserCache.getInstance(context).getCurrencyRate();

        BigDecimal moneyDe = BigDecimal.valueOf(money).divide(new BigDecimal(currencyRate));
        return moneyDe.toString();
    }

    public static String convertFromUnitPrice(Context context, long money, int decimals) {
        int currencyRate = UserCache.getInstance(context).getCurrencyRate();

        // A fixed scale with ROUND_DOWN truncates instead of rounding: 1299 at rate 100 with 1
        // decimal gives "12.9".
        BigDecimal moneyDe = new BigDecimal(money).divide(new BigDecimal(currencyRate), decimals, BigDecimal.ROUND_DOWN);
        return moneyDe.toString();
    }

    public static String convertFromUnitPrice(Context context, String money, int decimals) {
        if (TextUtils.isEmpty(money)) {
            return "";
        }
        int currencyRate = UserCache.getInstance(context).getCurrencyRate();

        BigDecimal moneyDe = new BigDecimal(money).divide(new BigDecimal(currencyRate), decimals, BigDecimal.ROUND_DOWN);
        return moneyDe.toString();
    }

    public static String moneyAddSuffix(Context context, String money) {
        // The symbol goes before the amount, followed by the space that getCurrencySymbol appends,
        // e.g. "$ 12.5" for symbol "$".
        return getCurrencySymbol(context) + money;
    }

    public static String getCurrencySymbol(Context context) {
        return UserCache.getInstance(context).getCurrencySymbol() + " ";
    }

    public static String getCurrencySymbolNoBlank(Context context) {
        return UserCache.getInstance(context).getCurrencySymbol();
    }

    public static String formatMoneyWithoutComma(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        }

        return money.replace(",", "");
    }

    public static String formatMoneyWithComma(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        }

        boolean isNegative = false;
        if (money.startsWith("-")) {
            // The sign and the fraction are set aside so that grouping runs only on the integer
            // digits.
            money = money.substring(1);
            isNegative = true;
        }

        String pointPart = null;
        if (money.indexOf('.') != -1) {
            pointPart = money.substring(money.indexOf('.'));
            money = money.substring(0, money.indexOf('.'));
        }

        StringBuilder integerPartBuilder = new StringBuilder(money);
        // Reversing lets a comma go after every third digit counted from the right; each insert
        // lengthens the text by one, hence the step of 4. Example: "-1234567.89" gives "7654321",
        // then "765,432,1", then "1,234,567", and finally "-1,234,567.89".
        integerPartBuilder.reverse();

        int i = 3;
        while (i < integerPartBuilder.length()) {
            integerPartBuilder.insert(i, ',');
            i += 4;
        }

        integerPartBuilder.reverse();

        if (isNegative) {
            integerPartBuilder.insert(0, '-');
        }

        if (pointPart != null) {
            integerPartBuilder.append(pointPart);
        }

        return integerPartBuilder.toString();
    }

    public static String formatRmb2Point(String money) {
        if (TextUtils.isEmpty(money)) {
            return "";
        }

        // Truncates to two places, then the pattern groups by thousands using the default locale's
        // separators: "1234.567" becomes "1,234.56".
        BigDecimal bigDecimal = new BigDecimal(money).setScale(2, BigDecimal.ROUND_DOWN);
        DecimalFormat df = new DecimalFormat("##,###,##0.00");
        return df.format(bigDecimal);
    }

    public static boolean isEmpty(String number) {
        // Only these exact spellings of zero count as empty; "0.000" or "00" do not.
        return TextUtils.isEmpty(number) || "0".equals(number) || "0.".equals(number) ||
                "0.0".equals(number) || "0.00".equals(number);
    }

    public static String add(String money1, String money2) {
        if (TextUtils.isEmpty(money1) || TextUtils.isEmpty(money2)) {
            // Empty input returns the text "params error" instead of a number, so this result
            // cannot go back into BigDecimal without a check.
            return "params error";
        }

        BigDecimal decimal1 = new BigDecimal(money1);
        BigDecimal decimal2 = new BigDecimal(money2);
        return decimal1.add(decimal2).toString();
    }

    public static String subtract(String money1, String money2) {
        if (TextUtils.isEmpty(money1) || TextUtils.isEmpty(money2)) {
            return "params error";
        }

        BigDecimal decimal1 = new BigDecimal(money1);
        BigDecimal decimal2 = new BigDecimal(money2);
        return decimal1.subtract(decimal2).toString();
    }

    public static String multiply(String money1, String money2) {
        if (TextUtils.isEmpty(money1) || TextUtils.isEmpty(money2)) {
            return "params error";
        }

        BigDecimal decimal1 = new BigDecimal(money1);
        BigDecimal decimal2 = new BigDecimal(money2);
        return decimal1.multiply(decimal2).toString();
    }
}
