/*
 * Pairs one image with a member number, both fixed at construction with no accessors; toString
 * nests the image's own braces form.
 */
package com.talnora.jiangbei.function.personal_center.model;

public class UpLoadModel {
    private ContentImageModel img;
    private String memberNo;

    public UpLoadModel(ContentImageModel img, String memberNo) {
        this.img = img;
        this.memberNo = memberNo;
    }

    @Override
    public String toString() {
        return "{" +
                "img=" + img +
                ", memberNo=" + memberNo +
                '}';
    }
}
