/*
 * Stand-in for AopPermission's PermissionResultListener
 * (com.ninetripods.aopermission.permissionlib.interf), written from the app's calls.
 */
package com.ninetripods.aopermission.permissionlib.interf;

import java.util.List;

/**
 * Result of a runtime permission request.
 */
public interface PermissionResultListener {

    /** The permissions that were granted, with the request's code. */
    void sucess(List<String> grantedList, int requestCode);

    /** The permissions that were denied, with the request's code. */
    void error(List<String> deniedList, int requestCode);

    /** The request is over. */
    void finish();
}
