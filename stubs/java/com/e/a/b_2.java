package com.e.a;

import com.squareup.otto.Subscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for Otto's Bus (a = register, b = unregister, c = post; the real names too). An event
 * goes to every registered public method annotated @l or Otto's @Subscribe whose one parameter
 * type is the event's class, a superclass or an interface of it.
 */
public class b_2 {
    private final Map<Object, List<Method>> handlers = new IdentityHashMap<>();

    public void a(Object subscriber) {
        List<Method> found = new ArrayList<>();
        for (Method method : subscriber.getClass().getMethods()) {
            if ((method.isAnnotationPresent(l.class) || method.isAnnotationPresent(Subscribe.class))
                    && method.getParameterTypes().length == 1) {
                method.setAccessible(true);
                found.add(method);
            }
        }
        synchronized (handlers) {
            handlers.put(subscriber, found);
        }
    }

    /**
     * Unregistering an object that was never registered does nothing here, while Otto throws
     * IllegalArgumentException.
     */
    public void b(Object subscriber) {
        synchronized (handlers) {
            handlers.remove(subscriber);
        }
    }

    /**
     * The calling thread is never checked and an event with no handler is dropped, while Otto's
     * default bus demands the main thread and reposts such an event as a DeadEvent.
     */
    public void c(Object event) {
        Set<Class<?>> types = new LinkedHashSet<>();
        collectTypes(event.getClass(), types);
        List<Object[]> calls = new ArrayList<>();
        synchronized (handlers) {
            for (Map.Entry<Object, List<Method>> entry : handlers.entrySet()) {
                for (Method method : entry.getValue()) {
                    if (types.contains(method.getParameterTypes()[0])) calls.add(new Object[]{entry.getKey(), method});
                }
            }
        }
        for (Object[] call : calls) {
            try {
                ((Method) call[1]).invoke(call[0], event);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Could not dispatch event: " + event.getClass(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void collectTypes(Class<?> type, Set<Class<?>> types) {
        if (type == null || !types.add(type)) return;
        collectTypes(type.getSuperclass(), types);
        for (Class<?> i : type.getInterfaces()) collectTypes(i, types);
    }

    public void register(Object subscriber) {
        a(subscriber);
    }

    public void unregister(Object subscriber) {
        b(subscriber);
    }

    public void post(Object event) {
        c(event);
    }
}
