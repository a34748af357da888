/*
 * Maps the certificate reply: status, message and one DataBean object, not a list, holding the
 * certificate's name, jobs, creation time, number and share link.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

/**
 * Reply of Achievements/{id}: the certificate (create_time in seconds).
 */
public class ChapterBean implements Serializable {

    private String status;
    private String message;
    /**
     * Null until set, so callers check it before reading the certificate fields.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String achievement_name;
        private String jobs;
        /**
         * A long rather than an int, so converting seconds to milliseconds does not overflow:
         * 1,500,000,000 × 1000 = 1,500,000,000,000, far past the int maximum of 2,147,483,647.
         */
        private long create_time;
        /**
         * Kept as text, so any leading zeros in the number survive.
         */
        private String certificate_number;
        private String nosignShare_url;

        public String getAchievement_name() {
            return achievement_name;
        }

        public void setAchievement_name(String achievement_name) {
            this.achievement_name = achievement_name;
        }

        public String getJobs() {
            return jobs;
        }

        public void setJobs(String jobs) {
            this.jobs = jobs;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getCertificate_number() {
            return certificate_number;
        }

        public void setCertificate_number(String certificate_number) {
            this.certificate_number = certificate_number;
        }

        public String getNosignShare_url() {
            return nosignShare_url;
        }

        public void setNosignShare_url(String nosignShare_url) {
            this.nosignShare_url = nosignShare_url;
        }
    }
}
