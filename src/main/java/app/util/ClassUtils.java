/*
 * Reflection helpers for short class names and for primitive and wrapper checks. The static block
 * fills the lookup tables once, when the class loads. They map primitive names to types,
 * primitives to wrappers, wrappers back to primitives, and primitive names to and from their
 * one-letter descriptors. getShortClassName uses the descriptor table to name primitive arrays,
 * and the two type checks use the wrapper-to-primitive map.
 */
package app.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ClassUtils {
    public static final String PACKAGE_SEPARATOR = String.valueOf('.');
    public static final String INNER_CLASS_SEPARATOR = String.valueOf('$');
    private static final Map<String, Class<?>> PRIMITIVE_NAMES = new HashMap();
    private static final Map<Class<?>, Class<?>> PRIMITIVE_TO_WRAPPER;
    /**
     * Both descriptor maps are wrapped read-only in the static block. DESCRIPTOR_NAMES is the
     * inverse map, for example "J" to "long".
     */
    private static final Map<String, String> PRIMITIVE_DESCRIPTORS;
    private static final Map<Class<?>, Class<?>> WRAPPER_TO_PRIMITIVE;
    private static final Map<String, String> DESCRIPTOR_NAMES;

    public static String getShortClassName(Class<?> cls) {
        return cls == null ? "" : getShortClassName(cls.getName());
    }

    public static String getShortClassName(String className) {
        if (StringUtils.isEmpty(className)) {
            return "";
        } else {
            StringBuilder arraySuffix = new StringBuilder();
            int innerIndex;
            // Array names such as "[[Ljava.lang.String;" or "[I" become "String[][]" or "int[]"
            if (className.startsWith("[")) {
                while(className.charAt(0) == '[') {
                    className = className.substring(1);
                    arraySuffix.append("[]");
                }

                // Only object element types are wrapped in L and ;. A primitive element letter is
                // left for the descriptor lookup that follows.
                if (className.charAt(0) == 'L' && className.charAt(className.length() - 1) == ';') {
                    className = className.substring(1, className.length() - 1);
                }

                if (DESCRIPTOR_NAMES.containsKey(className)) {
                    className = DESCRIPTOR_NAMES.get(className);
                }
            }

            // The last '.' marks where the package ends, and '$' is searched for only after it.
            // For "java.util.Map$Entry", '.' is at 9 and '$' at 13, giving "Map.Entry". A '$'
            // inside the package part alone does not trigger the replace.
            innerIndex = className.lastIndexOf(46);
            innerIndex = innerIndex != -1 ? innerIndex + 1 : 0;
            innerIndex = className.indexOf(36, innerIndex);
            className = className.substring(className.lastIndexOf(46) + 1);
            if (innerIndex != -1) {
                className = className.replace('$', '.');
            }

            // The array suffix goes after the converted name, so an array of an inner class reads
            // "Map.Entry[]".
            return className + arraySuffix;
        }
    }

    public static boolean isPrimitiveOrWrapper(Class<?> cls) {
        if (cls == null) {
            return false;
        } else {
            // void counts as primitive here, since Class.isPrimitive is true for Void.TYPE.
            return cls.isPrimitive() || isWrapperType(cls);
        }
    }

    public static boolean isWrapperType(Class<?> cls) {
        // Only the eight wrapper classes are keys, so primitives and void give false.
        return WRAPPER_TO_PRIMITIVE.containsKey(cls);
    }

    static {
        PRIMITIVE_NAMES.put("boolean", Boolean.TYPE);
        PRIMITIVE_NAMES.put("byte", Byte.TYPE);
        PRIMITIVE_NAMES.put("char", Character.TYPE);
        PRIMITIVE_NAMES.put("short", Short.TYPE);
        PRIMITIVE_NAMES.put("int", Integer.TYPE);
        PRIMITIVE_NAMES.put("long", Long.TYPE);
        PRIMITIVE_NAMES.put("double", Double.TYPE);
        PRIMITIVE_NAMES.put("float", Float.TYPE);
        PRIMITIVE_NAMES.put("void", Void.TYPE);
        PRIMITIVE_TO_WRAPPER = new HashMap();
        PRIMITIVE_TO_WRAPPER.put(Boolean.TYPE, Boolean.class);
        PRIMITIVE_TO_WRAPPER.put(Byte.TYPE, Byte.class);
        PRIMITIVE_TO_WRAPPER.put(Character.TYPE, Character.class);
        PRIMITIVE_TO_WRAPPER.put(Short.TYPE, Short.class);
        PRIMITIVE_TO_WRAPPER.put(Integer.TYPE, Integer.class);
        PRIMITIVE_TO_WRAPPER.put(Long.TYPE, Long.class);
        PRIMITIVE_TO_WRAPPER.put(Double.TYPE, Double.class);
        PRIMITIVE_TO_WRAPPER.put(Float.TYPE, Float.class);
        // void maps to itself, so the loop below, which skips equal pairs, keeps it out of
        // WRAPPER_TO_PRIMITIVE.
        PRIMITIVE_TO_WRAPPER.put(Void.TYPE, Void.TYPE);
        WRAPPER_TO_PRIMITIVE = new HashMap();
        Iterator wrapperIterator = PRIMITIVE_TO_WRAPPER.entrySet().iterator();

        while(wrapperIterator.hasNext()) {
            Map.Entry<Class<?>, Class<?>> entry = (Map.Entry)wrapperIterator.next();
            Class<?> primitiveClass = entry.getKey();
            Class<?> wrapperClass = entry.getValue();
            if (!primitiveClass.equals(wrapperClass)) {
                WRAPPER_TO_PRIMITIVE.put(wrapperClass, primitiveClass);
            }
        }

        Map<String, String> descriptors = new HashMap();
        descriptors.put("int", "I");
        descriptors.put("boolean", "Z");
        descriptors.put("float", "F");
        descriptors.put("long", "J");
        descriptors.put("short", "S");
        descriptors.put("byte", "B");
        descriptors.put("double", "D");
        descriptors.put("char", "C");
        Map<String, String> descriptorNames = new HashMap();
        Iterator descriptorIterator = descriptors.entrySet().iterator();

        while(descriptorIterator.hasNext()) {
            Map.Entry<String, String> descriptorEntry = (Map.Entry)descriptorIterator.next();
            descriptorNames.put(descriptorEntry.getValue(), descriptorEntry.getKey());
        }

        PRIMITIVE_DESCRIPTORS = Collections.unmodifiableMap(descriptors);
        DESCRIPTOR_NAMES = Collections.unmodifiableMap(descriptorNames);
    }
}
