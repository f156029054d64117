// Stand-in for the XUpdate library (update check, not served by any registry): told when a check
// finds no update or fails.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
