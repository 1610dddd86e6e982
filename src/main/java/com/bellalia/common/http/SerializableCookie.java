/*
 * Lets a cookie go through Java serialization by writing its name, value, comment, domain, expiry,
 * path, version and secure flag, then rebuilding a BasicClientCookie from them on read. Any other
 * cookie data is not written and is lost on a round trip. getCookie returns the rebuilt cookie
 * when one exists, otherwise the wrapped one.
 */
package com.bellalia.common.http;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

/**
 * A {@link Serializable} wrapper for {@link Cookie} instances using default <code>ObjectInputStream</code> and
 * <code>ObjectOutputStream</code> serialization.
 */
public class SerializableCookie implements Serializable {
    /**
     * Changing this value makes bytes written by the current class fail to deserialize.
     */
    private static final long serialVersionUID = 6374381828722046732L;
    /**
     * Transient and final, so after deserialization this stays null and only clientCookie holds
     * the data.
     */
    private final transient Cookie cookie;
    private transient BasicClientCookie clientCookie;

    public SerializableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }

    /**
     * Custom serialization
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        Cookie cookie = getCookie();
        out.writeObject(cookie.getName());
        out.writeObject(cookie.getValue());
        out.writeObject(cookie.getComment());
        out.writeObject(cookie.getDomain());
        out.writeObject(cookie.getExpiryDate());
        out.writeObject(cookie.getPath());
        out.writeInt(cookie.getVersion());
        out.writeBoolean(cookie.isSecure());

    }

    /**
     * Reads must follow writeObject's order exactly: six objects, then the int version, then the
     * boolean secure flag.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        clientCookie = new BasicClientCookie(name, value);
        clientCookie.setComment((String) in.readObject());
        clientCookie.setDomain((String) in.readObject());
        clientCookie.setExpiryDate((Date) in.readObject());
        clientCookie.setPath((String) in.readObject());
        clientCookie.setVersion(in.readInt());
        clientCookie.setSecure(in.readBoolean());
    }

}
