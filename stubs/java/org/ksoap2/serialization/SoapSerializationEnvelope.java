// Small working replacement for ksoap2's SoapSerializationEnvelope (ksoap2 is not served by any
// reachable registry): writes the request object as a SOAP 1.1 envelope (version 110) and reads the
// reply's body, either the response element or a Fault.
package org.ksoap2.serialization;

import android.util.Xml;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SoapSerializationEnvelope {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** Writes the request's properties in the request's namespace, as .NET services expect. */
    public boolean dotNet;
    SoapObject request;
    Object bodyIn;

    /**
     * The version is ignored and SOAP 1.1 is always written, unlike ksoap2, where 120 selects SOAP
     * 1.2.
     */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject request) {
        this.request = request;
    }

    /** The first property of the reply's response element: its result. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject response = (SoapObject) bodyIn;
        // With several properties only the first is returned, unlike ksoap2, which returns them
        // all as a Vector.
        return response.getPropertyCount() == 0 ? null : response.getProperty(0);
    }

    public void write(OutputStream out) throws IOException {
        XmlSerializer xml = Xml.newSerializer();
        xml.setOutput(out, "UTF-8");
        xml.startDocument("UTF-8", null);
        xml.setPrefix("v", ENV);
        xml.startTag(ENV, "Envelope");
        xml.startTag(ENV, "Body");
        xml.setPrefix("n0", request.namespace);
        xml.startTag(request.namespace, request.name);
        String namespace = dotNet ? request.namespace : "";
        for (PropertyInfo property : request.properties) {
            xml.startTag(namespace, property.name);
            xml.text(String.valueOf(property.value));
            xml.endTag(namespace, property.name);
        }
        xml.endTag(request.namespace, request.name);
        xml.endTag(ENV, "Body");
        xml.endTag(ENV, "Envelope");
        xml.endDocument();
    }

    public void parse(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        while (parser.next() != XmlPullParser.START_TAG || !"Body".equals(parser.getName())) {
            if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("No SOAP Body in the reply");
            }
        }
        parser.nextTag();
        Object body = readElement(parser);
        if (body instanceof SoapObject && "Fault".equals(((SoapObject) body).name)) {
            SoapObject fault = (SoapObject) body;
            bodyIn = new SoapFault(childText(fault, "faultcode"), childText(fault, "faultstring"));
        } else {
            bodyIn = body;
        }
    }

    static Object readElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                PropertyInfo property = new PropertyInfo();
                property.setName(parser.getName());
                property.setValue(readElement(parser));
                object.addProperty(property);
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
        }
        // A text-only element becomes a plain String here, unlike ksoap2, which gives a
        // SoapPrimitive.
        return object.getPropertyCount() == 0 && text.toString().trim().length() > 0 ? text.toString() : object;
    }

    static String childText(SoapObject object, String name) {
        for (PropertyInfo property : object.properties) {
            if (name.equals(property.name)) {
                return String.valueOf(property.value);
            }
        }
        return null;
    }
}
