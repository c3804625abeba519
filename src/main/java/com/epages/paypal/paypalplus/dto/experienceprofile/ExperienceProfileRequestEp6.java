/*
 * Describes an experience profile: identifiers, branding, a locale code, note and address options,
 * a landing page and a backlink URL for bank transfer payments. Three nested enums give the
 * address, shipping-address and landing-page choices, and each constant holds a fixed code that
 * getValue returns. Unlike the payment request bean, this class carries no Jackson inclusion rule,
 * so unset fields serialize however the mapper's defaults treat null.
 */
package com.epages.paypal.paypalplus.dto.experienceprofile;

public class ExperienceProfileRequestEp6 {

    private String id;
    private String name;
    private String brandName;
    private String localCode;
    /**
     * Enum fields stay null until set, and null is distinct from every constant.
     */
    private AddressOverride addressOverride;
    private ShippingAddressVisibility shippingAddressVisibility;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when never set.
     */
    private Boolean allowNote;
    private LandingPageType landingPageType;
    private String backlinkUrlForBankTransferPayments;

    public enum AddressOverride {
        /**
         * Codes are given explicitly, so reordering the constants leaves them unchanged;
         * SHOW_ADDRESS_SUPPLIED_IN_THIS_CALL.getValue() returns 1 whatever its ordinal.
         */
        SHOW_ADDRESS_FROM_PAYPAL_ACCOUNT_OF_THE_BUYER(0),
        SHOW_ADDRESS_SUPPLIED_IN_THIS_CALL(1);

        private final int value;

        AddressOverride(final int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ShippingAddressVisibility {
        SHOW_SHIPPING_ADDRESS_ON_PAYPAL_PAGES(0),
        DONT_SHOW_SHIPPING_ADDRESS_ON_PAYPAL_PAGES(1),
        /**
         * The third option has code 2, so the codes here run from 0 to 2 with no gaps.
         */
        SHOW_SHIPPING_ADDRESS_FROM_BUYERS_ACCOUNT_IF_NOT_PASSED_IN_CALL(2);

        private final int value;

        ShippingAddressVisibility(final int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum LandingPageType {
        /**
         * Codes here are display strings rather than numbers; for example, BILLING maps to
         * Billing.
         */
        BILLING("Billing"),
        LOGIN("Login");

        private final String value;

        LandingPageType(final String value) {
            this.value = value;
        }

        /**
         * Package-private, so only classes in this package can read the string code.
         */
        String getValue() {
            return value;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLocalCode() {
        return localCode;
    }

    public void setLocalCode(String localCode) {
        this.localCode = localCode;
    }

    public AddressOverride getAddressOverride() {
        return addressOverride;
    }

    public void setAddressOverride(AddressOverride addressOverride) {
        this.addressOverride = addressOverride;
    }

    public ShippingAddressVisibility getShippingAddressVisibility() {
        return shippingAddressVisibility;
    }

    public void setShippingAddressVisibility(ShippingAddressVisibility shippingAddressVisibility) {
        this.shippingAddressVisibility = shippingAddressVisibility;
    }

    public Boolean getAllowNote() {
        return allowNote;
    }

    public void setAllowNote(Boolean allowNote) {
        this.allowNote = allowNote;
    }

    public LandingPageType getLandingPageType() {
        return landingPageType;
    }

    public void setLandingPageType(LandingPageType landingPageType) {
        this.landingPageType = landingPageType;
    }

    public String getBacklinkUrlForBankTransferPayments() {
        return backlinkUrlForBankTransferPayments;
    }

    public void setBacklinkUrlForBankTransferPayments(String backlinkUrlForBankTransferPayments) {
        this.backlinkUrlForBankTransferPayments = backlinkUrlForBankTransferPayments;
    }
}
