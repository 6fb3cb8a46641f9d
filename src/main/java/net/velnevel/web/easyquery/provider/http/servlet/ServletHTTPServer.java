/*
 * Adapts a jakarta ServletContext to the route-registration API of AbstractHTTPServer. The
 * constructor hands two named tasks to TaskUtil. INIT logs and then runs ADD_ROUTE. ADD_ROUTE
 * mounts one catch-all servlet that passes each request's path info and method to dispatch. Every
 * verb method calls addRoute with a path, or "/" when none is given, plus a handler and a
 * one-element method array, while use and all pass null instead.
 */
package net.velnevel.web.easyquery.provider.http.servlet;

import jakarta.servlet.ServletContext;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import net.velnevel.web.easyquery.core.http.HTTPRequestMethod;
import net.velnevel.web.easyquery.core.http.adapter.AbstractHTTPServer;
import net.velnevel.web.easyquery.core.http.handler.api.IWebRequestHandler;
import net.velnevel.web.easyquery.core.util.TaskUtil;
import net.velnevel.web.easyquery.provider.http.HTTPProviderTaskType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServletHTTPServer extends AbstractHTTPServer<ServletContext> {
    private final Logger logger = LoggerFactory.getLogger(getClass());

    public ServletHTTPServer(ServletContext rawServer) {
        super(rawServer);
        // INIT reaches the servlet setup only by running the ADD_ROUTE task by name, so both tasks
        // must stay registered under these names.
        TaskUtil.addTask(HTTPProviderTaskType.INIT.getName(), args -> {
            logger.info("初始化 HTTPServer@{}", this.getClass().getSimpleName());
            // 加载路由
            TaskUtil.runTask(HTTPProviderTaskType.ADD_ROUTE.getName());
        });
        // One servlet on "/*" hands each request to the first matching route; 404 when none.
        TaskUtil.addTask(HTTPProviderTaskType.ADD_ROUTE.getName(), args -> {
            HttpServlet servlet = new HttpServlet() {
                @Override
                protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                    if (!dispatch(req.getPathInfo(), HTTPRequestMethod.valueOf(req.getMethod()), req, resp)) {
                        resp.sendError(HttpServletResponse.SC_NOT_FOUND);
                    }
                }
            };
            rawServer.addServlet(getClass().getName(), servlet).addMapping("/*");
        });
    }

    /**
     * 所有接口
     */
    public void use(IWebRequestHandler handler) {
        // Passes null as the method list, exactly as both all overloads do, so use and all
        // register identical routes.
        addRoute("/", handler, null);
    }

    /**
     * 路径
     */
    public void use(String path, IWebRequestHandler handler) {
        addRoute(path, handler, null);
    }

    public void get(IWebRequestHandler handler) {
        // Each no-path verb overload registers at "/", and each verb wraps its single
        // HTTPRequestMethod in a fresh one-element array.
        addRoute("/", handler, new HTTPRequestMethod[]{HTTPRequestMethod.GET});
    }

    public void get(String path, IWebRequestHandler handler) {
        addRoute(path, handler, new HTTPRequestMethod[]{HTTPRequestMethod.GET});
    }

    public void post(IWebRequestHandler handler) {
        addRoute("/", handler, new HTTPRequestMethod[]{HTTPRequestMethod.POST});
    }

    public void post(String path, IWebRequestHandler handler) {
        addRoute(path, handler, new HTTPRequestMethod[]{HTTPRequestMethod.POST});
    }

    public void head(IWebRequestHandler handler) {
        addRoute("/", handler, new HTTPRequestMethod[]{HTTPRequestMethod.HEAD});
    }

    public void head(String path, IWebRequestHandler handler) {
        addRoute(path, handler, new HTTPRequestMethod[]{HTTPRequestMethod.HEAD});
    }

    public void delete(IWebRequestHandler handler) {
        addRoute("/", handler, new HTTPRequestMethod[]{HTTPRequestMethod.DELETE});
    }

    public void delete(String path, IWebRequestHandler handler) {
        addRoute(path, handler, new HTTPRequestMethod[]{HTTPRequestMethod.DELETE});
    }

    public void put(IWebRequestHandler handler) {
        addRoute("/", handler, new HTTPRequestMethod[]{HTTPRequestMethod.PUT});
    }

    public void put(String path, IWebRequestHandler handler) {
        addRoute(path, handler, new HTTPRequestMethod[]{HTTPRequestMethod.PUT});
    }

    public void patch(IWebRequestHandler handler) {
        addRoute("/", handler, new HTTPRequestMethod[]{HTTPRequestMethod.PATCH});
    }

    public void patch(String path, IWebRequestHandler handler) {
        addRoute(path, handler, new HTTPRequestMethod[]{HTTPRequestMethod.PATCH});
    }

    public void options(IWebRequestHandler handler) {
        addRoute("/", handler, new HTTPRequestMethod[]{HTTPRequestMethod.OPTIONS});
    }

    public void options(String path, IWebRequestHandler handler) {
        addRoute(path, handler, new HTTPRequestMethod[]{HTTPRequestMethod.OPTIONS});
    }

    public void all(IWebRequestHandler handler) {
        addRoute("/", handler, null);
    }

    public void all(String path, IWebRequestHandler handler) {
        addRoute(path, handler, null);
    }
}
