/*
 * Runs a SOAP login, work and logout cycle against the EASLogin service with Apache Axis, as a
 * base that subclasses extend by overriding process. execute calls login, which creates the shared
 * Call and stores the returned WSContext in fields. process runs only when a session id came back,
 * and the finally block then calls logout. Subclasses reuse the call and ctx fields, so their
 * process depends on a successful login.
 */
package com.calvatro.finance.process.task.channel.eas;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.message.SOAPHeaderElement;

public class LoginTest {

    protected static final String IP = "203.0.113.10";
    protected static final String PORT = "8080";
    protected static final String DC = "JZT_001";
    protected static final String USERNAME = "13800000000";
    protected static final String PASSWORD = "";
    protected static final String LANG = "l2";
    protected Call call = null;
    protected WSContext ctx = null;

    protected boolean login() throws ServiceException, RemoteException {
        Service service = new Service();
        call = (Call) service.createCall();
        call.setOperationName("login");
        call.setTargetEndpointAddress("http://" + IP + ":" + PORT + "/ormrpc/services/EASLogin");
        call.setReturnType(new QName("urn:client", "WSContext"));
        call.setReturnClass(WSContext.class);
        call.setReturnQName(new QName("", "loginReturn"));
        // The timeout is in milliseconds: 4 × 3600 × 1000 = 14,400,000 ms, which is four hours.
        call.setTimeout(4 * 3600 * 1000);
        // The HTTP session is kept on this Call, so later operations reusing it stay within the
        // same session.
        call.setMaintainSession(true);
        // The arguments are positional for the login operation: user name, password, a fixed
        // string, the DC and LANG constants, and a trailing 0.
        ctx = (WSContext) call.invoke(new Object[]{USERNAME, PASSWORD, "eas", DC, LANG, 0});
        // A null session id counts as a failed login, and logout then returns without calling the
        // service.
        if (ctx.getSessionId() == null) {
            System.out.println("登陆失败！");
            return false;
        }
        System.out.println(ctx.getSessionId());
        return true;
    }

    protected void logout() throws ServiceException, RemoteException {
        // There is nothing to log out of if login failed before a session id was obtained.
        if (call == null || ctx == null || ctx.getSessionId() == null) {
            return;
        }
        // clearOperation drops the login operation's settings so the same Call, with its
        // maintained session, can be reconfigured for logout.
        call.clearOperation();
        call.setOperationName("logout");
        call.setTargetEndpointAddress("http://" + IP + ":" + PORT + "/ormrpc/services/EASLogin");
        SOAPHeaderElement header = new SOAPHeaderElement("http://login.webservice.bos.kingdee.com",
                "SessionId", ctx.getSessionId());
        call.addHeader(header);//Logout的时候将 使用login得到的SessionId放入http请求报文头
        // The logout arguments mirror those of login but leave out the password and the trailing
        // 0.
        call.invoke(new Object[]{USERNAME, "eas", DC, LANG});
    }

    protected void execute() throws Exception {
        // failure holds any exception from login or process, so a logout error is added to it as
        // suppressed instead of replacing it; a logout error is thrown by itself only when the
        // main work succeeded.
        Exception failure = null;
        try {
            if (!login()) {
                // Returning here still runs the finally block, and logout returns at once because
                // there is no session id.
                return;
            }
            process();
        } catch (Exception e) {
            failure = e;
            throw e;
        } finally {
            try {
                logout();
            } catch (Exception e) {
                if (failure == null) {
                    throw e;
                }
                failure.addSuppressed(e);
            }
        }
    }

    protected void process() throws Exception {
    }

    public static void main(String[] args) throws Exception {
        (new LoginTest()).execute();
    }
}
