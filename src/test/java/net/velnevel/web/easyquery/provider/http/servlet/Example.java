/*
 * Starts Jetty with a servlet context given to a ServletHTTPServer, registers a /hello handler
 * writing a fixed reply and an /echo handler copying the request body to the response, then runs
 * the INIT task before Jetty starts.
 */
package net.velnevel.web.easyquery.provider.http.servlet;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import net.velnevel.web.easyquery.core.util.TaskUtil;
import net.velnevel.web.easyquery.provider.http.HTTPProviderTaskType;

import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.server.Server;

/**
 * 示例: GET /hello, and /echo echoes.
 */
public class Example {
    public static Server start(int port) throws Exception {
        ServletContextHandler context = new ServletContextHandler();
        ServletHTTPServer server = new ServletHTTPServer(context.getServletContext());
        server.get("/hello", (req, res) -> ((HttpServletResponse) res).getWriter().write("hello"));
        server.use("/echo", (req, res) -> ((HttpServletRequest) req).getInputStream()
                .transferTo(((HttpServletResponse) res).getOutputStream()));
        // Runs after both routes are added and before Jetty starts; with no INIT task registered
        // it does nothing.
        TaskUtil.runTask(HTTPProviderTaskType.INIT.getName());
        Server jetty = new Server(port);
        jetty.setHandler(context);
        jetty.start();
        return jetty;
    }

    public static void main(String[] args) throws Exception {
        start(8080).join();
    }
}
