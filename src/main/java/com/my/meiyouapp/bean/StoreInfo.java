/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.my.meiyouapp.bean;

public class StoreInfo {
}
