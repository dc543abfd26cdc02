/*
 * A BaseModel subtype with no members of its own, used as WebviewPresenterFragment's model type.
 */
package com.talnora.jiangbei.function.webview.model;

import com.talnora.jiangbei.IBaseImpl.BaseModel;

public class WebviewModelFragment extends BaseModel {
}
