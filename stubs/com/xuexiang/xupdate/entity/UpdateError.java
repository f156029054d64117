// Stand-in for the XUpdate library (update check, not served by any registry): why an update check
// or download ended without an update.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Exception {
    /** No IUpdateHttpService was configured. */
    public static final int NO_HTTP_SERVICE = 1;
    /** The request to the update server failed. */
    public static final int CHECK_NET_ERROR = 2;
    /** The parser threw or returned nothing. */
    public static final int CHECK_PARSE_ERROR = 3;
    /** The server says there is no newer version. */
    public static final int CHECK_NO_NEW_VERSION = 4;
    /** Downloading the new version failed. */
    public static final int DOWNLOAD_FAILED = 5;

    private final int code;

    public UpdateError(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
