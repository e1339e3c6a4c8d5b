// Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): turns the app's values into
// the stored form and back, as Firebase maps classes. Out: public getters (getX/isX) and public fields
// become children, enums their name, whole numbers Long, other numbers Double, maps and lists children,
// null and empty nodes nothing. Back: a no-arg constructor (private is fine), then each child set
// through a public setter or else the field of that name (private or final too); numbers are converted
// to the field's type (Integer, Long, Double, ...), enums found by name; unknown children are skipped.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class ClassMapper {
    private ClassMapper() {
    }

    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) && Math.abs(number) < 9.007199254740992E15 ? (Object) (long) number : (Object) number;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        TreeMap<String, Object> children = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported: " + entry.getKey());
                }
                put(children, (String) entry.getKey(), entry.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                put(children, String.valueOf(i), list.get(i));
            }
        } else if (value.getClass().isArray() || value instanceof Character || value instanceof Iterable) {
            throw new DatabaseException("Serializing " + value.getClass().getName() + " is not supported");
        } else {
            for (Method getter : value.getClass().getMethods()) {
                String property = getterProperty(getter);
                if (property != null) {
                    put(children, property, invoke(getter, value));
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !children.containsKey(field.getName())) {
                    try {
                        put(children, field.getName(), field.get(value));
                    } catch (IllegalAccessException e) {
                        throw new DatabaseException("Could not read " + field, e);
                    }
                }
            }
        }
        return children.isEmpty() ? null : children;
    }

    /** The stored form as plain Java values, each map a fresh one. */
    static Object toPlain(Object stored) {
        // Children always come back as a HashMap, even under keys 0, 1, 2 and so on, unlike
        // Firebase, whose getValue() gives a List for such array-like nodes.
        if (!(stored instanceof Map)) {
            return stored;
        }
        Map<String, Object> plain = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) stored).entrySet()) {
            plain.put((String) entry.getKey(), toPlain(entry.getValue()));
        }
        return plain;
    }

    @SuppressWarnings("unchecked")
    static <T> T fromStored(Object stored, Class<T> type) {
        return (T) convert(stored, type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object stored, Type type) {
        if (stored == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            Type raw = ((ParameterizedType) type).getRawType();
            if (raw == Map.class && stored instanceof Map) {
                Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) stored).entrySet()) {
                    map.put((String) entry.getKey(), convert(entry.getValue(), valueType));
                }
                return map;
            }
            return convert(stored, raw);
        }
        if (!(type instanceof Class)) {
            throw new DatabaseException("Type " + type + " is not supported");
        }
        Class<?> cls = (Class<?>) type;
        if (cls == Object.class || cls == Map.class && stored instanceof Map) {
            return toPlain(stored);
        }
        if (cls == String.class) {
            return expect(stored, String.class, cls);
        }
        if (cls == Boolean.class || cls == boolean.class) {
            return expect(stored, Boolean.class, cls);
        }
        if (cls == Integer.class || cls == int.class) {
            return expect(stored, Number.class, cls).intValue();
        }
        if (cls == Long.class || cls == long.class) {
            return expect(stored, Number.class, cls).longValue();
        }
        if (cls == Double.class || cls == double.class) {
            return expect(stored, Number.class, cls).doubleValue();
        }
        if (cls == Float.class || cls == float.class) {
            return expect(stored, Number.class, cls).floatValue();
        }
        if (cls.isEnum()) {
            String name = expect(stored, String.class, cls);
            try {
                return Enum.valueOf((Class<? extends Enum>) cls, name);
            } catch (IllegalArgumentException e) {
                throw new DatabaseException("Could not find enum value of " + cls.getName() + " for value \"" + name + "\"");
            }
        }
        // A List, whether asked for raw or as List<T> (which is reduced to its raw type above), is
        // an interface and throws here. Firebase instead builds a List from a node with array-like
        // keys 0, 1, 2 and so on.
        if (cls.isPrimitive() || cls.isArray() || cls.isInterface() || Number.class.isAssignableFrom(cls)) {
            throw new DatabaseException("Class " + cls.getName() + " is not supported");
        }
        Map<String, Object> children = expect(stored, Map.class, cls);
        Object bean;
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + cls.getName() + " does not define a no-argument constructor", e);
        }
        for (Map.Entry<String, Object> child : children.entrySet()) {
            setProperty(bean, child.getKey(), child.getValue());
        }
        return bean;
    }

    private static void setProperty(Object bean, String property, Object stored) {
        String setterName = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method setter : bean.getClass().getMethods()) {
            if (setter.getName().equals(setterName) && setter.getParameterTypes().length == 1
                    && !Modifier.isStatic(setter.getModifiers())) {
                invoke(setter, bean, convert(stored, setter.getGenericParameterTypes()[0]));
                return;
            }
        }
        for (Class<?> cls = bean.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(property);
                if (Modifier.isStatic(field.getModifiers())) {
                    return;
                }
                field.setAccessible(true);
                Object value = convert(stored, field.getGenericType());
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(bean, value);
                }
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new DatabaseException("Could not set " + property + " of " + bean.getClass().getName(), e);
            }
        }
    }

    /** The property a public getter stands for (getName -> name, isOpen -> open), or null if it is none. */
    private static String getterProperty(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                || method.getReturnType() == void.class || method.getDeclaringClass() == Object.class
                || method.isBridge() || method.isSynthetic()) {
            return null;
        }
        String name = method.getName();
        int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
        if (prefix == 0 || name.length() == prefix || !Character.isUpperCase(name.charAt(prefix))) {
            return null;
        }
        return Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
    }

    private static void put(TreeMap<String, Object> children, String key, Object value) {
        Object stored = toStored(value);
        if (stored != null) {
            children.put(key, stored);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T expect(Object stored, Class<T> storedType, Class<?> asked) {
        if (!storedType.isInstance(stored)) {
            throw new DatabaseException("Failed to convert value of type " + stored.getClass().getName()
                    + " to " + asked.getName());
        }
        return (T) stored;
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not call " + method, e);
        }
    }
}
