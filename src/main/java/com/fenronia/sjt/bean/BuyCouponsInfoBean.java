/*
 * Declares no members; it carries only what CouponsDetailBean defines.
 */
package com.fenronia.sjt.bean;

public class BuyCouponsInfoBean extends CouponsDetailBean {
}
