/*
 * Getter-only data holder for the update server's reply: a top-level code, plus a DataBean with
 * the dialog title, description, APK download URL and channel status. The status is kept as a
 * string.
 */
package com.example.wx100_11.update;

/**
 * The update server's answer: code 1000 on success; app_channel_status "2" when a newer version is out.
 */
public class UpdateBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String description;
        private String app_download_url;
        private String app_channel_status;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getApp_download_url() {
            return app_download_url;
        }

        public String getApp_channel_status() {
            return app_channel_status;
        }
    }
}
