/*
 * Holds only a getInstance method whose body is empty and returns nothing.
 */
package com.talnora.jiangbei.utils;

public class RequestBodyUtils {

   public void getInstance(){
   }

}
