/*
 * Serializable payload whose list of MemberSubModel entries is handed to IView.onRefreshList. Gson
 * leaves it null if the field is absent.
 */
package com.talnora.jiangbei.function.member_area.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MemberModelBO  implements Serializable{


    private ArrayList<MemberSubModel> list;

    public ArrayList<MemberSubModel> getList() {
        return list;
    }

    public void setList(ArrayList<MemberSubModel> list) {
        this.list = list;
    }
}
