// Stand-in for the ad SDK's config: keeps the app id and data string, other options are accepted and ignored.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;
    private final String data;

    private TTAdConfig(Builder builder) {
        this.appId = builder.appId;
        this.data = builder.data;
    }

    public String getAppId() {
        return appId;
    }

    public String getData() {
        return data;
    }

    public static class Builder {
        private String appId;
        private String data;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * The SDK keeps these settings in its config, but here each one is dropped and TTAdConfig
         * has no getter for it.
         */
        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
