/*
 * Serializable response shape with a request id and two nested static beans. AssumedRoleUserBean
 * holds Arn and AssumedRoleId, and CredentialsBean holds the AccessKeyId, AccessKeySecret,
 * Expiration and SecurityToken strings. Unlike most beans in this package, its setters return
 * void, so values are set one statement at a time.
 */
package com.zennolio.xuewen.bean.data;

import java.io.Serializable;

public class OssBean implements Serializable {

    /**
     * Field names start with capital letters. A mapper that matches keys to field names expects
     * those exact capitalized keys, so renaming a field changes which key fills it.
     */
    private String RequestId;
    private AssumedRoleUserBean AssumedRoleUser;
    private CredentialsBean Credentials;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public AssumedRoleUserBean getAssumedRoleUser() {
        return AssumedRoleUser;
    }

    public void setAssumedRoleUser(AssumedRoleUserBean AssumedRoleUser) {
        this.AssumedRoleUser = AssumedRoleUser;
    }

    public CredentialsBean getCredentials() {
        return Credentials;
    }

    public void setCredentials(CredentialsBean Credentials) {
        this.Credentials = Credentials;
    }

    /**
     * Static nested, so it can be created without an OssBean instance. It is Serializable so that
     * Java serialization of an OssBean holding a non-null instance does not fail.
     */
    public static class AssumedRoleUserBean implements Serializable {

        private String Arn;
        private String AssumedRoleId;

        public String getAssumedRoleId() {
            return AssumedRoleId;
        }

        public void setAssumedRoleId(String AssumedRoleId) {
            this.AssumedRoleId = AssumedRoleId;
        }

        public String getArn() {
            return Arn;
        }

        public void setArn(String Arn) {
            this.Arn = Arn;
        }
    }

    public static class CredentialsBean implements Serializable {

        private String AccessKeySecret;
        private String AccessKeyId;
        /**
         * Expiration is kept as a raw string; nothing here parses it or compares it with the
         * current time.
         */
        private String Expiration;
        private String SecurityToken;

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String AccessKeySecret) {
            this.AccessKeySecret = AccessKeySecret;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String AccessKeyId) {
            this.AccessKeyId = AccessKeyId;
        }

        public String getExpiration() {
            return Expiration;
        }

        public void setExpiration(String Expiration) {
            this.Expiration = Expiration;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String SecurityToken) {
            this.SecurityToken = SecurityToken;
        }
    }
}
