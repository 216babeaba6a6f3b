package com.calvatro.finance.process.task.channel.eas;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.ser.BeanDeserializer;

/**
 * Login context returned by the voucher web service's login call (SOAP type urn:client
 * WSContext); its session id goes with the later calls.
 */
public class WSContext implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The SOAP type the login answer carries; the Axis client finds the bean's deserializer through these two. */
    private static final TypeDesc TYPE_DESC = new TypeDesc(WSContext.class);

    static {
        TYPE_DESC.setXmlType(new QName("urn:client", "WSContext"));
    }

    private String sessionId;

    public static TypeDesc getTypeDesc() {
        return TYPE_DESC;
    }

    public static Deserializer getDeserializer(String mechType, Class<?> javaType, QName xmlType) {
        return new BeanDeserializer(javaType, xmlType, TYPE_DESC);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
