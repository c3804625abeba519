/*
 * Holds fixed integer limits named after address, brand and line item fields, grouped in the
 * nested CharacterLimit class; nothing in this class checks or applies them.
 */
package com.epages.paypal.paypalplus;

public class PayPalPlusConstants {

    public class CharacterLimit {

        public static final int LINE_ITEM_NAME = 127;

        public static final int BRAND_NAME = 127;

        public static final int RECIPIENT_NAME = 50;

        public static final int LINE1 = 100;

        public static final int CITY = 50;

        public static final int POSTAL_CODE = 20;

        public static final int COUNTRY_CODE = 2;
    }
}
