/*
 * Implements a payment client as a dynamic proxy: set and add calls build up a URL-encoded form,
 * sendTransaction posts it to a server URL read from system properties, and is and get calls read
 * the server's properties-format reply. The form, the reply and the server choice persist across
 * calls until reset clears them.
 */
package com.vallerio.boswell.instapayment;

import com.vallerio.boswell.instapayment.openinterface.*;
import java.lang.reflect.*;
import java.lang.reflect.Proxy;
import java.net.*;
import java.util.Properties;

/**
 * Name is the method's name less is/get/set/add and a trailing String: set/add append each
 * argument to the form as &amp;Name=value, is/get read the answer's line Name.
 */
public class InstaPaymentHandler implements InvocationHandler {

    private StringBuilder form = new StringBuilder();
    private Properties answer = new Properties();
    private boolean dev;

    public static SimpleScriptInterface create() {
        return (SimpleScriptInterface) Proxy.newProxyInstance(InstaPaymentHandler.class.getClassLoader(),
                new Class<?>[] {SimpleScriptInterface.class, ComplexJavaInterface.class}, new InstaPaymentHandler());
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
        String name = method.getName();
        // For example, getAmountString and setAmount both map to the key Amount.
        String key = name.replaceFirst("^(is|get|set|add)", "").replaceFirst("String$", "");
        if (name.equals("setToDevServer")) {
            dev = (Boolean) args[0];
        } else if (name.startsWith("set") || name.startsWith("add")) {
            for (Object value : args) {
                form.append('&').append(key).append('=').append(URLEncoder.encode((String) value, "UTF-8"));
            }
        } else if (name.startsWith("is")) {
            // A missing line parses as false.
            boolean flag = Boolean.parseBoolean(answer.getProperty(key));
            return name.endsWith("String") ? String.valueOf(flag) : flag;
        } else if (name.startsWith("get")) {
            // A missing line reads as an empty string rather than null.
            return answer.getProperty(key, "");
        } else {
            // Any other name, such as sendTransaction or reset, runs the handler's own public
            // method that has matching parameter types.
            return getClass().getMethod(name, method.getParameterTypes()).invoke(this, args);
        }
        return null;
    }

    public void sendTransaction() {
        try {
            URL url = new URL(System.getProperty(dev ? "instapayment.devserver" : "instapayment.server"));
            URLConnection connection = url.openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
            // This is set before the reply is read, so a failure while loading leaves it true
            // alongside ConnectionError.
            answer.setProperty("TransmissionFinished", "true");
            answer.load(connection.getInputStream());
            answer.setProperty("ReceptionFinished", "true");
        } catch (Exception e) {
            answer.setProperty("ConnectionError", e.toString());
        }
    }

    public void reset() {
        form.setLength(0);
        answer.clear();
        // This also sends the next request to the non-dev server property.
        dev = false;
    }
}
