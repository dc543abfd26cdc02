/*
 * Declares an empty type with no fields or methods.
 */
package com.talnora.jiangbei.function.order_list_v2.entity;

public class V2DeleteBean {
}
