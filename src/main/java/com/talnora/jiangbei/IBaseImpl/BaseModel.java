package com.talnora.jiangbei.IBaseImpl;

import java.io.Serializable;

/**
 * Base of every model. Response beans parsed with Gson inherit the envelope fields code and desc
 * from here ("000" means success); MVP models add their request methods. It is concrete with a
 * no-arg constructor, because screens may name BaseModel itself as their model type.
 */
public class BaseModel implements Serializable {

    private String code;
    private String desc;

    public BaseModel() {
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
