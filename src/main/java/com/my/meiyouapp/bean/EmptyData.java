/*
 * Has no fields or methods, so an instance carries no data.
 */
package com.my.meiyouapp.bean;

public class EmptyData {

}
