/*
 * Validates phone numbers with one regex and ID numbers through a chain of checks in
 * validateIdCard: normalise, check length and characters, extract the birth date, test it with
 * isValidBirthday, then for 18 characters compare the check digit. Each failing step returns its
 * own message and stops, so the first failure found wins.
 */
package com.jaltevex.mengyy.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks of what users type in forms: mainland mobile numbers and resident ID-card numbers.
 */
public class IdCardUtils {

    /** 11 digits, starting with 1 and a second digit from 3 to 9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * WEIGHTS[i] multiplies digit i of the first 17; CHECK_CODES is indexed by the weighted sum
     * mod 11.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * A null phone returns false instead of throwing.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Validates a 15- or 18-character resident ID-card number (GB 11643): digits only (an 18-digit
     * number may end in X), a real birth date, and for 18 characters the check digit computed from
     * the first 17 with the ISO 7064 MOD 11-2 weights.
     *
     * @return "1" when the number is valid, otherwise the reason it is not
     */
    public static String validateIdCard(String idCard) {
        if (idCard == null) {
            return "身份证号码为空";
        }
        // Trimming and upper-casing first means surrounding spaces and a lower-case x are
        // accepted.
        String id = idCard.trim().toUpperCase(Locale.US);
        String birth;
        if (id.length() == 18) {
            if (!id.matches("^\\d{17}[\\dX]$")) {
                return "身份证号码只能是数字，最后一位可以是X";
            }
            birth = id.substring(6, 14);
        } else if (id.length() == 15) {
            if (!id.matches("^\\d{15}$")) {
                return "15位身份证号码只能是数字";
            }
            // A 15-digit number holds a two-digit year, so 19 is prefixed: 630101 becomes
            // 19630101.
            birth = "19" + id.substring(6, 12);
        } else {
            return "身份证号码长度应为15位或18位";
        }
        if (!isValidBirthday(birth)) {
            return "身份证出生日期无效";
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            // The sum mod 11 picks the expected character, e.g. a sum of 123 gives 2, so the last
            // character must be X.
            if (CHECK_CODES[sum % 11] != id.charAt(17)) {
                return "身份证校验码无效";
            }
        }
        // Success is the string 1 rather than a boolean, so callers must tell it apart from the
        // messages.
        return "1";
    }

    /** yyyyMMdd, a real calendar date, not after today and not before 1900. */
    private static boolean isValidBirthday(String birth) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Non-lenient parsing rejects a date such as 20230230 instead of rolling it into March.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            // The year is parsed from the first four characters, which the earlier regex
            // guarantees are digits.
            return !date.after(new Date()) && Integer.parseInt(birth.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
