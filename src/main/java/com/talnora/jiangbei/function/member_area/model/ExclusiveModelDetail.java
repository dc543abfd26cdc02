/*
 * Serializable payload holding the ExclusiveList entries carried in ExclusiveModel.content. The
 * list stays null if it is never set.
 */
package com.talnora.jiangbei.function.member_area.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ExclusiveModelDetail  implements Serializable{

    private ArrayList<ExclusiveList>list;

    public ArrayList<ExclusiveList> getList() {
        return list;
    }

    public void setList(ArrayList<ExclusiveList> list) {
        this.list = list;
    }
}
