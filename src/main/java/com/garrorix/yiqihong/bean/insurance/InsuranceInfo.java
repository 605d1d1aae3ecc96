/*
 * Holds one immutable key/value pair that can only be made through Builder, because the
 * constructor is private. Each build() copies the builder's current key and value into a new
 * object, so later setter calls on the same builder do not change rows that were already built. A
 * field that was never set stays null.
 */
package com.garrorix.yiqihong.bean.insurance;

/**
 * One key/value row of an insurance quote, built with newInsuranceInfo().key(..).value(..).build().
 */
public class InsuranceInfo {
    private final String key;
    private final String value;

    private InsuranceInfo(Builder builder) {
        key = builder.key;
        value = builder.value;
    }

    public static Builder newInsuranceInfo() {
        return new Builder();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public static final class Builder {
        private String key;
        private String value;

        private Builder() {
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        /**
         * The builder can be reused: setting one field and calling build() again makes a second
         * row that keeps the other field's earlier value.
         */
        public InsuranceInfo build() {
            return new InsuranceInfo(this);
        }
    }
}
