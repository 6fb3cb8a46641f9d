/*
 * Holds a wrapped server object and an ordered route list; subclasses fill it through addRoute,
 * then call dispatch, which hands their request and response to the first matching route's
 * handler.
 */
package net.velnevel.web.easyquery.core.http.adapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.velnevel.web.easyquery.core.http.HTTPRequestMethod;
import net.velnevel.web.easyquery.core.http.handler.api.IWebRequestHandler;

public abstract class AbstractHTTPServer<T> {
    protected final T rawServer;
    private final List<Route> routes = new ArrayList<>();

    protected AbstractHTTPServer(T rawServer) {
        this.rawServer = rawServer;
    }

    /**
     * methods 为 null 时匹配所有方法
     */
    protected void addRoute(String path, IWebRequestHandler handler, HTTPRequestMethod[] methods) {
        routes.add(new Route(path, handler, methods));
    }

    /**
     * Runs the first route for the path (its own or below it; "/": all) and method; false if none.
     */
    protected boolean dispatch(String path, HTTPRequestMethod method, Object request, Object response)
            throws IOException {
        for (Route route : routes) {
            // Prefix matching stops at a slash: route /echo takes /echo and /echo/x but not
            // /echoes; the first match wins, so registration order matters.
            if ((route.path.equals("/") || path.equals(route.path) || path.startsWith(route.path + "/"))
                    && (route.methods == null || List.of(route.methods).contains(method))) {
                // Handler exceptions propagate; true is returned only after the handler finishes.
                route.handler.handle(request, response);
                return true;
            }
        }
        return false;
    }

    private record Route(String path, IWebRequestHandler handler, HTTPRequestMethod[] methods) {
    }
}
