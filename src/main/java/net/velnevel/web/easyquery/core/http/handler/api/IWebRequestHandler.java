/*
 * Handles one routed request, receiving the server's own request and response objects.
 */
package net.velnevel.web.easyquery.core.http.handler.api;

import java.io.IOException;

/**
 * 路由处理器, given the provider's request and response.
 */
public interface IWebRequestHandler {
    void handle(Object request, Object response) throws IOException;
}
