/*
 * Holds one image as a file type plus its Base64 text, built empty or with both values at once;
 * the upload and feedback request models nest it.
 */
package com.talnora.jiangbei.function.personal_center.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class ContentImageModel extends BaseModel{
    private String fileType;
    private String base64;

    /**
     * The image-type accessors read and write the fileType field.
     */
    public String getImageType() {
        return fileType;
    }

    public void setImageType(String fileType) {
        this.fileType = fileType;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public ContentImageModel(String fileType, String base64) {
        this.fileType = fileType;
        this.base64 = base64;
    }

    public ContentImageModel() {
    }

    @Override
    public String toString() {
        // Prints the whole Base64 text, so the result grows with the image size.
        return "{" +
                "fileType=" + fileType +
                ", base64=" + base64 +
                '}';
    }
}
