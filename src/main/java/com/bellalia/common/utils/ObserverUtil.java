package com.bellalia.common.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Screens talk to each other without holding references: an observer registers for a sender
 * class with addObserver, and the sender calls sendObserver(itself or its class, what, data).
 * Live senders also register themselves with addObserverObject until they close.
 */
public class ObserverUtil {
    private final Map<Class<?>, List<Observer>> observers = new HashMap<>();
    private final Set<Object> liveObjects = new HashSet<>();

    public synchronized void addObserver(Class<?> from, Observer observer) {
        if (from == null || observer == null) {
            return;
        }
        List<Observer> list = observers.get(from);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(from, list);
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public synchronized void removeObserver(Class<?> from, Observer observer) {
        List<Observer> list = observers.get(from);
        if (list != null) {
            list.remove(observer);
            if (list.isEmpty()) {
                observers.remove(from);
            }
        }
    }

    public synchronized void addObserverObject(Object object) {
        if (object != null) {
            liveObjects.add(object);
        }
    }

    /**
     * Also drops every registration the object made as an observer.
     */
    public synchronized void removeObserverObject(Object object) {
        liveObjects.remove(object);
        if (object instanceof Observer) {
            for (List<Observer> list : observers.values()) {
                list.remove(object);
            }
        }
    }

    public synchronized boolean isAlive(Object object) {
        return liveObjects.contains(object);
    }

    public void sendObserver(Object from, int what, Object data) {
        sendObserver(from, what, 0, 0, data);
    }

    /**
     * Calls onEvent on every observer of from's class (from itself when it is a Class).
     */
    public void sendObserver(Object from, int what, int arg1, int arg2, Object data) {
        if (from == null) {
            return;
        }
        Class<?> key = from instanceof Class ? (Class<?>) from : from.getClass();
        List<Observer> targets;
        synchronized (this) {
            List<Observer> list = observers.get(key);
            if (list == null) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        for (Observer observer : targets) {
            observer.onEvent(from, what, arg1, arg2, data);
        }
    }
}
