/*
 * Adds no members: it is CompanyUploadInfoBean under a separate type name.
 */
package com.fenronia.sjt.bean;

public class CompanySubBean extends CompanyUploadInfoBean {
}
