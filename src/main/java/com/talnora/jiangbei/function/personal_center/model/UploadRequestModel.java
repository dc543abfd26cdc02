/*
 * Collects a feedback submission: its text, name and type, the attached images, the member's name,
 * number and phone, and the device's system, model and version. Values go in through setters after
 * the no-argument constructor. Only the image list can be read back, and toString prints every
 * field.
 */
package com.talnora.jiangbei.function.personal_center.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class UploadRequestModel extends BaseModel implements Serializable{
    private String feedbackContent;
    private String feedbackName;
    private String feedbackType;
    /**
     * The same list object is stored and returned, so changes made through getImgs appear in this
     * request.
     */
    private ArrayList<ContentImageModel> imgs;
    private String memberName;
    private String memberNo;
    private String memberPhone;
    private String operationSystem;
    private String phoneModel;
    private String version;

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    /**
     * Returns null until setImgs is called.
     */
    public ArrayList<ContentImageModel> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<ContentImageModel> imgs) {
        this.imgs = imgs;
    }

    public void setFeedbackName(String feedbackName) {
        this.feedbackName = feedbackName;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }

    public void setOperationSystem(String operationSystem) {
        this.operationSystem = operationSystem;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Leaves every field null until its setter runs.
     */
    public UploadRequestModel() {
    }

    @Override
    public String toString() {
        // Null fields print as "null"; imgs prints through ArrayList.toString, which lists each
        // image's braces form between square brackets.
        return "{" +
                "feedbackContent=" + feedbackContent +
                ", feedbackName=" + feedbackName +
                ", feedbackType=" + feedbackType +
                "memberName=" + memberName +
                ", memberNo=" + memberNo +
                ", memberPhone=" + memberPhone +
                "operationSystem=" + operationSystem +
                ", phoneModel=" + phoneModel +
                ", imgs=" + imgs + "version=" + version +
                '}';
    }
}
