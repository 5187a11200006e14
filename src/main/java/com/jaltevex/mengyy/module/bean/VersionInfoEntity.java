/*
 * Describes an available app version: a buildNum int, a versionNum string, a title and content
 * text, the file name and path of the package, and an updateType string.
 */
package com.jaltevex.mengyy.module.bean;

public class VersionInfoEntity extends BaseEntity<VersionInfoEntity> {
    /**
     * buildNum is an int and can be compared numerically, while versionNum is only text.
     */
    private int buildNum;
    private String content;
    private String fileName;
    private String filePath;
    private String title;
    private String updateType;
    private String versionNum;

    public int getBuildNum() {
        return buildNum;
    }

    public String getContent() {
        return content;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getVersionNum() {
        return versionNum;
    }
}
