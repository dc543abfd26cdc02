package com.talnora.jiangbei.function.test;

/**
 * One picture of the horizontal demo list: a drawable resource id.
 */
public class TestModel {
    private int image;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
