package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for the permission library's callback (not served).
 */
public interface OnPermissionCallback {
    /**
     * @param all true when every permission asked for is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param never true when the system will not ask the user again
     */
    void onDenied(List<String> permissions, boolean never);
}
