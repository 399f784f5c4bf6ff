/*
 * Normalizes phone numbers with libphonenumber. The text is parsed against a region code and kept
 * only when the number is valid and typed as mobile or fixed-line-or-mobile; the kept number is
 * then formatted as E.164. Parse failures are swallowed, so every rejected input yields the empty
 * string.
 */
package com.vallevo.common.utils.h;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/**
 * 给定手机号 返回 E.164 格式的号码(包含 + 号).
 * 号码不合法或不是手机号 返回 "".
 */
public final class PhoneNumberUtils {

    private PhoneNumberUtils() {

    }

    public static String formatMobile(String phone, String countryCode) {
        String resultPhone = "";
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // A number written with a leading + is read by its own calling code; otherwise
            // countryCode, a region code such as "US", supplies it.
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(phone, countryCode);

            // FIXED_LINE_OR_MOBILE is accepted because in some regions the two kinds of number
            // share ranges and cannot be told apart.
            if (phoneUtil.isValidNumber(phoneNumber)
                    && (phoneUtil.getNumberType(phoneNumber) == PhoneNumberUtil.PhoneNumberType.MOBILE
                    || phoneUtil.getNumberType(phoneNumber) == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE)) {
                resultPhone = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
            }

        } catch (NumberParseException e) {
            // unparsable number, return ""
        }
        return resultPhone;
    }


}
