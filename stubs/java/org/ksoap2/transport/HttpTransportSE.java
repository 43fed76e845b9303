// Small working replacement for ksoap2's HttpTransportSE (ksoap2 is not served by any reachable
// registry): POSTs the envelope to the service URL over HTTP and parses the reply into it.
package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {
    static final int TIMEOUT = 20000;
    final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        connection.setRequestProperty("SOAPAction", soapAction);
        try {
            OutputStream out = connection.getOutputStream();
            envelope.write(out);
            out.close();
            // A SOAP Fault comes with an HTTP error status; its body is parsed all the same.
            InputStream in = connection.getResponseCode() >= 400 && connection.getErrorStream() != null
                    ? connection.getErrorStream() : connection.getInputStream();
            try {
                envelope.parse(in);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
