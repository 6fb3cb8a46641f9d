/*
 * Lists the HTTP methods a route can be limited to.
 */
package net.velnevel.web.easyquery.core.http;

/**
 * 请求方法
 */
public enum HTTPRequestMethod {
    GET, POST, HEAD, DELETE, PUT, PATCH, OPTIONS
}
