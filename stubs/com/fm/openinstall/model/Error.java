// Stand-in for the install-attribution SDK (OpenInstall): a failed query (type only here).
package com.fm.openinstall.model;

public class Error {
}
