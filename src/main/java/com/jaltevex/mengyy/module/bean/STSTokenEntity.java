/*
 * Carries an access key id, an access key secret and a security token, together with an endpoint,
 * a bucket and a directory, all as strings readable through getters only.
 */
package com.jaltevex.mengyy.module.bean;

public class STSTokenEntity extends BaseEntity<STSTokenEntity> {
    private String accessKeyId;
    /**
     * Each getter returns its field as stored, so an absent value comes back as null and callers
     * must check before using any of them.
     */
    private String accessKeySecret;
    private String bucket;
    private String dir;
    private String endpoint;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucket() {
        return bucket;
    }

    public String getDir() {
        return dir;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
