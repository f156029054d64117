/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for the three fields.
 */
package com.peltelor.browser.bean;

import lombok.Data;

/**
 * The server's reply envelope {code, msg, data}; code 0 means success.
 */
@Data
public class NetRest<T> {
    private int code;
    private String msg;
    private T data;
}
