// Stand-in for the Firebase Realtime Database client's object mapping: turns what the app writes
// (primitives, Strings, Maps, Lists, enums, beans by getters and public fields) into tree values,
// and tree values back into plain Java values or into the app's classes (setters and fields).
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

final class Values {

    private static final int MAX_DEPTH = 500;

    private Values() {
    }

    // ---- app value -> tree ----

    static Object toTree(Object o) {
        return toTree(o, 0);
    }

    private static Object toTree(Object o, int depth) {
        if (depth > MAX_DEPTH) {
            throw new DatabaseException("Exceeded maximum depth of " + MAX_DEPTH + ", which likely indicates there's an object cycle");
        }
        if (o == null || o instanceof String || o instanceof Boolean) return o;
        if (o instanceof Number) return number((Number) o);
        if (o instanceof Character) return o.toString();
        if (o instanceof Enum) return ((Enum<?>) o).name();
        TreeMap<String, Object> m = new TreeMap<>(Store.KEY_ORDER);
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                String k = (String) e.getKey();
                Store.checkKey(k, k);
                putIfNotNull(m, k, toTree(e.getValue(), depth + 1));
            }
        } else if (o instanceof Collection) {
            int i = 0;
            for (Object v : (Collection<?>) o) putIfNotNull(m, String.valueOf(i++), toTree(v, depth + 1));
        } else if (o.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        } else {
            for (Map.Entry<String, Object> e : read(o).entrySet()) {
                putIfNotNull(m, e.getKey(), toTree(e.getValue(), depth + 1));
            }
        }
        return m.isEmpty() ? null : m;
    }

    private static void putIfNotNull(Map<String, Object> m, String k, Object v) {
        if (v != null) m.put(k, v);
    }

    /** Integral numbers are stored as Long, others as Double. */
    private static Object number(Number n) {
        if (n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte) return n.longValue();
        double d = n instanceof Float ? Double.parseDouble(n.toString()) : n.doubleValue();
        if (d == Math.rint(d) && Math.abs(d) < 9.2e18) return (long) d;
        return d;
    }

    /** Bean properties: public getters (getX / isX) and public fields, by property name. */
    private static Map<String, Object> read(Object bean) {
        Map<String, Object> out = new LinkedHashMap<>();
        Class<?> c = bean.getClass();
        try {
            for (Method m : c.getMethods()) {
                String name = getterName(m);
                if (name != null && !out.containsKey(name)) {
                    m.setAccessible(true);
                    out.put(name, m.invoke(bean));
                }
            }
            for (Field f : c.getFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || out.containsKey(f.getName())) continue;
                out.put(f.getName(), f.get(bean));
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to read properties of " + c.getName() + ": " + e);
        }
        return out;
    }

    private static String getterName(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                || m.getReturnType() == void.class || m.getDeclaringClass() == Object.class) return null;
        String n = m.getName();
        if (n.startsWith("get") && n.length() > 3) return decapitalize(n.substring(3));
        if (n.startsWith("is") && n.length() > 2) return decapitalize(n.substring(2));
        return null;
    }

    private static String decapitalize(String s) {
        int i = 0;
        while (i < s.length() && Character.isUpperCase(s.charAt(i))) i++;
        return s.substring(0, i).toLowerCase() + s.substring(i);
    }

    // ---- tree -> plain Java (Map / List / String / Long / Double / Boolean) ----

    static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> m = (Map<?, ?>) node;
        int max = -1;
        boolean array = true;
        for (Object k : m.keySet()) {
            int i = index((String) k);
            if (i < 0) {
                array = false;
                break;
            }
            max = Math.max(max, i);
        }
        if (array && max < 2 * m.size()) {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i <= max; i++) l.add(plain(m.get(String.valueOf(i))));
            return l;
        }
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : m.entrySet()) out.put((String) e.getKey(), plain(e.getValue()));
        return out;
    }

    private static int index(String k) {
        if (k.isEmpty() || k.length() > 9 || (k.length() > 1 && k.charAt(0) == '0')) return -1;
        for (char c : k.toCharArray()) if (c < '0' || c > '9') return -1;
        return Integer.parseInt(k);
    }

    // ---- tree -> the app's classes ----

    @SuppressWarnings("unchecked")
    static <T> T convert(Object node, Class<T> c) {
        return (T) convert(node, (Type) c);
    }

    private static Object convert(Object node, Type type) {
        if (node == null) return null;
        if (type instanceof WildcardType) return convert(node, ((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof TypeVariable) return plain(node);
        if (type instanceof GenericArrayType) {
            throw new DatabaseException("Deserializing to arrays is not supported, please use Lists instead");
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Class<?> raw = (Class<?>) p.getRawType();
            Type[] args = p.getActualTypeArguments();
            if (Map.class.isAssignableFrom(raw)) return toMap(node, raw, args[1]);
            if (Collection.class.isAssignableFrom(raw)) return toCollection(node, raw, args[0]);
            return toBean(node, raw);
        }
        Class<?> c = (Class<?>) type;
        if (c == Object.class) return plain(node);
        if (c == String.class) {
            if (node instanceof String) return node;
            throw fail(node, "String");
        }
        if (c == Boolean.class || c == boolean.class) {
            if (node instanceof Boolean) return node;
            throw fail(node, "boolean");
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) return toNumber(node, c);
        if (c.isEnum()) {
            if (node instanceof String) {
                for (Object e : c.getEnumConstants()) if (((Enum<?>) e).name().equals(node)) return e;
                throw new DatabaseException("Could not find enum value of " + c.getName() + " for value \"" + node + "\"");
            }
            throw fail(node, c.getName());
        }
        if (Map.class.isAssignableFrom(c)) return toMap(node, c, Object.class);
        if (Collection.class.isAssignableFrom(c)) return toCollection(node, c, Object.class);
        if (c.isArray()) throw new DatabaseException("Deserializing to arrays is not supported, please use Lists instead");
        return toBean(node, c);
    }

    private static DatabaseException fail(Object node, String to) {
        return new DatabaseException("Failed to convert value of type " + node.getClass().getName() + " to " + to);
    }

    private static Object toNumber(Object node, Class<?> c) {
        if (!(node instanceof Number)) throw fail(node, c.getName());
        Number n = (Number) node;
        boolean integral = node instanceof Long;
        if (c == Double.class || c == double.class) return n.doubleValue();
        if (c == Float.class || c == float.class) return n.floatValue();
        if (c == Long.class || c == long.class) {
            if (integral) return n.longValue();
        } else if (c == Integer.class || c == int.class) {
            if (integral && n.longValue() == n.intValue()) return n.intValue();
        } else if (c == Short.class || c == short.class) {
            if (integral && n.longValue() == n.shortValue()) return n.shortValue();
        } else if (c == Byte.class || c == byte.class) {
            if (integral && n.longValue() == n.byteValue()) return n.byteValue();
        } else if (c == Number.class) {
            return n;
        }
        throw fail(node, c.getName());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> toMap(Object node, Class<?> raw, Type valueType) {
        if (!(node instanceof Map)) throw fail(node, raw.getName());
        Map<String, Object> out;
        if (raw.isInterface() || Modifier.isAbstract(raw.getModifiers())) {
            out = SortedMap.class.isAssignableFrom(raw) ? new TreeMap<>() : new HashMap<>();
        } else {
            out = (Map<String, Object>) newInstance(raw);
        }
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            out.put((String) e.getKey(), convert(e.getValue(), valueType));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Collection<Object> toCollection(Object node, Class<?> raw, Type elementType) {
        Object p = plain(node);
        if (!(node instanceof Map)) throw fail(node, raw.getName());
        Collection<Object> out;
        if (raw.isInterface() || Modifier.isAbstract(raw.getModifiers())) {
            out = Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
        } else {
            out = (Collection<Object>) newInstance(raw);
        }
        if (p instanceof List) {
            int i = 0;
            for (Object ignored : (List<?>) p) out.add(convert(((Map<?, ?>) node).get(String.valueOf(i++)), elementType));
        } else {
            for (Object v : ((Map<?, ?>) node).values()) out.add(convert(v, elementType));
        }
        return out;
    }

    private static Object newInstance(Class<?> c) {
        Constructor<?> k;
        try {
            k = c.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor."
                    + " If you are using ProGuard, make sure these constructors are not stripped.");
        }
        try {
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create an instance of " + c.getName() + ": " + e);
        }
    }

    /** Fills a new instance of c from the map node through setters, then fields of the same name. */
    private static Object toBean(Object node, Class<?> c) {
        if (!(node instanceof Map)) throw fail(node, c.getName());
        Object bean = newInstance(c);
        Map<String, Method> setters = new HashMap<>();
        for (Method m : c.getMethods()) {
            String n = m.getName();
            if (!Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == 1
                    && n.startsWith("set") && n.length() > 3) {
                setters.putIfAbsent(decapitalize(n.substring(3)), m);
            }
        }
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
            String key = (String) e.getKey();
            try {
                Method s = setters.get(key);
                if (s != null) {
                    Object v = convert(e.getValue(), s.getGenericParameterTypes()[0]);
                    if (v != null || !s.getParameterTypes()[0].isPrimitive()) {
                        s.setAccessible(true);
                        s.invoke(bean, v);
                    }
                    continue;
                }
                Field f = field(c, key);
                if (f != null) {
                    Object v = convert(e.getValue(), f.getGenericType());
                    if (v != null || !f.getType().isPrimitive()) {
                        f.setAccessible(true);
                        f.set(bean, v);
                    }
                }
                // A key with no setter or field is ignored, as the client library does.
            } catch (ReflectiveOperationException ex) {
                Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
                throw new DatabaseException("Failed to set " + key + " on " + c.getName() + ": " + cause);
            }
        }
        return bean;
    }

    private static Field field(Class<?> c, String name) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (f.getName().equals(name) && !Modifier.isStatic(mod) && !Modifier.isTransient(mod)) return f;
            }
        }
        return null;
    }
}
