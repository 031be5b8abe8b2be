/*
 * Deserialises objects while rejecting classes that match a fixed deny list, plus an optional
 * pattern from SafeConfig, and ends every pattern with a reject-all rule. Each read method builds
 * a filter, either a caller pattern merged with the deny list or a set of allowed classes,
 * installs it through useFilter, and then reads one object. A stream accepts only one filter, so
 * useFilter installs a single forwarding filter on first use and later calls just swap the active
 * one. The configured pattern is read when the class initialises, so SafeConfig.init must run
 * before that.
 */
package com.baidu.scan.safesdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import java.io.ObjectInputFilter;

public class SafeObjectInputStream extends ObjectInputStream {
    private final static String baseFilter = "!org.apache.commons.collections.functors.**;" +
            "!org.apache.commons.collections4.functors.**;" +
            "!org.codehaus.groovy.runtime.ConvertedClosure;" +
            "!org.codehaus.groovy.runtime.MethodClosure;" +
            "!org.codehaus.groovy.runtime.ConversionHandler;" +
            "!org.springframework.transaction.support.AbstractPlatformTransactionManager;" +
            "!org.springframework.beans.factory.ObjectFactory;" +
            "!com.sun.org.apache.xalan.internal.xsltc.trax.TemplatesImpl;" +
            "!org.apache.commons.fileupload.**;" +
            "!org.apache.commons.beanutils.**;" +
            "!java.rmi.activation.**;" +
            "!java.rmi.server.UnicastRemoteObject;" +
            "!java.rmi.server.RemoteObjectInvocationHandler;" +
            "!java.rmi.server.RemoteObject;" +
            "!sun.rmi.server.**;" +
            "!javassist.**";

    private static String jdkSerialFilter = SafeConfig.getJdkSerialFilter();

    /**
     * Patterns are tried in order and the first match decides, so the configured pattern cannot
     * re-allow a denied class, and a class matched by neither rule is rejected by the final !*.
     */
    private static String serialFilter = null == jdkSerialFilter || jdkSerialFilter.isEmpty() ?
            baseFilter + ";!*" :
            baseFilter + ";" + jdkSerialFilter + ";!*";

    private Set<Class<?>> allowedClasses;

    private ObjectInputFilter activeFilter;

    private boolean filterInstalled;

    private void useFilter(ObjectInputFilter filter) {
        activeFilter = filter;
        if (!filterInstalled) {
            // ObjectInputStream throws IllegalStateException when a filter is set a second time,
            // so the installed filter forwards to activeFilter, which each read may replace.
            setObjectInputFilter(new ObjectInputFilter() {
                @Override
                public Status checkInput(FilterInfo filterInfo) {
                    return activeFilter.checkInput(filterInfo);
                }
            });
            filterInstalled = true;
        }
    }

    public SafeObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    /**
     * Example: for "a.B;com.x.*;!*" the first segment has no wildcard and is copied as "a.B;". The
     * second has one, so the deny list goes in before the rest of the text, "com.x.*;!*", taken
     * from the offset equal to the copied length. The configured pattern and ";!*" follow. A
     * filter with no wildcard gets the deny list at its end.
     */
    private String buildFilterPattern(String filter) {
        if (filter == null || filter.isEmpty()) {
            return serialFilter;
        }

        // 在第一个通配规则之前插入内置黑名单
        StringBuilder pattern = new StringBuilder();
        String[] segments = filter.split(";");
        int i;
        for (i = 0; i < segments.length; i++) {
            if (segments[i].contains("*")) {
                String append = filter.substring(pattern.length());
                pattern.append(baseFilter);
                pattern.append(';');
                pattern.append(append);
                break;
            } else {
                pattern.append(segments[i]);
                pattern.append(';');
            }
        }

        if (i == segments.length) {
            pattern.append(baseFilter);
        }

        if (null != jdkSerialFilter && !jdkSerialFilter.isEmpty()) {
            pattern.append(";");
            pattern.append(jdkSerialFilter);
        }

        return pattern.append(";!*").toString();
    }

    /**
     * Example: "1.8.0_121" splits into "1.8.0" and "121" and gives true; a version without an
     * underscore, such as "11.0.2", gives false.
     */
    private static boolean isJavaVersionSupported() {
        String version = System.getProperty("java.version");
        String[] parts = version.split("_");

        if (parts.length <= 1) {
            return false;
        }

        try {
            int minor = Integer.parseInt(parts[parts.length - 1]);

            if (version.startsWith("1.8")) {
                return minor >= 121;
            }

            if (version.startsWith("1.7")) {
                return minor >= 131;
            }
        } catch (NumberFormatException ignored) {
            return false;
        }

        return false;
    }

    public Object readObjectWithFilter(String filter) throws IOException, ClassNotFoundException {
        useFilter(ObjectInputFilter.Config.
                createFilter(buildFilterPattern(filter)));
        return super.readObject();
    }

    public Object readObjectAllowing(Class<?> ... classes) throws ClassNotFoundException, IOException {
        if (null != classes) {
            // A null argument keeps the set stored by an earlier call.
            allowedClasses = new HashSet<Class<?>>(Arrays.asList(classes));
        }
        useFilter(new AllowedClassFilter());
        return super.readObject();
    }

    public Object readObjectAllowingNames(String[] classes) throws ClassNotFoundException, IOException {
        allowedClasses = new HashSet<Class<?>>();
        if (null != classes) {
            for (String clazz : classes) {
                // Class.forName loads each named class and throws ClassNotFoundException for an
                // unknown name before any object is read.
                allowedClasses.add(Class.forName(clazz));
            }
        }
        useFilter(new AllowedClassFilter());
        return super.readObject();
    }

    class AllowedClassFilter implements ObjectInputFilter {
        ObjectInputFilter delegate = ObjectInputFilter.Config.createFilter(serialFilter);

        @Override
        public Status checkInput(FilterInfo filterInfo) {
            // A null class means the check is about array length, depth or reference counts, and
            // this filter leaves that undecided.
            if (null == filterInfo.serialClass()) {
                return ObjectInputFilter.Status.UNDECIDED;
            }

            // The explicit set is checked before the deny list, so a listed class is allowed even
            // when a deny rule matches it; any other class goes to the deny-list-plus-reject-all
            // filter.
            if (null != allowedClasses && allowedClasses.contains(filterInfo.serialClass())) {
                return ObjectInputFilter.Status.ALLOWED;
            }

            return delegate.checkInput(filterInfo);
        }
    }
}
