/*
 * Starts the example server on a free port and checks over real HTTP which method and path pairs
 * are answered; the server stops even if an assertion fails.
 */
package net.velnevel.web.easyquery.provider.http.servlet;

import static org.junit.Assert.assertEquals;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse.BodyHandlers;

import org.eclipse.jetty.server.ServerConnector;
import org.junit.Test;

public class ServletHTTPServerTest {
    private String base;

    @Test
    public void routesAnswerByPathAndMethod() throws Exception {
        var jetty = Example.start(0);
        // Port 0 binds any free port, read back from the first connector.
        base = "http://localhost:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
        try {
            assertEquals("200 hello", answer("GET", "/hello", ""));
            assertEquals("404", answer("POST", "/hello", ""));
            assertEquals("200 ping", answer("PATCH", "/echo/x", "ping"));
            // Only a shared prefix with /echo, so no match is expected.
            assertEquals("404", answer("GET", "/echoes", ""));
            assertEquals("404", answer("GET", "/other", ""));
        } finally {
            jetty.stop();
        }
    }

    private String answer(String method, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(base + path))
                .method(method, HttpRequest.BodyPublishers.ofString(body)).build();
        var response = HttpClient.newHttpClient().send(request, BodyHandlers.ofString());
        // Non-200 answers reduce to the bare status, so error bodies are never compared.
        return response.statusCode() + (response.statusCode() == 200 ? " " + response.body() : "");
    }
}
