/*
 * Names of HTTP provider tasks, used as TaskUtil task keys.
 */
package net.velnevel.web.easyquery.provider.http;

/**
 * HTTP 提供者的任务.
 */
public enum HTTPProviderTaskType {
    INIT, ADD_ROUTE;

    public String getName() {
        return name();
    }
}
