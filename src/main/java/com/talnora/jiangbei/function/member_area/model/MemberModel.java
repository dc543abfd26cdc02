/*
 * Gson target for the member list response, carrying the BaseModel status fields and a
 * MemberModelBO in content.
 */
package com.talnora.jiangbei.function.member_area.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class MemberModel  extends BaseModel {


    private MemberModelBO content;

    public MemberModelBO getContent() {
        return content;
    }

    public void setContent(MemberModelBO content) {
        this.content = content;
    }


}
