/*
 * Gson target for the member detail response: the code and desc from BaseModel plus a
 * MemberDetailsBO payload in content.
 */
package com.talnora.jiangbei.function.member_area.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class MemberDetailsModel extends BaseModel {

    private MemberDetailsBO content;

    public MemberDetailsBO getContent() {
        return content;
    }

    public void setContent(MemberDetailsBO content) {
        this.content = content;
    }

}
