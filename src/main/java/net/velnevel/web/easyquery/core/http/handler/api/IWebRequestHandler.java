package net.velnevel.web.easyquery.core.http.handler.api;

import java.io.IOException;

/**
 * 路由处理器: the provider hands in its own request and response objects.
 */
public interface IWebRequestHandler {
    void handle(Object request, Object response) throws IOException;
}
