// Stand-in for the theme web service, which can't be had here: a small JDK-only HTTP server.
// POST: answers the SOAP 1.1 call GetAppsData (UserId, Password, PackageId, FolderName,
// CallActionName "name", TokenId) with the names of the files in DATA/PackageId/TokenId/FolderName/,
// or with a SOAP Fault when the account is not the one it was started with.
// GET /PATH: serves DATA/PATH, the theme previews the app loads from ServiceConfig.imageBaseUrl.
// Start: java stubs/themeservice/src/themeservice/ThemeService.java PORT DATA USER_ID PASSWORD
package themeservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class ThemeService {
    static final String ENVELOPE = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
            + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>%s</soap:Body></soap:Envelope>";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]), args[2], args[3]);
        System.out.println("Theme web service stand-in on http://localhost:" + server.getAddress().getPort()
                + "/ serving " + Paths.get(args[1]).toAbsolutePath());
    }

    /** Starts the service on PORT of the loopback address (0: any free port). */
    public static HttpServer start(int port, Path data, String userId, String password) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                if ("POST".equals(exchange.getRequestMethod())) {
                    answerSoap(exchange, data, userId, password);
                } else {
                    serveFile(exchange, data.resolve(exchange.getRequestURI().getPath().substring(1)));
                }
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    static void answerSoap(HttpExchange exchange, Path data, String userId, String password) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element body = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
                .getElementsByTagNameNS("*", "Body").item(0);
        Element call = firstElement(body.getChildNodes());
        Map<String, String> values = new HashMap<>();
        NodeList children = call.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i) instanceof Element) {
                values.put(children.item(i).getLocalName(), children.item(i).getTextContent());
            }
        }
        if (!"GetAppsData".equals(call.getLocalName())) {
            fault(exchange, "soap:Client", "Unknown operation " + call.getLocalName());
        } else if (!userId.equals(values.get("UserId")) || !password.equals(values.get("Password"))) {
            fault(exchange, "soap:Client", "Invalid UserId or Password");
        } else if (!"name".equals(values.get("CallActionName"))) {
            fault(exchange, "soap:Client", "Unknown CallActionName " + values.get("CallActionName"));
        } else {
            String[] names = data.resolve(values.get("PackageId")).resolve(values.get("TokenId"))
                    .resolve(values.get("FolderName")).toFile().list();
            StringBuilder result = new StringBuilder("<GetAppsDataResponse xmlns=\"GetAppsData\"><GetAppsDataResult>");
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    result.append("<string>").append(escape(name)).append("</string>");
                }
            }
            result.append("</GetAppsDataResult></GetAppsDataResponse>");
            send(exchange, 200, "text/xml; charset=utf-8", String.format(ENVELOPE, result).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Element firstElement(NodeList nodes) {
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                return (Element) nodes.item(i);
            }
        }
        throw new IllegalArgumentException("Empty SOAP Body");
    }

    static void fault(HttpExchange exchange, String code, String text) throws IOException {
        String fault = "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + escape(text) + "</faultstring></soap:Fault>";
        send(exchange, 500, "text/xml; charset=utf-8", String.format(ENVELOPE, fault).getBytes(StandardCharsets.UTF_8));
    }

    static void serveFile(HttpExchange exchange, Path file) throws IOException {
        File f = file.toFile();
        if (f.isFile()) {
            send(exchange, 200, f.getName().endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
