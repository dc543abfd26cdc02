/*
 * Wraps a single image in a BaseModel; the image is set once in the constructor and shown through
 * toString with the image nested.
 */
package com.talnora.jiangbei.function.personal_center.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class UploadImageModel extends BaseModel {
    private ContentImageModel img;
    public UploadImageModel(ContentImageModel img) {
        this.img = img;
    }

    @Override
    public String toString() {
        return "{" +
                "img=" + img +
                '}';
    }
}
