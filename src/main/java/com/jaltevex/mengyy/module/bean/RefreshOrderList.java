/*
 * Empty marker type: an instance carries no data, only its class.
 */
package com.jaltevex.mengyy.module.bean;

public class RefreshOrderList {
}
